/*
 * Shows the members of one pet family and lets the user reorder them by dragging, add a pet to the
 * family, or leave it. newInstance puts the rows, family id, user type and name into the
 * arguments. initView reads them back, fills in defaults, and connects a FamilyManagerAdapter to
 * an ItemTouchHelper. Drags are started through the ViewHolderListener callback passed to the
 * adapter. Quitting posts a refresh event once the server confirms it.
 */
package app.circle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.pet.dialog.ConfirmDialog;
import app.ui.DragCallback;
import app.ui.ViewHolderListener;
import app.ui.adapter.FamilyManagerAdapter;
import app.ui.binding.PetFamilyFragmentBinding;
import app.util2.StringUtils;

import cn.jalvanex.pet.http.api.QuitPetFamilyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.RowsModel;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.AddPetNameActivity;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 宠物家庭页（PetFamilyActivity 的一个标签页）：家庭成员列表，长按拖动排序，
 * 添加宠物、退出家庭
 */
public final class FamilyFragment extends BaseFragment<BaseActivity> implements ViewHolderListener {

    private PetFamilyFragmentBinding binding;
    private FamilyManagerAdapter adapter;
    private ItemTouchHelper touchHelper;

    private ArrayList<RowsModel> rows;
    private long familyId;
    /** 当前用户在这个家庭里的身份，"2" 为管理 */
    private String userType;
    private String name;

    /**
     * The rows travel in the arguments as a Serializable list (RowsModel is Serializable).
     */
    public static FamilyFragment newInstance(ArrayList<RowsModel> rows, long familyId, String userType, String name) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rows", rows);
        bundle.putLong("familyId", familyId);
        bundle.putString("userType", userType);
        bundle.putString("name", name);
        FamilyFragment fragment = new FamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = PetFamilyFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in initView, so this runs again for every recreated view and always starts from
            // the original arguments.
            rows = (ArrayList<RowsModel>) bundle.getSerializable("rows");
            familyId = bundle.getLong("familyId");
            userType = bundle.getString("userType");
            name = bundle.getString("name");
        }
        if (rows == null) {
            // Missing arguments leave an empty list, so the adapter never receives null rows.
            rows = new ArrayList<>();
        }
        // FamilyManagerAdapter calls equals on the user type, so a missing one is read as a member.
        if (userType == null) {
            userType = "0";
        }
        binding.rvPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FamilyManagerAdapter(rows, getContext(), familyId, this, userType);
        binding.rvPeople.setAdapter(adapter);
        // The ItemTouchHelper uses a DragCallback over the same adapter. Drags are started
        // manually in onDragStarted, which the adapter reaches through the listener passed above.
        touchHelper = new ItemTouchHelper(new DragCallback(adapter));
        touchHelper.attachToRecyclerView(binding.rvPeople);

        // The three add views share one action; tvBackFamily opens the quit confirmation.
        setOnClickListener(binding.rlAddPeople, binding.rlBottomAddPeople, binding.tvAddPeople, binding.tvBackFamily);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view == binding.rlAddPeople || view == binding.rlBottomAddPeople || view == binding.tvAddPeople) {
            // 给这个家庭添加宠物
            Intent intent = new Intent(getContext(), AddPetNameActivity.class);
            // The family id is passed as a long under "familyId".
            intent.putExtra("familyId", familyId);
            startActivity(intent);
        } else if (view == binding.tvBackFamily) {
            // The user must confirm first; only the confirm action runs onQuitConfirm.
            new ConfirmDialog.Builder(getContext())
                    .setTitle(null)
                    .setMessage("确认退出家庭" + (name == null ? "" : "「" + name + "」") + "？")
                    .setConfirm("确认")
                    .setListener(this::onQuitConfirm)
                    .show();
        }
    }

    /**
     * Quits the family as the logged-in user; PetFamilyActivity reloads its tabs on
     * "refresh_family_data".
     */
    private void onQuitConfirm(BaseDialog dialog) {
        // The signed-in user comes from the "user_info" entry that MineFragment stores as JSON
        // after loading the profile. Without it, no request is sent.
        UserInfoModel userInfo = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
        if (userInfo == null) {
            return;
        }
        // Quits the current user's own id from this fragment's family id.
        StringUtils.createDefaultInstance().api(new QuitPetFamilyApi().setQuitUserId(userInfo.user_id).setFamilyId(familyId))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        ToastUtils.show("已退出");
                        // Only a successful quit posts the refresh event. A failure just shows its
                        // message, and the list stays as it was.
                        EventBus.getDefault().post(new MessageEvent("refresh_family_data"));
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * {@link ViewHolderListener}：长按成员开始拖动排序
     */
    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        // touchHelper exists from initView on, so it is set before any view holder can call back
        // here.
        touchHelper.startDrag(viewHolder);
    }
}
