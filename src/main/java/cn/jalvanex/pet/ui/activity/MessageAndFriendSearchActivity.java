/*
 * Searches both local chat history and the server's user list for one keyword and shows the
 * matches in two sections. A search starts from the keyboard search action or from
 * pull-to-refresh. Each search first queries the chat SDK's local database for up to 200 messages,
 * then posts the keyword to "search/post" with type 3. nextToken carries the server's paging
 * cursor: a new search resets it to empty, and load-more asks for the next page only while it is
 * non-empty. The empty state appears only when neither messages nor users were found.
 */
package cn.jalvanex.pet.ui.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.MessageAndFriendSearchBinding;
import app.ui.adapter.FriendAdapter;
import app.ui.adapter.MessageAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.MessageApi;
import cn.jalvanex.pet.http.model.FriendModel;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.SearchFriendModel;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;

import java.util.List;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 消息和好友搜索
 */
public class MessageAndFriendSearchActivity extends BaseActivity implements StatusAction {
    private MMKV kvStorage;
    private List<String> searchHistory;
    private MessageAndFriendSearchBinding binding;
    private MessageAdapter messageAdapter;
    private FriendAdapter friendAdapter;
    /**
     * Holds only the users from the latest response, since each success overwrites it.
     */
    private List<FriendModel> friends;
    /**
     * An empty value means a new search is starting or the server gave no cursor, and either way
     * load-more sends no request.
     */
    public String nextToken = "";

    @Override
    public void initData() {
        kvStorage = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        //设置消息适配器
        messageAdapter = new MessageAdapter(this);
        binding.rvMsgList.setAdapter(messageAdapter);
        //设置刷新监听
        binding.rlStatusRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Concatenating with "" turns the editable text into a String.
                String search = binding.etSearch.getText() + "";
                nextToken = "";
                // An empty query leaves both sections unchanged and only ends the refresh
                // animation.
                if (!search.equals("")) {
                    // Stays true while no local messages match; requestSearch uses it to choose
                    // between the empty state and the normal content.
                    boolean b = true;
                    //执行搜索
                    List<EMMessage> messages = EMClient.getInstance().chatManager().searchMsgFromDB(search, -1, 200,
                            null,
                            EMConversation.EMSearchDirection.UP,
                            EMConversation.EMMessageSearchScope.ALL);
                    Log.e("搜索数量", messages + "");
                    // With no local matches the message section and its background are hidden;
                    // otherwise the adapter's old results are replaced by the new ones.
                    if (messages == null || messages.size() == 0) {
                        binding.llMsg.setVisibility(View.GONE);
                        binding.vMsgBg.setVisibility(View.GONE);
                    } else {
                        binding.llMsg.setVisibility(View.VISIBLE);
                        binding.vMsgBg.setVisibility(View.VISIBLE);
                        messageAdapter.clearData();
                        messageAdapter.addData(messages);
                        b = false;
                    }
                    // The friend list is cleared before the first page because requestSearch
                    // appends to it.
                    friendAdapter.clearData();
                    requestSearch(search, nextToken, b);
                }
                // The refresh animation ends right away, before the server answers.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Runs only when the last response gave a cursor, and appends the next page of
                // users to those already shown.
                if (!nextToken.equals("")) {
                    String search = binding.etSearch.getText() + "";
                    List<EMMessage> data = messageAdapter.getData();
                    boolean b = false;
                    // Treats an empty message list as no local matches, so the empty state can
                    // still appear.
                    if (data == null || data.size() == 0) {
                        b = true;
                    }
                    requestSearch(search, nextToken, b);
                }
                // Load-more ends at once whether or not a request was sent.
                refreshLayout.finishLoadMore();
            }
        });
        //点击搜索
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; the steps match the
                // pull-to-refresh path.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String search = binding.etSearch.getText() + "";
                    nextToken = "";
                    if (!search.equals("")) {
                        boolean b = true;
                        //执行搜索
                        List<EMMessage> messages = EMClient.getInstance().chatManager().searchMsgFromDB(search, -1, 200,
                                null,
                                EMConversation.EMSearchDirection.UP,
                                EMConversation.EMMessageSearchScope.ALL);
                        Log.e("搜索数量", messages.size() + "");
                        if (messages.size() == 0) {
                            binding.llMsg.setVisibility(View.GONE);
                            binding.vMsgBg.setVisibility(View.GONE);
                        } else {
                            binding.llMsg.setVisibility(View.VISIBLE);
                            binding.vMsgBg.setVisibility(View.VISIBLE);
                            messageAdapter.clearData();
                            messageAdapter.addData(messages);
                            b = false;
                        }
                        friendAdapter.clearData();
                        requestSearch(search, nextToken, b);
                    }
                }
                // Returning false lets the default editor handling go on after the search starts.
                return false;
            }
        });
        //设置好友适配器
        friendAdapter = new FriendAdapter(this);
        binding.rvStatusList.setAdapter(friendAdapter);
        // Routes the cancel button to onClick, which closes the screen.
        setOnClickListener(R.id.tvCancel);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvCancel) {
            finish();
        }
    }

    /**
     * empty reports whether the local message search found nothing; with type 3 the server is
     * asked for users matching search, starting from the page that next_token names.
     */
    private void requestSearch(String search, String next_token, boolean empty) {
        Log.e("聊天记录是否为空", empty + "");
        MessageApi messageApi = new MessageApi("search/post")
                .setType(3)
                .setKey(search)
                .setNextToken(next_token);

        EasyHttp.post(this)
                .api(messageApi)
                .request(new HttpCallback<HttpData<SearchFriendModel<List<FriendModel>>>>(this) {
                    @Override
                    public void onSucceed(HttpData<SearchFriendModel<List<FriendModel>>> result) {
                        SearchFriendModel<List<FriendModel>> dataModel = result.getData();
                        if (dataModel != null) {
                            friends = dataModel.users;
                            // The cursor for the next page replaces the old one, which is what
                            // load-more sends next.
                            nextToken = dataModel.next_token;
                            //搜索的好友
                            friendAdapter.addData(dataModel.users);
                            binding.llFriend.setVisibility(View.VISIBLE);
                        }
                        // The user section is hidden again whenever the adapter ends up with no
                        // users.
                        if (friendAdapter.getData() == null || friendAdapter.getData().size() == 0) {
                            binding.llFriend.setVisibility(View.GONE);
                        }
                        // Example: no users and no local messages gives the empty state; no users
                        // but some messages gives showComplete with only the message section
                        // visible.
                        if (friendAdapter.getData() == null || friendAdapter.getData().size() == 0) {
                            //如果两个列表都为空则代表没有搜索到数据
                            if (empty) {
                                MessageAndFriendSearchActivity.this.showEmpty();
                                return;
                            }
                        }
                        MessageAndFriendSearchActivity.this.showComplete();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View createContentView() {
        binding = MessageAndFriendSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * StatusAction's default methods draw loading, empty and error states inside this layout.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    @Override
    public void showEmpty() {
        // Uses the "no message data" hint and passes no retry listener, so the empty state offers
        // no retry.
        showLayout(R.drawable.icon_empty, R.string.status_layout_no_msg_data, null);
    }

    @Override
    public void showComplete() {
        StatusAction.super.showComplete();
    }

    @Override
    public void showLayout(int iconId, int hintId, StatusLayout.OnRetryListener listener) {
        StatusAction.super.showLayout(iconId, hintId, listener);
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {
        StatusAction.super.showError(listener);
    }

    @Override
    public void showLayout(Drawable errorIcon, CharSequence errorHint, StatusLayout.OnRetryListener listener) {
        StatusAction.super.showLayout(errorIcon, errorHint, listener);
    }

    @Override
    public void showLoading(int hintId) {
        StatusAction.super.showLoading(hintId);
    }
}
