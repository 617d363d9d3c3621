/*
 * Shows a paged list fetched by CircleApplyApi for one circle and splits each response into a
 * recent list and an earlier list, each with its own adapter and section layout. Paging runs on a
 * server token kept in keyword: a refresh clears it and fetches again, load-more fetches with the
 * stored token, and each success stores the token returned for the next call. The status layout
 * shows the empty state only when both lists end up empty.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.CircleApplyActivityBinding;
import app.ui.adapter.CircleApplyAdapter;

import cn.jalvanex.pet.http.api.CircleApplyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.widget.StatusLayout;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import androidx.annotation.NonNull;

public final class CircleApplyActivity extends BaseActivity implements StatusAction {

    private CircleApplyActivityBinding binding;

    /**
     * Read in initData from the circleId extra, defaulting to 0.
     */
    private long circleId;
    // Paging token of the next page; empty means the first page
    private String keyword = "";

    private CircleApplyAdapter firstAdapter;
    private CircleApplyAdapter secondAdapter;

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }


    @Override
    public View createContentView() {
        binding = CircleApplyActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        firstAdapter = new CircleApplyAdapter(this);
        binding.recentList.setAdapter(firstAdapter);
        secondAdapter = new CircleApplyAdapter(this);
        binding.beforeList.setAdapter(secondAdapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Clearing the token before the request makes onSucceed treat the response as a
                // first page and wipe both lists.
                keyword = "";
                requestApplyList();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Once a response has been stored, an empty token means the server offered no
                // further page, so load-more stops instead of fetching page one again.
                refreshLayout.finishLoadMore();
                if (keyword.equals("")) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    requestApplyList();
                }
            }
        });


    }

    @Override
    public void initData() {
        circleId = getIntent().getLongExtra("circleId", 0);
        requestApplyList();
    }


    private void requestApplyList() {
        CircleApplyApi api = new CircleApplyApi().setCircleId(circleId).setNextToken(keyword);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<CircleApplyApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<CircleApplyApi.Bean> data) {
                // The token is checked before it is overwritten below; swapping these steps would
                // stop first-page responses from clearing the old rows.
                if (keyword.equals("")) {
                    firstAdapter.clearData();
                    secondAdapter.clearData();
                }
                keyword = data.getData().getNextToken();
                // Later pages append, so rows from earlier pages stay in place.
                firstAdapter.addData(data.getData().getRows().getNearest());
                secondAdapter.addData(data.getData().getRows().getAgo());

                if (firstAdapter.getCount() == 0 && secondAdapter.getCount() == 0) {
                    showEmpty();
                } else {
                    showComplete();
                }

                // Each section hides on its own, so a response that has only earlier rows hides
                // the recent header and its list.
                if (firstAdapter.getCount() == 0) {
                    binding.recentLayout.setVisibility(View.GONE);
                } else {
                    binding.recentLayout.setVisibility(View.VISIBLE);
                }
                if (secondAdapter.getCount() == 0) {
                    binding.beforeLayout.setVisibility(View.GONE);
                } else {
                    binding.beforeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


}
