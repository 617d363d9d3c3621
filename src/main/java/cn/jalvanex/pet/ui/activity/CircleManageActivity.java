package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.pet.core.base.BaseActivity;
import app.ui.binding.CircleManageBinding;
import app.pet.core.ui.adapter.ApplyAdapter;
import app.ui.adapter.CircleMemberAdapter;
import app.pet.dialog.ConfirmDialog;
import app.pet.core.image.glide.ImageLoader;
import app.pet.core.aop.SingleClick;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.api.CircleJoinApi;
import cn.jalvanex.pet.http.api.CircleOutApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;

import d.g.a.s.h_2;
import d.g.a.s.r.d.e0;
import d.g.a.s.r.d.l_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.n.k_2;
import d.u.a.b.d.a.f_2;

import m.c.a.c_2;
import m.c.a.m_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子管理
 */
public final class CircleManageActivity extends BaseActivity {

    /**
     * Screen for one circle: shows its info and, for a member whose user type is 1 or 2, the
     * join-request tools; the edit button's text also decides what a click on it does.
     */
    private CircleManageBinding binding;
    private CircleInfoApi.Bean.CircleInfoBean circleInfo;
    private int addType;
    /**
     * Read from the "circleId" intent extra in initView; 0 when the extra is absent.
     */
    private long circleId;
    private ApplyAdapter applyAdapter;
    private CircleMemberAdapter managerAdapter, latestMemberAdapter;

    @Override
    public void initData() {
        // initView runs before this, so circleId and both member adapters are already set when the
        // request goes out.
        loadCircleInfo();
        binding.refreshLayout.w0(false);
        binding.refreshLayout.a0(this::onRefresh);
    }

    private void onRefresh(f_2 refreshLayout) {
        loadCircleInfo();
        // Ends the pull-to-refresh at once instead of waiting for the reload, which finishes later
        // on its own.
        refreshLayout.R();
    }

    private void loadCircleInfo() {
        ((k_2) b_2.j(this).a(new CircleInfoApi().setCircleId(circleId)))
                .s(new a_2<HttpData<CircleInfoApi.Bean>>(this) {
                    @Override
                    public void I(HttpData<CircleInfoApi.Bean> data) {
                        // Every value below comes from this bean, so onClick and joinCircle read
                        // the addType of the last successful load.
                        circleInfo = data.getData().getCircleInfo();
                        addType = circleInfo.getAdd_type();
                        ImageLoader.with(getContext())
                                .q(circleInfo.getAvatar())
                                .J0(new h_2<>(
                                        new l_2(),
                                        new e0((int) getResources().getDimension(R.dimen.dp_10))))
                                .k1(binding.avatar);
                        binding.nameText.setText(circleInfo.getCircle_name());
                        // getCircle_desc() is called on the result without a null check, so a
                        // missing description would throw here rather than hide the view.
                        binding.descriptionText.setVisibility(circleInfo.getCircle_desc().equals("") ? View.GONE : View.VISIBLE);
                        binding.descriptionText.setText(circleInfo.getCircle_desc());
                        StringBuilder str = new StringBuilder("圈友 ");
                        str.append(circleInfo.getPeople_count());
                        str.append("  帖子 ")
                        .append(circleInfo.getMedia_count());
                        binding.countText.setText(str.toString());
                        // is_join 1 means joined, 0 hides the edit button and shows the stay
                        // button, and any other value offers "加入". The button text set here is
                        // what onClick later compares against.
                        if (circleInfo.getIs_join() == 1) { // 已加入
                            if (circleInfo.getUser_type() == 1) { // 管理员
                                setTitle("圈子管理");
                                binding.typeButton.setText("管理");
                                binding.editButton.setText("已加入");
                                binding.typeButton.setVisibility(View.VISIBLE);
                                binding.toolContainer.setVisibility(View.VISIBLE);
                                // The boolean passed to ApplyAdapter is false for a manager (type
                                // 1) and true for the owner (type 2); the rest of the arguments
                                // are the same.
                                applyAdapter = new ApplyAdapter(getContext(), false, circleId, circleInfo.getApply_count());
                                binding.toolList.setAdapter(applyAdapter);
                            }
                            else if (circleInfo.getUser_type() == 2) { // 圈主
                                setTitle("圈子管理");
                                binding.typeButton.setText("圈主");
                                binding.editButton.setText("编辑");
                                binding.typeButton.setSelected(true);
                                binding.typeButton.setVisibility(View.VISIBLE);
                                binding.toolContainer.setVisibility(View.VISIBLE);
                                applyAdapter = new ApplyAdapter(getContext(), true, circleId, circleInfo.getApply_count());
                                binding.toolList.setAdapter(applyAdapter);
                            }
                            else if (circleInfo.getUser_type() == 0) {
                                binding.editButton.setText("已加入");
                            }
                        }
                        else if (circleInfo.getIs_join() == 0) {
                            binding.editButton.setVisibility(View.GONE);
                            binding.stayButton.setVisibility(View.VISIBLE);
                        }
                        else {
                            binding.editButton.setText("加入");
                        }
                        // Counts come from the response fields, not from the sizes of the lists
                        // passed to the adapters below.
                        binding.managerCountText.setText(new StringBuilder("管理员（").append(data.getData().getManageCount()).append("）").toString());
                        binding.memberCountText.setText(new StringBuilder("最新成员（").append(data.getData().getMemberCount()).append("）").toString());
                        managerAdapter.setData(data.getData().getManageList());
                        latestMemberAdapter.setData(data.getData().getMemberList());
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvEdit) {
            // Branches compare the visible button text, so any text set elsewhere, such as "审核中",
            // matches no branch and the click does nothing.
            if (("" + binding.editButton.getText()).equals("编辑")) {
                Intent intent = new Intent(this, CircleCreateActivity.class);
                // Passes the whole circle bean to the edit screen.
                intent.putExtra("circleInfo", circleInfo);
                startActivity(intent);
            }
            else if (("" + binding.editButton.getText()).equals("已加入")) {
                new ConfirmDialog.Builder(this)
                        .I(false)
                        .setTitle(null)
                        .setMessage("确定退出该圈子？")
                        .setCancelText("再想想")
                        .setConfirmText("退出")
                        .setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(d.n.b.f_2 dialog) {
                                // The quit request is only sent, so the dialog closes before the
                                // server answers.
                                requestQuit();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(d.n.b.f_2 dialog) {
                                dialog.dismiss();
                            }
                        })
                        .e0();
            }
            else if (("" + binding.editButton.getText()).equals("加入")) {
                // With add type 0 the join is sent with no reason and no dialog; any other type
                // first asks for a written reason.
                if (addType == 0) {
                    joinCircle(null);
                    return;
                }
                new d.n.b.f_2.b_2<>(this)
                        .K(R.layout.apply_join_circle_dialog)
                        .I(false)
                        .S(R.id.tv_ui_cancel, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .S(R.id.tv_ui_confirm, (dialog, view) -> {
                            submitApplyReason(dialog, (TextView) view);
                        })
                        .e0();
            }
        }
    }

    private void requestQuit() {
        ((k_2) b_2.j(this).a(new CircleOutApi().setCircle_id(circleId)))
                .s(new a_2<HttpData<Void>>(this) {
                    @Override
                    public void I(HttpData<Void> data) {
                        // After a quit this screen itself does not reload; the "update_circle"
                        // event is sent through the default bus and is not one that onMessageEvent
                        // here reloads on.
                        d.e.a.a.a_2.q0("update_circle", c_2.f());
                    }
                });
    }

    private void submitApplyReason(d.n.b.f_2 dialog, TextView view) {
        EditText etContent = dialog.findViewById(R.id.etContent);
        // Concatenating with "" makes a null text compare as "null", so only an empty field is
        // rejected.
        if (("" + etContent.getText()).equals("")) {
            showToast("请填写申请理由");
            return;
        }
        joinCircle("" + etContent.getText());
        dialog.dismiss();
    }

    private void joinCircle(String applyRemark) {
        ((k_2) b_2.j(this).a(new CircleJoinApi().setCircleId(circleId).setApplyRemark(applyRemark)))
                .s(new a_2<HttpData<Void>>(this) {
                    @Override
                    public void I(HttpData<Void> data) {
                        // Uses the add type from the last load: type 0 joins at once and the
                        // button becomes "已加入"; otherwise the request waits for approval.
                        if (addType == 0) {
                            binding.editButton.setText("已加入");
                        }
                        else {
                            binding.editButton.setText("审核中");
                            showToast("提交成功，等待审核");
                        }
                        d.e.a.a.a_2.q0("update_circle", c_2.f());
                    }
                });
    }

    @Override
    public void initView() {
        circleId = getIntent().getLongExtra("circleId", 0);
        managerAdapter = new CircleMemberAdapter(getContext());
        binding.managerList.setAdapter(managerAdapter);
        latestMemberAdapter = new CircleMemberAdapter(getContext());
        binding.memberList.setAdapter(latestMemberAdapter);
        // Only the edit button is routed to onClick.
        setClickIds(R.id.tvEdit);
        // Registers with the default bus; onDestroy unregisters, so both must stay paired.
        c_2.f().v(this);
    }

    @Override
    public View inflateLayout() {
        binding = CircleManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c_2.f().A(this);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reloads only after edits that change the circle's info or its managers.
        if (event.message.equals("circle_edit_success") ||
                event.message.equals("edit_manager_success") ||
                event.message.equals("circle_transfer_success")) {
            loadCircleInfo();
        }
    }
}
