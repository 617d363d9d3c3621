/*
 * Lists a circle's managers as tiles in a flow group, followed by an add tile in every case and a
 * remove tile when at least one listed manager remains. loadManagers fetches the same circle info
 * used by the manage screen and rebuilds every tile from scratch. It reruns on pull-to-refresh and
 * on the edit_manager_success bus message. Tapping a manager opens their home page; the add and
 * remove tiles open CircleEditManagerActivity with type 1 or 2 for this circleId.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.CircleSetManagerBinding;
import app.ui.binding.CircleManagerItemBinding;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置管理员
 */
public final class CircleSetManagerActivity extends BaseActivity {

    private CircleSetManagerBinding binding;
    /**
     * Set from the "circleId" extra in initData, 0 when absent, before the first load.
     */
    private long circleId;

    private void onRefresh(RefreshLayout refreshLayout) {
        loadManagers();
        // The spinner stops straight away, not when the reload's response arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void initData() {
        circleId = getIntent().getLongExtra("circleId", 0);
        loadManagers();
        // This registration is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void loadManagers() {
        EasyHttp.post(this).api(new CircleInfoApi().setCircleId(circleId))
                .request(new HttpCallback<HttpData<CircleInfoApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CircleInfoApi.Bean> data) {
                        List<CircleInfoApi.Bean.MemberListBean> listBeans = data.getData().getManageList();
                        // Old tiles are cleared first so each reload does not stack duplicates.
                        binding.flowGroup.removeAllViews();
                        // The first entry of the manage list is dropped before anything is counted
                        // or shown, so the list must hold at least one entry.
                        listBeans.remove(0);
                        // E.g. five entries returned, one dropped and a maximum of 6 gives
                        // 管理员（4/6）.
                        binding.managerCount.setText(new StringBuilder("管理员（")
                                .append(listBeans.size()).append("/")
                                .append(data.getData().getCircleInfo().getMax_manage_count())
                                .append("）").toString());
                        for (int i = 0; i < listBeans.size(); i++) {
                            CircleManagerItemBinding now = CircleManagerItemBinding.inflate(getLayoutInflater(), binding.flowGroup, false);
                            binding.flowGroup.addView(now.getRoot());
                            now.tvName.setText(listBeans.get(i).getUserNickname());
                            // Avatars get 8dp rounded corners, converted to pixels for this
                            // device.
                            ImageLoader.with(now.getRoot())
                                    .load(listBeans.get(i).getAvatar2())
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f))))
                                    .into(now.ivAvatar);
                            // A final copy of the index lets the lambda capture it.
                            int finalI = i;
                            now.getRoot().setOnClickListener(view -> onMemberClick(listBeans, finalI, view));
                        }
                        // The add tile is appended after the managers even when the list is empty,
                        // and shows only an icon.
                        CircleManagerItemBinding addManager = CircleManagerItemBinding.inflate(getLayoutInflater(), binding.flowGroup, false);
                        binding.flowGroup.addView(addManager.getRoot());
                        addManager.ivAvatar.setImageResource(R.mipmap.add_manager_ic2);
                        addManager.tvName.setVisibility(View.GONE);
                        addManager.getRoot().setOnClickListener(this::onAddManagerClick);
                        // The remove tile appears only when at least one manager tile was drawn;
                        // unlike the add tile it does not hide its name view.
                        if (listBeans.size() > 0) {
                            CircleManagerItemBinding removeManager = CircleManagerItemBinding.inflate(getLayoutInflater(), binding.flowGroup, false);
                            binding.flowGroup.addView(removeManager.getRoot());
                            removeManager.ivAvatar.setImageResource(R.mipmap.remove_manager_ic2);
                            removeManager.getRoot().setOnClickListener(this::onRemoveManagerClick);
                        }
                    }

                    private void onMemberClick(List<CircleInfoApi.Bean.MemberListBean> listBeans, int index, View view) {
                        Intent intent = new Intent(getContext(), UserHomeActivity.class);
                        // The user id is sent as a String under USER_ID.
                        intent.putExtra("USER_ID", "" + listBeans.get(index).getUserId());
                        getContext().startActivity(intent);
                    }

                    private void onAddManagerClick(View view) {
                        Intent intent = new Intent(getContext(), CircleEditManagerActivity.class);
                        // Type 1 here and type 2 in the remove handler tell the same screen which
                        // mode to open; both carry circleId.
                        intent.putExtra("type", 1);
                        intent.putExtra("circleId", circleId);
                        startActivity(intent);
                    }

                    private void onRemoveManagerClick(View view) {
                        Intent intent = new Intent(getContext(), CircleEditManagerActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("circleId", circleId);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void initView() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public View createContentView() {
        binding = CircleSetManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only this message reloads the tiles.
        if (event.message.equals("edit_manager_success")) {
            loadManagers();
        }
    }
}
