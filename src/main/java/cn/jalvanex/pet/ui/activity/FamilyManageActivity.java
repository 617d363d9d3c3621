/*
 * Shows the current family list (list type 2) with the same token paging as the add screen,
 * reusing that screen's layout with the search box and confirm button hidden. A footer row
 * labelled "添加" opens FamilyAddActivity. The activity registers with EventBus in initData and
 * reloads from the first page whenever a "family_update" message arrives. In onDestroy it posts
 * that message itself before unregistering.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.FamilyAddActivityBinding;
import app.ui.binding.PetOneAddBinding;
import cn.jalvanex.pet.http.api.FamilyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import app.ui.adapter.FamilyAddAdapter;
import app.util.DensityUtil2;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FamilyManageActivity extends BaseActivity implements
        StatusAction {
    /**
     * This fixed list type is sent on every request from this screen.
     */
    private final int listType = 2;

    private FamilyAddActivityBinding binding;
    private FamilyAddAdapter adapter;
    // next-page token of the last response; empty means first page or no more pages
    private String keyword = "";

    public static String getKeyword(FamilyManageActivity activity) {
        return activity.keyword;
    }

    public static String setKeyword(FamilyManageActivity activity, String keyword) {
        activity.keyword = keyword;
        return keyword;
    }

    public static void reloadList(FamilyManageActivity activity) {
        activity.loadFamilyList();
    }

    public static FamilyAddAdapter getAdapter(FamilyManageActivity activity) {
        return activity.adapter;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void initData() {
        // Registration is needed for onMessageEvent to be called; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        loadFamilyList();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // An empty token makes the response replace the list rather than append to it.
                keyword = "";
                reloadList(FamilyManageActivity.this);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // After a response, an empty token means there is no next page, so no request is
                // made.
                if (keyword.equals("")) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    reloadList(FamilyManageActivity.this);
                }
            }
        });
    }

    @Override
    public void initView() {
        setTitle("家人");
        binding.sureButton.setVisibility(View.GONE);
        // The hidden search box still supplies the keyword parameter that loadFamilyList sends.
        binding.searchEdit.setVisibility(View.GONE);
        adapter = new FamilyAddAdapter(this,true);
        binding.familyList.setAdapter(adapter);
        //add button
        PetOneAddBinding buttonHolder = PetOneAddBinding.inflate(getLayoutInflater(), binding.familyList, false);
        buttonHolder.tv.setText("添加");
        // Left and top padding of 17 dp and 12 dp are converted to pixels; right and bottom
        // padding stay 0.
        buttonHolder.getRoot().setPadding(DensityUtil2.dp2px(this, 17.0F), DensityUtil2.dp2px(this, 12.0F), 0, 0);
        binding.familyList.addFooterView(buttonHolder.getRoot());
        buttonHolder.getRoot().setOnClickListener(this::onAddButtonClick);
    }



    private void onAddButtonClick(View view) {
        startActivity(FamilyAddActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only "family_update" is handled, for example after FamilyAddActivity adds members;
        // resetting the token makes the reload replace the list.
        if (messageEvent.message.equals("family_update")) {
            keyword = "";
            loadFamilyList();
        }
    }

    private void loadFamilyList() {
        EasyHttp.post(this)
                .api(new FamilyApi("user/familyList")
                        .setListType(listType)
                        .setNextToken(keyword)
                        .setKeyword(binding.searchEdit.getText().toString())
                )
                .request(new HttpCallback<HttpData<FamilyApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<FamilyApi.Bean> result) {
                        // First-page detection reads the keyword field as it stands when the
                        // response arrives.
                        if (keyword.equals("")) {
                            adapter.clearData();
                        }
                        adapter.addData(result.getData().getRows());
                        // An empty next token here makes the next load-more mark the list as
                        // finished.
                        keyword = result.getData().getNextToken();
                        if (adapter.getCount() == 0) {
                            // With no rows, the no-family placeholder is shown instead of the
                            // list.
                            showLayout(R.drawable.icon_empty, R.string.status_layout_no_family, null);
                        } else {
                            showComplete();
                        }
                    }
                });
    }

    @Override
    public View createContentView() {
        binding = FamilyAddActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The message is posted before this instance unregisters, so any subscriber still
        // registered receives it.
        EventBus.getDefault().post(new MessageEvent("family_update"));
        EventBus.getDefault().unregister(this);
    }
}
