/*
 * Lists the user's pets page by page, with a footer row that opens a bottom dialog for adding a
 * pet or searching for one. Pages are chained through nextToken: an empty token means the next
 * load replaces the list, and a non-empty one means it appends. loadFamilyId fetches the user
 * record separately, only to keep the first family's id, which is passed to AddPetNameActivity. An
 * EventBus "pet_update" message reloads the list from the first page.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.base.BaseActivity;
import app.ui.binding.MyPetAddFooterBinding;
import app.ui.binding.PetManagementActivityBinding;
import app.ui.adapter.PetListAdapter;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.MyPetApi;
import cn.jalvanex.pet.http.api.UserInfoApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.PetFamilyModel;
import cn.jalvanex.pet.http.model.UserDataModel;

import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.ThreadMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 宠物信息管理
 */
public class PetManagementActivity extends BaseActivity {

    private PetManagementActivityBinding binding;
    private PetListAdapter adapter;
    private String nextToken = "";

    @Override
    public View createContentView() {
        binding = PetManagementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        adapter = new PetListAdapter(this);
        binding.petList.setAdapter(adapter);
        // The footer is inflated against the list without being attached, because addFooterView
        // attaches it.
        MyPetAddFooterBinding footBinding = MyPetAddFooterBinding.inflate(getLayoutInflater(), binding.petList, false);
        binding.petList.addFooterView(footBinding.getRoot());
        footBinding.getRoot().setOnClickListener(v -> showAddPetDialog(v));
        // Registration is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }
    @Override
    public void initData() {
        // Both requests run independently, so familyId stays 0 until the user info response
        // arrives.
        loadPets();
        loadFamilyId();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Resetting the token makes loadPets clear the list and start again from the first
                // page.
                nextToken = "";
                refreshLayout.setEnableLoadMore(true);
                loadPets();
                // The refresh indicator is closed at once, without waiting for the response.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // An empty token here means the last page has already arrived, so load more is
                // turned off rather than requested again.
                if(nextToken.equals("")){
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    loadPets();
                }
            }
        });
    }

    private void loadPets() {
        EasyHttp.post(this).api(new MyPetApi().setNextToken(nextToken)).request(new HttpCallback<HttpData<MyPetApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<MyPetApi.Bean> data) {
                if(nextToken.equals("")){
                    adapter.clearData();
                }
                nextToken = data.getData().getNextToken();
                adapter.addData(data.getData().getRows());
                // Load more stays enabled only while the server returns a non-empty token for the
                // next page.
                binding.refreshLayout.setEnableLoadMore(!nextToken.equals(""));
            }
        });
    }

    /**
     * Id of the first family in the user record; it stays 0 if there is no token, no family, or
     * the response has not arrived yet.
     */
    private long familyId = 0;

    private void openAddPet(BaseDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(PetManagementActivity.this, AddPetNameActivity.class);
        // AddPetNameActivity receives the id under "familyId", which is 0 in those cases.
        intent.putExtra("familyId",familyId);
        startActivity(intent);
    }

    private void openSearchPage(BaseDialog dialog, View v) {
        dialog.dismiss();
        startActivity(PetSearchActivity.class);
    }

    private void showAddPetDialog(View v) {
        final BaseDialog.Builder builder = new BaseDialog.Builder<>(PetManagementActivity.this).setContentView(R.layout.add_pet_dialog);
        builder.setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.tvAddPet,(dialog, view) -> openAddPet(dialog, view))
                .setOnClickListener(R.id.tvSearchPet,(dialog, view) -> openSearchPage(dialog, view))
                .setOnClickListener(R.id.tvCancel,(dialog, view) -> dialog.dismiss())
                .show();
    }

    public void loadFamilyId() {
        String token = MMKV.defaultMMKV().decodeString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        EasyHttp.post(this).api(new UserInfoApi()).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                UserDataModel dataModel = data.getData();
                List<PetFamilyModel> families = dataModel.pet_family;
                // An empty family list leaves familyId unchanged, and a null first entry is
                // skipped.
                if (families.size() > 0) {
                    PetFamilyModel familiesModel = families.get(0);
                    if (familiesModel != null) {
                        familyId = familiesModel.family_id;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Resetting the token first makes the reload replace the list instead of appending to it.
        if(event.message.equals("pet_update")){
            nextToken = "";
            loadPets();
        }
    }
}
