/*
 * Shows one circle's profile, counts, manager list and newest members, and lets the viewer edit,
 * quit or join it. loadCircleInfo is the single path that fetches the circle by circleId and
 * repaints the page. It reruns on pull-to-refresh, after a quit, and on three bus messages. The
 * visible label of tvEdit doubles as the page state: onClick reads it to choose between opening
 * the editor, confirming a quit or joining, and the join and quit callbacks rewrite it. initView
 * has to run before any load, since it sets circleId and the two member adapters that the response
 * fills.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.ui.binding.CircleManageBinding;
import app.ui.adapter.CircleManageToolsAdapter;
import app.ui.adapter.CircleMemberAdapter;
import app.pet.dialog.ConfirmDialog;
import app.image.loader.ImageLoader;
import cn.jalvanex.pet.aop.SingleClick;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.api.CircleJoinApi;
import cn.jalvanex.pet.http.api.CircleOutApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import com.hjq.base.BaseDialog;
import app.util2.StringUtils;

/**
 * 圈子管理
 */
public final class CircleManageActivity extends BaseActivity {

    private CircleManageBinding binding;
    /**
     * Latest circle record from the server; null until the first load succeeds, and passed whole
     * to the editor when the label reads 编辑.
     */
    private CircleInfoApi.Bean.CircleInfoBean circleInfo;
    /**
     * Copied from the circle's add_type on each load; 0 joins directly with no reason, and any
     * other value opens the reason dialog and leads to the 审核中 label.
     */
    private int addType;
    /**
     * Taken from the "circleId" extra, 0 when absent, and sent with every request on this screen.
     */
    private long circleId;
    private CircleManageToolsAdapter applyAdapter;
    private CircleMemberAdapter managerAdapter, latestMemberAdapter;

    @Override
    public void initData() {
        loadCircleInfo();
        // There is no paging: load-more is off and a pull reloads the whole circle.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadCircleInfo();
        // The spinner is stopped as soon as the request is sent, not when its response arrives.
        refreshLayout.finishRefresh();
    }

    private void loadCircleInfo() {
        EasyHttp.post(this).api(new CircleInfoApi().setCircleId(circleId))
                .request(new HttpCallback<HttpData<CircleInfoApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CircleInfoApi.Bean> data) {
                        // Each success replaces the stored record and addType, so later clicks act
                        // on the newest data.
                        circleInfo = data.getData().getCircleInfo();
                        addType = circleInfo.getAdd_type();
                        ImageLoader.with(getContext())
                                .load(circleInfo.getAvatar())
                                .transform(new MultiTransformation<>(
                                        new CenterCrop(),
                                        new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                .into(binding.ivAvatar);
                        binding.tvName.setText(circleInfo.getCircle_name());
                        // An empty description hides the line instead of leaving a blank gap.
                        binding.tvDes.setVisibility(circleInfo.getCircle_desc().equals("") ? View.GONE : View.VISIBLE);
                        binding.tvDes.setText(circleInfo.getCircle_desc());
                        // Builds a label like "圈友 12  帖子 5" for 12 members and 5 posts, with two
                        // spaces before the post count.
                        StringBuilder countText = new StringBuilder("圈友 ");
                        countText.append(circleInfo.getPeople_count());
                        countText.append("  帖子 ")
                        .append(circleInfo.getMedia_count());
                        binding.tvCount.setText(countText.toString());
                        // is_join 1 shows role-specific controls, 0 hides the action button and
                        // shows tvStay instead, and any other value offers joining.
                        if (circleInfo.getIs_join() == 1) { // 已加入
                            if (circleInfo.getUser_type() == 1) { // 管理员
                                setTitle("圈子管理");
                                binding.tvType.setText("管理");
                                binding.tvEdit.setText("已加入");
                                binding.tvType.setVisibility(View.VISIBLE);
                                binding.llMangeTool.setVisibility(View.VISIBLE);
                                // Admins and owners both get the tools list with the pending
                                // application count; the flag passed is false here and true in the
                                // owner branch.
                                applyAdapter = new CircleManageToolsAdapter(getContext(), false, circleId, circleInfo.getApply_count());
                                binding.rvTool.setAdapter(applyAdapter);
                            }
                            else if (circleInfo.getUser_type() == 2) { // 圈主
                                setTitle("圈子管理");
                                binding.tvType.setText("圈主");
                                binding.tvEdit.setText("编辑");
                                // Only the owner branch marks the role tag selected and labels the
                                // button 编辑, which is what lets onClick open the editor.
                                binding.tvType.setSelected(true);
                                binding.tvType.setVisibility(View.VISIBLE);
                                binding.llMangeTool.setVisibility(View.VISIBLE);
                                applyAdapter = new CircleManageToolsAdapter(getContext(), true, circleId, circleInfo.getApply_count());
                                binding.rvTool.setAdapter(applyAdapter);
                            }
                            else if (circleInfo.getUser_type() == 0) {
                                // A plain member gets only the 已加入 label, which onClick turns into
                                // a quit prompt.
                                binding.tvEdit.setText("已加入");
                            }
                        }
                        else if (circleInfo.getIs_join() == 0) {
                            binding.tvEdit.setVisibility(View.GONE);
                            binding.tvStay.setVisibility(View.VISIBLE);
                        }
                        else {
                            binding.tvEdit.setText("加入");
                        }
                        // Section headers use the server's counts, e.g. 管理员（3）, not the size of
                        // the lists set below.
                        binding.tvManagerCount.setText(new StringBuilder("管理员（").append(data.getData().getManageCount()).append("）").toString());
                        binding.tvMemberCount.setText(new StringBuilder("最新成员（").append(data.getData().getMemberCount()).append("）").toString());
                        // Both adapters are created in initView; a response handled before then
                        // would find them null.
                        managerAdapter.setData(data.getData().getManageList());
                        latestMemberAdapter.setData(data.getData().getMemberList());
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvEdit) {
            // The button text is the only state read here; prefixing "" turns the CharSequence
            // into a String for equals. A label such as 审核中 matches no branch, so the click does
            // nothing.
            if (("" + binding.tvEdit.getText()).equals("编辑")) {
                Intent intent = new Intent(this, CircleCreateActivity.class);
                intent.putExtra("circleInfo", circleInfo);
                startActivity(intent);
            }
            else if (("" + binding.tvEdit.getText()).equals("已加入")) {
                new ConfirmDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle(null)
                        .setMessage("确定退出该圈子？")
                        .setCancel("再想想")
                        .setConfirm("退出")
                        .setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The quit request is started and the dialog closed at once,
                                // without waiting for the server.
                                requestQuit();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
            else if (("" + binding.tvEdit.getText()).equals("加入")) {
                // When addType is 0 the join goes straight through with a null remark and no
                // dialog.
                if (addType == 0) {
                    joinCircle(null);
                    return;
                }
                new BaseDialog.Builder<>(this)
                        .setContentView(R.layout.apply_join_circle_dialog)
                        .setCanceledOnTouchOutside(false)
                        .setOnClickListener(R.id.tv_ui_cancel, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .setOnClickListener(R.id.tv_ui_confirm, (dialog, view) -> {
                            // The confirm handler checks and sends the reason itself; the dialog
                            // stays open if the field is empty.
                            submitApplyReason(dialog, (TextView) view);
                        })
                        .show();
            }
        }
    }

    /**
     * Asks the server to remove the viewer from circleId; all UI changes happen only on success.
     */
    private void requestQuit() {
        EasyHttp.post(this).api(new CircleOutApi().setCircle_id(circleId))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // After a quit the button offers joining again and this screen reloads;
                        // the "update_circle" event is sent through the default bus and is not one
                        // that onMessageEvent here reloads on.
                        binding.tvEdit.setText("加入");
                        loadCircleInfo();
                        StringUtils.postMessageEvent("update_circle", EventBus.getDefault());
                    }
                });
    }

    /**
     * Reads etContent from the given dialog; an empty entry shows a toast and returns, otherwise
     * the text becomes the join remark and the dialog closes right after the request is sent.
     */
    private void submitApplyReason(BaseDialog dialog, TextView view) {
        EditText etContent = dialog.findViewById(R.id.etContent);
        if (("" + etContent.getText()).equals("")) {
            toast("请填写申请理由");
            return;
        }
        joinCircle("" + etContent.getText());
        dialog.dismiss();
    }

    /**
     * Sends the join with a remark, null for direct joins, then relabels the button from addType
     * and posts update_circle on the default bus.
     */
    private void joinCircle(String applyRemark) {
        EasyHttp.post(this).api(new CircleJoinApi().setCircleId(circleId).setApplyRemark(applyRemark))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // addType 0 gives 已加入; otherwise the label becomes 审核中, which onClick
                        // ignores. Unlike a quit, no reload follows, so the counts on screen stay
                        // as they were.
                        if (addType == 0) {
                            binding.tvEdit.setText("已加入");
                        }
                        else {
                            binding.tvEdit.setText("审核中");
                            toast("提交成功，等待审核");
                        }
                        StringUtils.postMessageEvent("update_circle", EventBus.getDefault());
                    }
                });
    }

    @Override
    public void initView() {
        circleId = getIntent().getLongExtra("circleId", 0);
        managerAdapter = new CircleMemberAdapter(getContext());
        binding.rvManager.setAdapter(managerAdapter);
        latestMemberAdapter = new CircleMemberAdapter(getContext());
        binding.rvMember.setAdapter(latestMemberAdapter);
        // Routes tvEdit taps into onClick, the only id it handles.
        setOnClickListener(R.id.tvEdit);
        // Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
        // the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createContentView() {
        binding = CircleManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Edits to the circle, its managers or its owner each lead to a full reload of the page.
        if (event.message.equals("circle_edit_success") ||
                event.message.equals("edit_manager_success") ||
                event.message.equals("circle_transfer_success")) {
            loadCircleInfo();
        }
    }
}
