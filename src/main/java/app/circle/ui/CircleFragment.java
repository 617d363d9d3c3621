/*
 * Shows the circle home tab as four sections: recently viewed circles, two circle lists fetched
 * with query types 1 and 2, and a paged recommend list, each filled by its own POST request.
 * initView builds the adapters and the refresh listener and registers with EventBus, and initData
 * then fires the four loads. Pull-to-refresh repeats all four, and load-more fetches further
 * recommend pages using the page and recommendOffset fields that loadRecommendList updates from
 * each reply. A section's root view is hidden when its reply has no rows, and tapping a row in any
 * list opens CircleInfoActivity with that row's circleId.
 */
package app.circle.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivityFragment;
import app.ui.binding.CircleFragmentBinding;
import app.ui.adapter.CircleHistoryAdapter;
import app.ui.adapter.CircleManagerAdapter;
import app.ui.adapter.CircleRecommendAdapter;
import app.ui.adapter.JoinCircleAdapter;
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleHistoryApi;
import cn.jalvanex.pet.http.api.CircleManagerApi;
import cn.jalvanex.pet.http.api.CircleRecommendApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.ui.activity.CircleCreateActivity;
import cn.jalvanex.pet.ui.activity.CircleInfoActivity;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.HomeSearchActivity;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public final class CircleFragment extends BaseActivityFragment<HomeActivity> {

    /**
     * Set in onCreateView; the adapters and every request callback reach the section views through
     * it.
     */
    private CircleFragmentBinding binding;

    private CircleHistoryAdapter historyAdapter;
    private JoinCircleAdapter managedAdapter;
    private CircleManagerAdapter joinedAdapter;
    private CircleRecommendAdapter recommendAdapter;

    /**
     * Copied from the recommend reply's is_have_next value, and onLoadMore treats 0 as no further
     * page. It stays 0 until the first recommend reply arrives.
     */
    private int recommendOffset;
    /**
     * Offset sent with the next recommend request. A value of 0 makes the reply clear the adapter
     * before adding rows, and after each reply it takes the offset the server returns.
     */
    private int page = 0;


    public static CircleFragment newInstance() {
        return new CircleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.binding = CircleFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        loadHistoryList();
        // Type 1 fills joinedAdapter and the circleJoin section, while type 2 fills managedAdapter
        // and the circleManager section.
        loadManagedCircleList(1);
        loadManagedCircleList(2);
        loadRecommendList();
    }

    @Override
    public void initView() {
        setOnClickListener(R.id.tvSearch, R.id.tvCreate, R.id.iv_del);
        // Needed for onMessageEvent to receive circle create and edit events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        historyAdapter = new CircleHistoryAdapter(getAttachActivity());
        historyAdapter.setOnItemClickListener((recyclerView, view, position) -> onHistoryItemClick(recyclerView, view, position));
        binding.circleHistory.historyList.setAdapter(historyAdapter);

        managedAdapter = new JoinCircleAdapter(getAttachActivity());
        managedAdapter.setOnItemClickListener((recyclerView, view, position) -> onManagedItemClick(recyclerView, view, position));
        binding.circleManager.rvCircleManager.setAdapter(managedAdapter);

        joinedAdapter = new CircleManagerAdapter(getAttachActivity());
        joinedAdapter.setOnItemClickListener((recyclerView, view, position) -> onJoinedItemClick(recyclerView, view, position));
        binding.circleJoin.rvCircleJoin.setAdapter(joinedAdapter);

        recommendAdapter = new CircleRecommendAdapter(getAttachActivity());
        recommendAdapter.setOnItemClickListener((recyclerView, view, position) -> onRecommendItemClick(recyclerView, view, position));
        binding.circleRecommend.recyclerView.setAdapter(recommendAdapter);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Only the recommend loader reads this page field. Resetting it first makes its
                // callback clear the adapter before adding rows.
                page = 0;
                loadHistoryList();
                loadManagedCircleList(1);
                loadManagedCircleList(2);
                loadRecommendList();
                // Called right after the requests start, so the spinner stops without waiting for
                // any reply.
                refreshLayout.finishRefresh();

            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // The server reported no further recommend page
                if (recommendOffset == 0) {
                    // The last-page flag is passed on to the layout so that load-more stops
                    // offering further pages.
                    recommendAdapter.setLastPage(true);
                    refreshLayout.setNoMoreData(recommendAdapter.isLastPage());
                } else {
                    loadRecommendList();
                }

            }
        });

    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts whatever the base fragment returns for status bar handling.
        return !super.isStatusBarEnabled();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only the three ids registered in initView lead anywhere; any other id returns without
        // starting an activity.
        int i = v.getId();
        Class classes;

        if (i == R.id.tvSearch) {
            classes = HomeSearchActivity.class;
        } else if (i == R.id.tvCreate) {
            classes = CircleCreateActivity.class;
        } else if (i == R.id.iv_del) {
            // Clearing history asks for confirmation first. The request runs only from
            // onConfirm.
            new ConfirmDialog.Builder(getAttachActivity())
                    .setTitle(null)
                    .setMessage("确认清除“最近逛的圈”记录?")
                    .setListener(new ClearLogListener(this))
                    .show();
            return;
        } else {
            return;
        }
        // Reached only for search and create, which open their activity with no extras.
        startActivity(classes);
    }

    /**
     * Static nested listener that holds the fragment, so the dialog's confirm button can reach the
     * private clearViewHistory.
     */
    public static class ClearLogListener implements ConfirmDialog.ConfirmListener {

        public final CircleFragment fragment;

        public ClearLogListener(CircleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirm(BaseDialog dialog) {
            fragment.clearViewHistory();
        }
    }

    private void onHistoryItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getContext(), CircleInfoActivity.class);
        intent.putExtra("circleId", historyAdapter.getItem(position).getCircleId());
        startActivity(intent);
    }

    private void onRecommendItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getContext(), CircleInfoActivity.class);
        // Recommend rows wrap the circle, so the id comes from getCircleInfo().
        intent.putExtra("circleId", recommendAdapter.getItem(position).getCircleInfo().getCircleId());
        startActivity(intent);
    }
    private void onManagedItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getContext(), CircleInfoActivity.class);
        intent.putExtra("circleId", managedAdapter.getItem(position).getCircleId());
        startActivity(intent);
    }
    private void onJoinedItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getContext(), CircleInfoActivity.class);
        intent.putExtra("circleId", joinedAdapter.getItem(position).getCircleId());
        startActivity(intent);
    }

    /**
     * On success only the history section's root is hidden. historyAdapter keeps its rows until
     * the next history load replaces them, and that load shows the section again only if the
     * server returns rows.
     */
    private void clearViewHistory() {
        EasyHttp.post(CircleFragment.this)
                .api("circle/cleanViewCircleLog")
        .request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> data) {
                binding.circleHistory.getRoot().setVisibility(View.GONE);
            }
        });
    }

    private void loadHistoryList() {
        EasyHttp.post(CircleFragment.this)
                .api(new CircleHistoryApi())
        .request(new HttpCallback<HttpData<CircleHistoryApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<CircleHistoryApi.Bean> data) {
                // Null and empty rows both hide the section and leave the adapter's old rows in
                // place.
                if( data.getData().getRows() == null || data.getData().getRows().size() == 0){
                    binding.circleHistory.getRoot().setVisibility(View.GONE);
                    return;
                }
                binding.circleHistory.getRoot().setVisibility(View.VISIBLE);
                // Clearing before adding makes each reply replace the list instead of appending to
                // it, so a refresh does not duplicate rows.
                historyAdapter.clearData();
                historyAdapter.addData(data.getData().getRows());

            }
        });
    }
    /**
     * The callback captures type to pick which section the reply fills, and both types share the
     * history reply bean. Any type other than 1 goes to the managed section.
     */
    private void loadManagedCircleList(int type) {
        EasyHttp.post(CircleFragment.this)
                .api(new CircleManagerApi().setQueryType(type))
        .request(new HttpCallback<HttpData<CircleHistoryApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<CircleHistoryApi.Bean> data) {
                if(type==1){
                    if( data.getData().getRows() == null || data.getData().getRows().size() == 0){
                        binding.circleJoin.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    binding.circleJoin.getRoot().setVisibility(View.VISIBLE);
                    joinedAdapter.clearData();
                    joinedAdapter.addData(data.getData().getRows());
                }else{
                    if( data.getData().getRows() == null || data.getData().getRows().size() == 0){
                        binding.circleManager.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    binding.circleManager.getRoot().setVisibility(View.VISIBLE);
                    managedAdapter.clearData();
                    managedAdapter.addData(data.getData().getRows());

                }

            }
        });
    }

    private void loadRecommendList() {
        EasyHttp.post(CircleFragment.this)
                .api(new CircleRecommendApi().setOffset(page))
        .request(new HttpCallback<HttpData<CircleRecommendApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<CircleRecommendApi.Bean> bean) {
                // Stored before the rows are added; onLoadMore reads it to decide whether another
                // page exists.
                recommendOffset = bean.getData().getIs_have_next();
                if (page == 0) {//如果是第0页，说明是刷新，需要清除原数据
                    recommendAdapter.clearData();
                }
                recommendAdapter.addData(bean.getData().getRows());
                // For example, a refresh sends offset 0 and the reply clears the adapter. If that
                // reply returns offset 10, the next load-more sends 10 and appends. Updating page
                // only after the page == 0 test keeps later pages from clearing.
                page = bean.getData().getOffset();

                // Checked after the rows are added, so an empty later page hides the whole section
                // even though rows from earlier pages stay in the adapter.
                if( bean.getData().getRows() == null || bean.getData().getRows().size() == 0){
                    binding.circleRecommend.getRoot().setVisibility(View.GONE);
                    return;
                }
                binding.circleRecommend.getRoot().setVisibility(View.VISIBLE);

            }
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView and runs after super.onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Creating or editing a circle only changes the type 2 list, so only that one is reloaded.
        // Its reply replaces the old rows; the recommend page is left as it is.
        if(event.message.equals("circle_create_success")||event.message.equals("circle_edit_success")){
            loadManagedCircleList(2);
        }
    }

}
