/*
 * Shows a paged list for one circle, requested through CircleBlackRoomApi with the circle id, a
 * ban type and a next-token cursor. newInstance stores circleId and type in the arguments, and
 * initView reads them back and registers the fragment for refresh and load-more. initData sends
 * the first request and attaches the adapter. Each successful response either replaces or extends
 * the rows, depending on whether lastId was empty, then stores the returned token in lastId.
 * Pull-to-refresh clears lastId to start again from the first page, and load-more stops once
 * lastId is empty.
 */
package app.circle.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.action.StatusAction;
import app.ui.adapter.BlackRoomAdapter;
import app.ui.binding.RecommendFragmentBinding;

import cn.jalvanex.pet.http.api.CircleBlackRoomApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.widget.StatusLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 黑屋
 */
public final class BlackRoomFragment extends BaseActivityFragment<BaseActivity> implements
        StatusAction, OnRefreshLoadMoreListener {

    private RecommendFragmentBinding binding;
    private BlackRoomAdapter adapter;

    /**
     * Both values are read back in initView, which falls back to 0 for any missing key.
     */
    public static BlackRoomFragment newInstance(long circleId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("circleId", circleId);
        BlackRoomFragment fragment = new BlackRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * type and circleId stay 0 until initView copies them from the arguments.
     */
    private int type;
    private long circleId;
    /**
     * Paging cursor shared by onSucceed, onRefresh and onLoadMore: an empty string means the next
     * response starts a fresh list, otherwise it holds the token from the previous page.
     */
    private String lastId = "";

    /**
     * These static accessors give other classes access to the private cursor and adapter;
     * setLastId also returns the value it stored.
     */
    public static String getLastId(BlackRoomFragment fragment) {
        return fragment.lastId;
    }

    public static String setLastId(BlackRoomFragment fragment, String lastId) {
        fragment.lastId = lastId;
        return lastId;
    }

    public static BlackRoomAdapter getAdapter(BlackRoomFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = RecommendFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Without arguments, type and circleId keep their default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            circleId = bundle.getLong("circleId", 0);
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        loadBlackRoom();
        // The adapter gets the same circleId that initView read from the arguments.
        adapter = new BlackRoomAdapter(getContext(), circleId);
        binding.statusList.setAdapter(adapter);
    }

    private void loadBlackRoom() {
        // Sends circleId, type and the current cursor lastId as the next token.
        EasyHttp.post(this)
                .api((new CircleBlackRoomApi())
                        .setCircleId(circleId)
                        .setBanType(type)
                        .setNextToken(lastId))
                .request(new HttpCallback<HttpData<CircleBlackRoomApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CircleBlackRoomApi.Bean> data) {
                        // An empty cursor marks a first page, from either the initial load or a
                        // refresh, so old rows are dropped before the new ones are added.
                        if (lastId.equals("")) {
                            adapter.clearData();
                        }
                        // The server's token becomes the cursor for the next load-more; an empty
                        // token makes onLoadMore report that there is no more data.
                        lastId = data.getData().getNextToken();
                        adapter.addData(data.getData().getRows());
                        // The status view follows the total row count after appending, so an empty
                        // later page still shows the list when earlier rows exist.
                        if (adapter.getItemCount() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the cursor makes onSucceed clear the adapter and restart paging from the first
        // page.
        lastId = "";
        loadBlackRoom();
        // The spinner closes straight away, without waiting for the response.
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more spinner closes first. An empty cursor means no token came back, so
        // load-more is turned off rather than asking for the first page again.
        binding.refreshLayout.finishLoadMore();

        if (lastId.equals("")) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            loadBlackRoom();
        }
    }


    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    /**
     * The show* overrides only delegate to StatusAction's defaults, which draw into the layout
     * from getStatusLayout.
     */
    @Override
    public void showComplete() {
        StatusAction.super.showComplete();
    }

    @Override
    public void showError(StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showError(onRetryListener);
    }

    @Override
    public void showEmpty() {
        StatusAction.super.showEmpty();
    }

    @Override
    public void showLoading(int i) {
        StatusAction.super.showLoading(i);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence charSequence, StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showLayout(drawable, charSequence, onRetryListener);
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    @Override
    public void showLayout(int drawableId, int stringId, StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showLayout(drawableId, stringId, onRetryListener);
    }
}
