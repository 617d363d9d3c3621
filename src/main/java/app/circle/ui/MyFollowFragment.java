/*
 * Shows a paged, searchable list of followed users for one user ID and subscribe type, loaded over
 * HTTP. newInstance stores the arguments and initView reads them. initData sends the first request
 * and builds the adapter. Refresh, load-more and each change to the search text all go through
 * requestData. The field lastId carries the next-page token between these calls: when it is empty
 * the reply replaces the list, and otherwise the reply is appended.
 */
package app.circle.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.ui.binding.CircleRecycleFragmentBinding;
import app.ui.adapter.FollowAdapter;

import cn.jalvanex.pet.http.api.MyFollowApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.MyFollowActivity;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class MyFollowFragment extends BaseActivityFragment<BaseActivity> implements StatusAction, OnRefreshLoadMoreListener {
    private CircleRecycleFragmentBinding binding;

    private int type;
    private long userId = 0;

    // Token of the next page; empty starts again from the first page
    private String lastId = "";

    private FollowAdapter adapter;

    private void requestData() {
        // Captures the token at send time, because lastId is overwritten on success and the
        // callback still needs to know whether this was a first-page request.
        final String token = lastId;
        EasyHttp.post(this)
                .api(new MyFollowApi().setSubscribeType(type).setToUserId(userId)
                        .setSearchName(binding.etSearch.getText().toString()).setNextToken(lastId))
                .request(new HttpCallback<HttpData<MyFollowApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<MyFollowApi.Bean> data) {
                        // A first-page reply drops the old rows so that a refresh or new search
                        // does not append to stale results.
                        if (token.equals("")) adapter.clearData();
                        lastId = data.getData().getNextToken();
                        adapter.addData(data.getData().getRows());
                        // The status is decided after adding rows, so an empty first page shows
                        // the empty view.
                        if (adapter.getCount() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                    }
                });
    }

    /**
     * The bundle keys here must match the ones read in initView.
     */
    public static MyFollowFragment newInstance(long userId, int type) {
        final Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("userId", userId);
        final MyFollowFragment fragment = new MyFollowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = CircleRecycleFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        Bundle mBundle = getArguments();
        if (null != mBundle) {
            // Without arguments, both type and userId stay 0.
            type = mBundle.getInt("type", 0);
            userId = mBundle.getLong("userId", 0);
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.etSearch.setHint("搜索我的关注");
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new search starts again from the first page
                lastId = "";
                // Clears any earlier no-more-data state so that load-more works for the new search
                // results.
                binding.refreshLayout.setNoMoreData(false);
                requestData();
            }
        });
    }

    @Override
    public void initData() {
        requestData();
        // The cast requires the host to be MyFollowActivity. The second argument is true only when
        // that activity's type field is null.
        adapter = new FollowAdapter(getContext(), ((MyFollowActivity) getAttachActivity()).type == null, type);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load-more footer is closed at once rather than when the reply arrives.
        binding.refreshLayout.finishLoadMore();
        // An empty token means no further page is known, so the footer is marked as having no more
        // data instead of sending a request.
        if (lastId.equals("")) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            requestData();
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the token makes the reply replace the list, and re-enabling load-more allows
        // paging again.
        lastId = "";
        binding.refreshLayout.setNoMoreData(false);
        requestData();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }
}
