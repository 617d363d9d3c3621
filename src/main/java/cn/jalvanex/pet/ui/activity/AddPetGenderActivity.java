/*
 * The final add-pet step. It reads every value gathered by the earlier screens from its intent,
 * and a tap on one gender option sends a PetEditApi POST with the name, image file, pet type,
 * family id, variety and gender. On success it waits 1600 ms, then opens PetPageActivity for the
 * returned pet with the user id read from the stored user info, and hands HomeActivity and
 * PetPageActivity to ActivityManager2. A loading dialog stays up from the request until failure or
 * the end of that delay.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.AddPetGenderActivityBinding;
import cn.jalvanex.pet.manager.ActivityManager2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetEditApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserInfoModel;

import app.util2.StringUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;

import java.io.File;

public final class AddPetGenderActivity extends BaseActivity {

    private String name;
    private String imgPath;
    private String varieties;
    private String varietiesName;
    private String typeId;
    private String typeName;
    private long familyId;
    private AddPetGenderActivityBinding binding;

    /**
     * The success callback uses this handler to delay navigation after the server responds.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };

    @Override
    public void initData() {
        name = getIntent().getStringExtra("name");
        imgPath = getIntent().getStringExtra("imgPath");
        // varieties carries the pet_id chosen on the varieties screen, and is sent as the pet
        // type; type_id is sent as the variety.
        varieties = getIntent().getStringExtra("varieties");
        varietiesName = getIntent().getStringExtra("varieties_name");
        typeId = getIntent().getStringExtra("type_id");
        typeName = getIntent().getStringExtra("type_name");
        // A missing family id becomes 0 and is later sent as the string "0".
        familyId = getIntent().getLongExtra("familyId",0);
    }

    @Override
    public void initView() {
        setOnClickListener(R.id.tvBoy, R.id.tvGirl);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Gender code 1 for the boy option and 2 for the girl option; any other id returns early,
        // so no request is sent.
        int isMale = 0;
        if (view.getId() == R.id.tvBoy) {
            isMale = 1;
        }else if(view.getId() == R.id.tvGirl) {
            isMale = 2;
        }else {
            return;
        }
        editPet(isMale);
        // Both options are disabled once a request is sent, so a second tap cannot submit the pet
        // twice; nothing in this class enables them again.
        binding.tvBoy.setEnabled(false);
        binding.tvGirl.setEnabled(false);
    }

    @Override
    public View createContentView() {
        binding = AddPetGenderActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * imgPath must be non-null here, because new File(null) throws a NullPointerException before
     * any request is built.
     */
    private void editPet(int is_male){
        showDialog();
        // 添加宠物
        PostRequest httpRequest = EasyHttp.post(this).api(new PetEditApi()
                .setName(name)
                .setImage(new File(imgPath))
                .setPetType(varieties)
                .setFamilyId(familyId+"")
                .setVariety(typeId)
                .setGender(is_male));
        HttpCallback<HttpData<PetEditApi.Bean>> petUpdateBeanHttpCallback = new HttpCallback<HttpData<PetEditApi.Bean>>(this) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // On failure only the loading dialog is hidden, and the user stays on this screen.
                hideDialog();
            }
            @Override
            public void onSucceed(HttpData<PetEditApi.Bean> petUpdateBeanHttpData) {
               // The dialog is hidden and navigation happens 1600 ms after success, not
               // immediately.
               handler.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       hideDialog();
                       // The user info is decoded with Gson from MMKV under "user_info", and only
                       // its user_id is forwarded to the pet page.
                       UserInfoModel userInfoModel = (UserInfoModel) StringUtils.decodeFromMmkv("user_info",new Gson(),UserInfoModel.class);
                       // 跳转到宠物主页
                       Intent intent = new Intent(getActivity(), PetPageActivity.class);
                       intent.putExtra("petId",petUpdateBeanHttpData.getData().getPetId());
                       intent.putExtra("petName",petUpdateBeanHttpData.getData().getName());
                       intent.putExtra("petAvatar",petUpdateBeanHttpData.getData().getAvatar());
                       intent.putExtra("petGender",petUpdateBeanHttpData.getData().getGender());
                       intent.putExtra("userId",userInfoModel.user_id);
                       startActivity(intent);
                       // Runs only after the pet page has been started.
                       ActivityManager2.getInstance().finishAllActivities(HomeActivity.class,PetPageActivity.class);
                   }
               },1600L);

            }
        };
        httpRequest.request(petUpdateBeanHttpCallback);

    }

}
