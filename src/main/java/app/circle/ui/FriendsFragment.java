/*
 * Shows the users the current user follows as a friend list grouped by letter, with an index bar
 * beside it. loadFriends fetches the list, works out a pinyin initial for each nickname, sorts the
 * rows and appends them to the adapter. Picking a letter on the bar scrolls the list to the first
 * row with that initial. Pull to refresh clears the adapter and reloads, while load more is
 * switched off in initView. The index bar and the friend count are visible only while the adapter
 * holds rows.
 */
package app.circle.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.ui.binding.FriendFragmentBinding;
import app.ui.adapter.FriendListAdapter;
import app.util.PinyinUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.MessageApi;
import cn.jalvanex.pet.http.model.FansEntity;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageModel;
import cn.jalvanex.pet.ui.activity.FriendSearchActivity;
import cn.jalvanex.pet.widget.LetterNavBar;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;
import java.util.List;

public final class FriendsFragment extends BaseActivityFragment<BaseActivity> implements StatusAction, OnRefreshLoadMoreListener {

    private FriendFragmentBinding binding;

    private int page = 1;

    /**
     * An empty token tells onLoadMore there is no further page.
     */
    private String pageToken = "";

    private FriendListAdapter friendsAdapter;

    public static FriendsFragment newInstance() {
        Bundle args = new Bundle();
        FriendsFragment fragment = new FriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = FriendFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The adapter is built with the host activity rather than the fragment's context.
        friendsAdapter = new FriendListAdapter(getAttachActivity());
        binding.statusList.setAdapter(friendsAdapter);
        // Load more is switched off, so pulling up does not trigger onLoadMore.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        setOnClickListener(R.id.tvSearch);

        binding.letterNavBar.setOnStrSelectCallBack(new LetterNavBar.OnStrSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                //滚动RecycleView到指定位置（要显示在顶部的位置）
                int scrollPosition = friendsAdapter.indexOfLetter(selectStr);
                // A position below zero is ignored, so a letter with no matching row leaves the
                // list where it is.
                if (scrollPosition > -1) {
                    final LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();
                    // An offset of 0 pins the row to the top of the list instead of only scrolling
                    // it into view.
                    mLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadFriends();
    }

    private void loadFriends() {
        //我关注的粉丝
        MessageApi api = new MessageApi("subscribe/mySubscribeList").setSubscribeType("1");
        // Requests the followed list with subscribe type 1; each returned row carries the friend's
        // nickname.
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<MessageModel<List<FansEntity>>>>(this) {
            @Override
            public void onSucceed(HttpData<MessageModel<List<FansEntity>>> data) {
                MessageModel<List<FansEntity>> rdata = data.getData();
                if (rdata != null) {
                    // A null body, null rows or an empty list skips the processing but still
                    // reaches the visibility check below.
                    if (rdata.rows != null) {
                        if (rdata.rows.size() > 0) {
                            List<FansEntity> lists = rdata.rows;
                            for (FansEntity entity : lists) {
                                // Each nickname is converted to pinyin so names written in Chinese
                                // characters can be grouped by a Latin letter.
                                entity.pinyin = PinyinUtils.toPinyin(entity.to_nickname);
                                //取拼音的第一个字母
                                entity.firstLetter = entity.pinyin.substring(0, 1).toUpperCase();
                                // Any initial outside A to Z is grouped under "#". For example,
                                // pinyin starting with "w" gets "W", and a string starting with
                                // "3" gets "#".
                                if (!entity.firstLetter.matches("[A-Z]")) {
                                    entity.firstLetter = "#";
                                }
                            }
                            // Sorted with FansEntity's own comparison before reaching the adapter;
                            // this order is what the letter bar scrolls through.
                            Collections.sort(lists);

                            // Rows are appended here; onRefresh clears the adapter first so a
                            // reload does not repeat entries.
                            friendsAdapter.addData(lists);
                            // The count reflects this response only: 12 rows show "12" followed by
                            // a fixed suffix.
                            binding.friendsCount.setText(lists.size() + "\u4f4d\u597d\u53cb");
                        }
                    }
                }
                // Visibility depends on the adapter's total, so a null or empty response after
                // earlier data keeps the list on screen.
                if (friendsAdapter.getData() != null && friendsAdapter.getData().size() != 0) {
                    showComplete();
                    binding.letterNavBar.setVisibility(View.VISIBLE);
                    binding.friendsCount.setVisibility(View.VISIBLE);
                } else {
                    showEmpty();
                    binding.letterNavBar.setVisibility(View.GONE);
                    binding.friendsCount.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        // Replaces the default empty view with a specific icon and message, passing null as the
        // last argument.
        showLayout(R.drawable.icon_empty, R.string.status_layout_no_focus_friend, null);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSearch) {
            startActivity(FriendSearchActivity.class);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging state and clears the adapter before reloading, so the new response
        // replaces the old rows.
        pageToken = "";
        page = 1;
        friendsAdapter.clearData();
        loadFriends();
        // The refresh indicator is closed straight away, not when the request finishes.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        binding.refreshLayout.finishLoadMore();
        // With no next token, the adapter is marked as on its last page and the layout shows its
        // no-more-data state.
        if (pageToken.equals("")) {
            friendsAdapter.setLastPage(true);
            binding.refreshLayout.setNoMoreData(friendsAdapter.isLastPage());
        } else {
            loadFriends();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }
}
