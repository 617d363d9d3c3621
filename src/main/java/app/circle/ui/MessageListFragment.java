/*
 * Shows the chat conversation list from the Hyphenate chat manager. loadConversations reads
 * conversations locally, or from the server on a first install with none stored.
 * updateConversations splits them into pinned and unpinned groups, sorts each newest first and
 * fills the adapter. Reloads come from pull-to-refresh, incoming messages, CHAT_REFRESH events and
 * the pin, unpin and delete actions of the long-press dialog. loadConversations needs the adapter
 * created in initView. The EventBus registration in initData is paired with the unregister in
 * onDestroy.
 */
package app.circle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.ui.binding.MessageListFragmentBinding;
import app.ui.adapter.ConversationAdapter;
import app.util.AppConstants;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.MessageListModel;
import cn.jalvanex.pet.ui.activity.MessageAndFriendSearchActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MessageListFragment extends BaseActivityFragment<BaseActivity>
        implements StatusAction,
        OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener {

    private int page = 1;
    private ConversationAdapter conversationAdapter;
    private MessageListFragmentBinding binding;
    /**
     * Reset to empty on refresh; onLoadMore marks the list finished only while it is empty.
     */
    private String filter = "";
    private List<MessageListModel> messageModels;

    /**
     * Kept in a field so onDestroy can remove the same instance that initView registered.
     */
    private EMMessageListener messageListener;


    /**
     * Synchronized on the fragment, the same lock updateConversations takes, so a reload from a
     * message callback and one from a refresh cannot clear and fill the adapter at the same time.
     * The adapter is cleared first because updateConversations only appends.
     */
    private synchronized void loadConversations() {
        conversationAdapter.clearData();
        // Only a first install with no local conversations goes to the server; every other case
        // uses the locally stored map.
        if (AppConstants.getInstance().isFirstInstall() && EMClient.getInstance().chatManager().getAllConversations().isEmpty()) {
            EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
                @Override
                public void onSuccess(Map<String, EMConversation> value) {
                    // The server callback may arrive off the main thread, so the update is posted
                    // to the view and runs on the main thread.
                    final List<EMConversation> conversations = new ArrayList<>(value.values());
                    binding.statusLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            updateConversations(conversations);
                        }
                    });
                }

                @Override
                public void onError(int error, String errorMsg) {
                    // On failure the empty state is shown, also posted so it runs on the main
                    // thread.
                    binding.statusLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            showEmpty();
                        }
                    });
                }
            });
        } else {
            Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
            List<EMConversation> conversations = new ArrayList<>(conversationMap.values());
            updateConversations(conversations);
            // Only this local path posts the unread-count event. updateConversations sorts its own
            // lists rather than this one, so get(0) is the first conversation in the map's
            // iteration order.
            if (conversations.isEmpty()) {
                EventBus.getDefault().post(new MessageEvent("UNREAD_COUNT_REFRESH"));
            } else {
                if (conversations.size() > 0) {
                    EventBus.getDefault().post(new MessageEvent("UNREAD_COUNT_REFRESH", conversations.get(0).getLastMessage()));
                } else {
                    EventBus.getDefault().post(new MessageEvent("UNREAD_COUNT_REFRESH"));
                }
            }

        }
    }


    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself; the binding is kept for all later view access.
        binding = MessageListFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Depends on binding, so it only works after onCreateView.
        return binding.statusLayout;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; onMessageEvent receives events only
        // between the two.
        EventBus.getDefault().register(this);
        messageModels = new ArrayList<>();
        loadConversations();
    }

    /**
     * Sorts in place, newest last message first: the comparator returns 1 when con2 is newer,
     * which puts con2 ahead. Example: last-message times 100, 900 and 500 come out as 900, 500,
     * 100. Null or empty lists are left as they are, and the comparator returns -1 whenever either
     * conversation has no last message.
     */
    private void sortConversations(List<EMConversation> conversationList) {
        if (conversationList == null) {
            return;
        }
        if (conversationList.size() == 0) {
            return;
        }
        Collections.sort(conversationList, new Comparator<EMConversation>() {
            @Override
            public int compare(final EMConversation con1, final EMConversation con2) {
                EMMessage con1LastMessage = con1.getLastMessage();
                EMMessage con2LastMessage = con2.getLastMessage();
                if (con1LastMessage != null && con2LastMessage != null) {
                    if (con2LastMessage.getMsgTime() == con1LastMessage.getMsgTime()) {
                        return 0;
                    } else if (con2LastMessage.getMsgTime() > con1LastMessage
                            .getMsgTime()) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
                return -1;
            }
        });
    }

    @Override
    public void initView() {
        // Built with the host activity; loadConversations relies on this adapter existing.
        conversationAdapter = new ConversationAdapter(getAttachActivity());
        conversationAdapter.setOnConversationClickListener(new ConversationAdapter.OnConversationClickListener() {
            @Override
            public void onConversationLongClick(EMConversation conversation) {
                // Long press opens a bottom dialog with pin, unpin, delete and cancel. Each action
                // dismisses the dialog, changes the conversation, then reloads so the list order
                // reflects the change.
                BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(getContext())
                        .setContentView(R.layout.dialog_message_set)
                        .setGravity(Gravity.BOTTOM)
                        .setOnClickListener(R.id.ll_top, (dialog, view) -> {
                            dialog.dismiss();
                            // The "top" ext field is what updateConversations reads to put the
                            // conversation in the pinned group.
                            conversation.setExtField("top");
                            loadConversations();
                        }).setOnClickListener(R.id.ll_cacel_top, (dialog, view) -> {
                            dialog.dismiss();
                            conversation.setExtField("");
                            loadConversations();
                        })
                        .setOnClickListener(R.id.ll_del, (dialog, view) -> {
                            dialog.dismiss();
                            // Deletes the conversation by its id before the reload, so it is no
                            // longer among all conversations.
                            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                            loadConversations();
                        })
                        .setOnClickListener(R.id.tvCancel, (dialog, view) -> dialog.dismiss());
                // Shows only the action that applies: a pinned conversation offers unpin, any
                // other offers pin.
                if (TextUtils.equals("top", conversation.getExtField())) {
                    builder.setVisibility(R.id.ll_top, View.GONE);
                } else {
                    builder.setVisibility(R.id.ll_cacel_top, View.GONE);
                }
                builder.show();
            }
        });
        binding.rvStatusList.setAdapter(conversationAdapter);
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageAndFriendSearchActivity.class);
            }
        });

        binding.rlStatusRefresh.setOnRefreshLoadMoreListener(this);
        // Incoming messages may arrive off the main thread, so the reload is posted to the view;
        // command messages are ignored.
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                binding.statusLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        loadConversations();
                    }
                });
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }
        };
        // If registering the listener throws, the app restarts at the splash screen with a cleared
        // task and the host activity finishes.
        try {

            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        } catch (Exception e) {
            Intent intent = new Intent(getAttachActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getAttachActivity().finish();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        filter = "";
        page = 1;
        // The refresh indicator stops right away, even while the first-install path is still
        // waiting for the server.
        loadConversations();
        binding.rlStatusRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stopped immediately: loadConversations loads every conversation in one pass, so there is
        // no further page to fetch.
        binding.rlStatusRefresh.finishLoadMore();
        // While no filter is set, the adapter is marked as on its last page and the refresh layout
        // is told no more data exists, which disables further load-more.
        if (filter.equals("")) {
            conversationAdapter.setLastPage(true);
            binding.rlStatusRefresh.setNoMoreData(conversationAdapter.isLastPage());
        }

    }

    public void updateConversations(List<EMConversation> lists) {

        // Null or empty input shows the empty state, posted through the main looper so showEmpty
        // runs on the main thread whichever thread calls this.
        if (lists == null || lists.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showEmpty();
                }
            });
            return;
        }


        // Pinned ("top") conversations first, each group ordered newest first
        List<EMConversation> allConversation = new ArrayList<>();
        List<EMConversation> allTop = new ArrayList<>();
        // Same lock as loadConversations, so partitioning and adding to the adapter never overlap
        // a clearData from another reload.
        synchronized (this) {
            for (EMConversation allChat : lists) {
                String extField = allChat.getExtField();
                if (TextUtils.equals("top", extField)) {
                    allTop.add(allChat);
                } else {
                    allConversation.add(allChat);
                }
            }
            if (allTop.size() > 0) {
                sortConversations(allTop);
            }
            sortConversations(allConversation);

            // The pinned list is inserted at index 0 so it comes before the rest. Example: pinned
            // A at time 300, unpinned B at 900 and C at 100 give A, B, C.
            allConversation.addAll(0, allTop);

            // Appends to the adapter, which loadConversations cleared beforehand, then leaves the
            // empty or loading state.
            conversationAdapter.addData(allConversation);
            showComplete();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored from saved state: start over from the splash screen
            Intent intent = new Intent(getAttachActivity(), SplashActivity.class);
            // Unlike the listener-failure paths, the host activity is not finished here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
        try {
            // Removes the same listener instance registered in initView; a failure restarts at the
            // splash screen, as on the registration path.
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        } catch (Exception e) {
            Intent intent = new Intent(getAttachActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getAttachActivity().finish();
        }

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread; only CHAT_REFRESH triggers a reload, and other messages are
        // ignored.
        if (event.message.equals("CHAT_REFRESH")) {
            loadConversations();
        }
    }
}
