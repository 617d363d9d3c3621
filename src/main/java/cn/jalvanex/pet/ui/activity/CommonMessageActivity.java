/*
 * Shows one of four paged message lists (system notices, new followers, likes, or comments and
 * mentions), chosen by the integer MESSAGE_TYPE intent extra. initView sets the title and adapter
 * view type once. onResume and pull-to-refresh reset the shared nextToken and clear the adapter
 * before fetching the first page, while load-more sends the stored nextToken to fetch the next
 * one. Each loader posts a MessageApi request to its own endpoint, and its callback appends rows,
 * stores the returned token and switches the status layout. The follower list also wires a follow
 * button to toggleFollow, which opens a chat when the follow becomes mutual.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.base.AppActivity;
import app.ui.binding.CommonMessageBinding;
import app.ui.adapter.MessageAdapter2;
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.MessageApi;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.CommonMessageModel;
import cn.jalvanex.pet.http.model.FocusFriendModel;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageModel;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import org.greenrobot.eventbus.EventBus;
import app.util2.StringUtils;

/**
 *    desc   : 消息列表界面
 */
public class CommonMessageActivity extends AppActivity
        implements StatusAction, OnRefreshLoadMoreListener {

    /**
     * List kinds; the same value is read from the MESSAGE_TYPE extra and passed to
     * adapter.setViewType.
     */
    public static final int MSG_TYPE_SYSTEM = 0;
    public static final int MSG_TYPE_FOCUS = 1;
    public static final int MSG_TYPE_GUSTO = 2;
    public static final int MSG_TYPE_COMMENT = 3;

    private CommonMessageBinding binding;
    private MessageAdapter2<CommonMessageModel> adapter;
    /**
     * Current list kind; a value outside 0 to 3 matches no case in any switch here, so no title is
     * set and nothing is loaded.
     */
    private int messageType = 0;
    /**
     * Paging cursor from the server. When a loader runs, an empty value means the first page; in
     * onLoadMore it means there are no more pages. Each non-empty page overwrites it with
     * next_token.
     */
    private String nextToken = "";
    @Override
    public View createContentView() {
        binding = CommonMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // A missing extra falls back to the system list.
        messageType = getIntent().getIntExtra("MESSAGE_TYPE", MSG_TYPE_SYSTEM);

        adapter = new MessageAdapter2<>(this);

        binding.statusList.setAdapter(adapter);

        switch (messageType){
            case MSG_TYPE_SYSTEM:{//系统通知
                binding.titleBar.setTitle("系统消息");
                adapter.setViewType(MSG_TYPE_SYSTEM);
                // 系统消息的占位布局
                binding.statusList.addHeaderView(R.layout.item_system_message_placeholder);
                break;
            }
            case MSG_TYPE_FOCUS:{//关注
                binding.titleBar.setTitle("粉丝");
                adapter.setViewType(MSG_TYPE_FOCUS);
                break;
            }
            case MSG_TYPE_GUSTO:{//点赞
                binding.titleBar.setTitle("收到的喜欢");
                adapter.setViewType(MSG_TYPE_GUSTO);
                break;
            }
            case MSG_TYPE_COMMENT:{//评论
                binding.titleBar.setTitle("评论和@");
                adapter.setViewType(MSG_TYPE_COMMENT);
                break;
            }
        }
        // 下拉刷新
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The type is re-read on every resume, so coming back to the screen always reloads from
        // the first page. The cursor is cleared and the adapter emptied first; otherwise the first
        // page would be appended after the rows already shown.
        int type = getIntent().getIntExtra("MESSAGE_TYPE", MSG_TYPE_SYSTEM);
        messageType = type;
        switch (messageType){
            case MSG_TYPE_SYSTEM:{//系统通知
                nextToken = "";
                adapter.clearData();
                loadSystemMessages();
                break;
            }
            case MSG_TYPE_FOCUS:{//关注
                nextToken = "";
                adapter.clearData();
                loadSubscribeMessages();
                break;
            }
            case MSG_TYPE_GUSTO:{//点赞
                nextToken = "";
                adapter.clearData();
                loadLikeMessages();
                break;
            }
            case MSG_TYPE_COMMENT:{//评论
                nextToken = "";
                adapter.clearData();
                loadCommentMessages();
                break;
            }
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
        // Same reset as onResume, keyed on the field set in initView.
        switch (messageType){
            case MSG_TYPE_SYSTEM:{//系统通知
                nextToken = "";
                adapter.clearData();
                loadSystemMessages();
                break;
            }
            case MSG_TYPE_FOCUS:{//关注
                nextToken = "";
                adapter.clearData();
                loadSubscribeMessages();
                break;
            }
            case MSG_TYPE_GUSTO:{//点赞
                nextToken = "";
                adapter.clearData();
                loadLikeMessages();
                break;
            }
            case MSG_TYPE_COMMENT:{//评论
                nextToken = "";
                adapter.clearData();
                loadCommentMessages();
                break;
            }
        }
        // The indicator is finished as soon as the request is sent; the loader's callback arrives
        // later and updates the list by itself.
        binding.refreshLayout.finishRefresh();
    }
    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        // An empty cursor means the last page came back without a next_token, so the footer is
        // closed and further loads are disabled. For example, if the first page returns next_token
        // "abc", load-more sends "abc"; if that page returns an empty next_token, the following
        // pull takes the else branch.
        if(!TextUtils.isEmpty(nextToken)){
            switch (messageType){
                case MSG_TYPE_SYSTEM:{//系统通知
                    if(!TextUtils.isEmpty(nextToken)) {
                        loadSystemMessages();
                    }
                    break;
                }
                case MSG_TYPE_FOCUS:{//关注
                    loadSubscribeMessages();
                    break;
                }
                case MSG_TYPE_GUSTO:{//点赞
                    loadLikeMessages();
                    break;
                }
                case MSG_TYPE_COMMENT:{//评论
                    loadCommentMessages();
                    break;
                }
            }
            // Like onRefresh, the footer is finished right after the request is issued, not when
            // rows arrive.
            binding.refreshLayout.finishLoadMore();
        }else{
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    public void loadCommentMessages(){
        // Comments-and-mentions endpoint; the request carries the current cursor, empty for the
        // first page.
        MessageApi api = new MessageApi("message/commentat");
        api.setNextToken(nextToken);
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<MessageModel<List<CommonMessageModel>>>>(this) {

                    @Override
                    public void onSucceed(HttpData<MessageModel<List<CommonMessageModel>>> data) {
                        final MessageModel<List<CommonMessageModel>> data1 = data.getData();
                        // Rows are only appended, never replaced; clearing is done by onResume and
                        // onRefresh before the first page. An empty or missing page shows the
                        // empty state only while the cursor is still empty, that is, on the first
                        // page. On a later page the rows already shown stay visible.
                        if(data1 != null && data1.rows.size() > 0) {
                            adapter.addData(data1.rows);
                            nextToken = data1.next_token;
                            showComplete();
                        }else{
                            if(TextUtils.isEmpty(nextToken)) {
                                showEmpty();
                            }
                        }
                    }
                });
    }

    //订阅
    public void loadSubscribeMessages(){
        // New-follower endpoint, paged with the same cursor rules as the other loaders.
        MessageApi api = new MessageApi("message/subscribe");
        api.setNextToken(nextToken);
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<MessageModel<List<CommonMessageModel>>>>(this) {

                    @Override
                    public void onSucceed(HttpData<MessageModel<List<CommonMessageModel>>> data) {
                        final MessageModel<List<CommonMessageModel>> data1 = data.getData();
                        if(data1 != null && data1.rows.size() > 0) {
                            // The listener is set again on every non-empty page, each time with
                            // identical behaviour, and is in place before the new rows are added.
                            adapter.setClickListener(new MessageAdapter2.FocusClickListener() {
                                @Override
                                public void onFocusClick(TextView other_focus_dot, TextView other_focus, long from_user_id) {
                                    // Follow state is read from the row's own views. A visible dot
                                    // means the user is not followed yet, so toggleFollow runs at
                                    // once. Any other state asks for confirmation before calling
                                    // toggleFollow.
                                    if(other_focus_dot.getVisibility() == View.VISIBLE){//未关注
                                        toggleFollow(from_user_id, other_focus_dot, other_focus);
                                    }else{//已关注、互相关注
                                        new ConfirmDialog.Builder(getContext())
                                                .setTitle(null)
                                                .setMessage("确认取消关注？")
                                                .setConfirm("确认")
                                                .setListener(dialog -> toggleFollow(from_user_id, other_focus_dot, other_focus))
                                                .show();
                                    }
                                }
                            });
                            adapter.addData(data1.rows);
                            nextToken = data1.next_token;
                            showComplete();
                        }else{
                            if(TextUtils.isEmpty(nextToken)) {
                                showEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to flip the follow state for other_id, with to type 1. It then redraws the
     * row's two views from the is_subscribe value returned, so the row shows the server's answer
     * rather than the state guessed from the click.
     */
    public void toggleFollow(Long other_id, TextView other_focus_dot, TextView other_focus){
        UserApi api = new UserApi("subscribe/subscribeUnFollow").setToId(other_id).setToType(1);

        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<FocusFriendModel>>(this) {

                    @Override
                    public void onSucceed(HttpData<FocusFriendModel> data) {
                        // An is_subscribe of 1 shows 已关注 (following) and 2 shows 互相关注 (mutual). A
                        // null payload or a value of 0 or less falls to the else branch and
                        // restores the follow dot.
                        if(data.getData() != null && data.getData().is_subscribe > 0){
                            other_focus_dot.setVisibility(View.GONE);
                            other_focus.setVisibility(View.VISIBLE);
                            other_focus.setText(data.getData().is_subscribe == 1 ? "已关注" : "互相关注");
                            if(data.getData().is_subscribe == 2){
                                // On becoming mutual, the other user's id is used as the
                                // one-to-one chat conversation id. For example, id 1024 gives
                                // conversation "1024". A greeting text from the string resource is
                                // sent there, ChatActivity is opened on it, and a CHAT_REFRESH
                                // event is posted.
                                String conversationId = String.valueOf(other_id);
                                EMMessage message = EMMessage.createTextSendMessage(getString(R.string.chat_become_friend_hint), conversationId);
                                message.setChatType(EMMessage.ChatType.Chat);
                                EMClient.getInstance().chatManager().sendMessage(message);

                                Intent intent = new Intent(getContext(), ChatActivity.class);
                                intent.putExtra("conversationId", conversationId);
                                intent.putExtra("chatType", 1);
                                // CLEAR_TOP brings an existing ChatActivity in the task to the
                                // front and closes the activities above it, instead of stacking a
                                // second one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                getContext().startActivity(intent);

                                StringUtils.postMessageEvent("CHAT_REFRESH", EventBus.getDefault());
                            }
                        }else{
                            other_focus_dot.setVisibility(View.VISIBLE);
                            other_focus.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //点赞
    public void loadLikeMessages(){
        // Likes endpoint, handled exactly like the comment loader.
        MessageApi api = new MessageApi("message/support");
        api.setNextToken(nextToken);
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<MessageModel<List<CommonMessageModel>>>>(this) {

                    @Override
                    public void onSucceed(HttpData<MessageModel<List<CommonMessageModel>>> data) {
                        final MessageModel<List<CommonMessageModel>> data1 = data.getData();
                        if(data1 != null && data1.rows.size() > 0) {
                            // Appends and advances the cursor; an empty page shows the empty state
                            // only on the first page.
                            adapter.addData(data1.rows);
                            nextToken = data1.next_token;
                            showComplete();
                        }else{
                            if(TextUtils.isEmpty(nextToken)) {
                                showEmpty();
                            }
                        }
                    }
                });
    }

    //系统通知
    public void loadSystemMessages(){
        // System-notice endpoint, using the same append-and-advance handling as the other three
        // loaders.
        MessageApi api = new MessageApi("message/notice");
        api.setNextToken(nextToken);
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<MessageModel<List<CommonMessageModel>>>>(this) {

                    @Override
                    public void onSucceed(HttpData<MessageModel<List<CommonMessageModel>>> data) {
                        final MessageModel<List<CommonMessageModel>> data1 = data.getData();
                        // As in the other loaders, a null or empty page on a later load leaves the
                        // current list and status untouched.
                        if(data1 != null && data1.rows.size() > 0) {
                            adapter.addData(data1.rows);
                            nextToken = data1.next_token;
                            showComplete();
                        }else{
                            if(TextUtils.isEmpty(nextToken)) {
                                showEmpty();
                            }
                        }
                    }
                });
    }
}
