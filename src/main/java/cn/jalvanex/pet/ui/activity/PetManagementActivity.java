package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.pet.core.base.BaseActivity;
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

import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;
import d.u.a.b.d.d.h_2;

import java.util.List;

import m.c.a.c_2;
import m.c.a.m_2;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.ThreadMode;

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
        MyPetAddFooterBinding footBinding = MyPetAddFooterBinding.inflate(getLayoutInflater(), binding.petList, false);
        binding.petList.addFooterView(footBinding.getRoot());
        // The footer stays below the last pet, so the add entry is always reached by scrolling to
        // the end.
        footBinding.getRoot().setOnClickListener(v -> showAddPetDialog(v));
        c_2.f().v(this);
    }
    @Override
    public void initData() {
        loadPets();
        loadFamilyId();
        binding.refreshLayout.r0(new h_2() {
            @Override
            public void F(@NonNull @NotNull d.u.a.b.d.a.f_2 refreshLayout) {
                // Reset before loading so loadPets clears the list and fetches the first page.
                nextToken = "";
                refreshLayout.w0(true);
                loadPets();
                refreshLayout.R();
            }

            @Override
            public void l0(@NonNull @NotNull d.u.a.b.d.a.f_2 refreshLayout) {
                refreshLayout.h();
                // An empty token means the last page was already loaded, so load-more is turned
                // off instead of asking again.
                if(nextToken.equals("")){
                    refreshLayout.w0(false);
                }else{
                    loadPets();
                }
            }
        });
    }

    private void loadPets() {
        b_2.j(this).a(new MyPetApi().setNextToken(nextToken)).s(new a_2<HttpData<MyPetApi.Bean>>(this) {
            @Override
            public void I(HttpData<MyPetApi.Bean> data) {
                if(nextToken.equals("")){
                    adapter.clearData();
                }
                nextToken = data.getData().getNextToken();
                adapter.addData(data.getData().getRows());
                // Load-more stays enabled only while the server returns a non-empty next token.
                binding.refreshLayout.w0(!nextToken.equals(""));
            }
        });
    }

    /**
     * Stays 0 until loadFamilyId succeeds; a quick tap on "add pet" sends 0 to AddPetNameActivity.
     */
    private long familyId = 0;

    private void openAddPet(f_2 dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(PetManagementActivity.this, AddPetNameActivity.class);
        intent.putExtra("familyId",familyId);
        startActivity(intent);
    }

    private void openSearchPage(f_2 dialog, View v) {
        dialog.dismiss();
        startPage(PetSearchActivity.class);
    }

    private void showAddPetDialog(View v) {
        final f_2.b_2 builder = new f_2.b_2<>(PetManagementActivity.this).K(R.layout.add_pet_dialog);
        builder.M(Gravity.BOTTOM)
                .S(R.id.tvAddPet,(dialog, view) -> openAddPet(dialog, view))
                .S(R.id.tvSearchPet,(dialog, view) -> openSearchPage(dialog, view))
                .S(R.id.tvCancel,(dialog, view) -> dialog.dismiss())
                .e0();
    }

    public void loadFamilyId() {
        String token = MMKV.defaultMMKV().decodeString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        b_2.j(this).a(new UserInfoApi()).s(new a_2<HttpData<UserDataModel>>(this) {
            @Override
            public void I(HttpData<UserDataModel> data) {
                UserDataModel dataModel = data.getData();
                List<PetFamilyModel> families = dataModel.pet_family;
                // The first family in the response is the one new pets are added to.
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
        c_2.f().A(this);
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.message.equals("pet_update")){
            // A pet change reloads from the first page, so the list is rebuilt, not appended to.
            nextToken = "";
            loadPets();
        }
    }
}
