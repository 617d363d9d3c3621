/*
 * Shows an invitation to raise a pet jointly with its owner and lets the invited user accept it.
 * initView reads the pet, owner and inviter ids from the launching Intent, initData loads the
 * cached user, and loadPetData then fetches the invitation details to fill the header, pet card
 * and button state. Clicking accept posts to pet/acceptJointly, and AcceptCallback updates the
 * button and shows a success dialog; the detail button opens PetPageActivity. The binding made in
 * createContentView and the petData field are shared with AcceptCallback through the two static
 * getters.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.PetRaiseActivityBinding;
import app.image.loader.ImageLoader;
import app.ui.span.text.PetNameSpan;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetRaiseApi;
import cn.jalvanex.pet.http.api.PetRaiseDataApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.tencent.mmkv.MMKV;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/******************************************************************************
 * 和多个主人一起养宠物页面
 ******************************************************************************/
public final class PetRaiseActivity extends BaseActivity {
    private PetRaiseActivityBinding binding;
    /**
     * Ids from the launching Intent; each is 0 when its extra is missing.
     */
    private long petId;
    private long petOwnerId;
    private long inviteUserId;
    /**
     * Parsed in initData from the cache and compared with petOwnerId to choose which button state
     * to show.
     */
    private UserInfoModel userInfo;
    /**
     * Set only when loadPetData succeeds; AcceptCallback reads it through getPetData, so it is
     * null until then.
     */
    private PetRaiseDataApi.Bean petData;

    /**
     * Static accessors take the activity as an argument so AcceptCallback can reach its private
     * binding and pet data.
     */
    public static PetRaiseActivityBinding getBinding(PetRaiseActivity activity) {
        return activity.binding;
    }

    public static PetRaiseDataApi.Bean getPetData(PetRaiseActivity activity) {
        return activity.petData;
    }

    @Override
    public void initView() {
        petId = getIntent().getLongExtra("petId", 0);
        petOwnerId = getIntent().getLongExtra("petOwnerId", 0);
        inviteUserId = getIntent().getLongExtra("inviteUserId", 0);
        // The transparent highlight plus LinkMovementMethod let the clickable pet-name span
        // appended in loadPetData respond to taps.
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);//设置点击后的颜色为透明
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(R.id.btnAccept, R.id.btn_pet_detail);
    }

    @Override
    public void initData() {
        //从缓存获取用户信息
        String userInfoString = MMKV.defaultMMKV().decodeString("user_info", "");
        // Only a non-empty cached string is parsed with Gson; otherwise userInfo stays null.
        if (!TextUtils.isEmpty(userInfoString)) {
            userInfo = new Gson().fromJson(userInfoString, UserInfoModel.class);
        }
        // Runs after userInfo is set because the button state chosen on success compares the user
        // against petOwnerId.
        loadPetData();
    }

    private void loadPetData() {
        // Requests the invitation for this owner, inviter and pet; all UI below is filled only
        // when the request succeeds.
        EasyHttp.post(this).api(new PetRaiseDataApi().setOwnerUserId(petOwnerId).setInviteUserId(inviteUserId).setPetId(petId)).request(new HttpCallback<HttpData<PetRaiseDataApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<PetRaiseDataApi.Bean> data) {
                petData = data.getData();
                binding.tvName.setText(petData.getOwnerNickname());
                ImageLoader.with(binding.getRoot()).load(petData.getOwnerAvatar()).circleCrop()
                        .error(getResources().getDrawable(R.drawable.ic_user_head))
                        .into(binding.ivAvatar);

                // The pet name is built as a styled span from the pet id, pet name and owner id,
                // then appended to tvContent's existing text.
                CharSequence content = new PetNameSpan(new PetBean(petId, petData.getPetName()), petOwnerId).buildSpan(getContext());
                binding.tvContent.getEditableText().append(content);

                ImageLoader.with(binding.getRoot()).load(petData.getPetAvatar()).circleCrop()
                        .error(getResources().getDrawable(R.drawable.loading_ic))
                        .into(binding.ivPet);
                binding.tvPetName.setText(petData.getPetName());
                // Age and owner count are joined with their units, e.g. age 3 gives "3岁" and count
                // 2 gives "2个主人".
                binding.tvPetYear.setText(petData.getPetAge() + "岁");
                // Gender 1 picks the boy icon; any other value picks the girl icon.
                binding.ivPetSex.setImageResource(petData.getPetGender() == 1 ? R.mipmap.pet_gender_boy_ic : R.mipmap.pet_gender_girl_ic);
                binding.tvMasterNum.setText(petData.getPetOwnCount() + "个主人");
                // Status 0 means the invitation is still pending. The owner sees a disabled
                // "waiting" button and anyone else gets the accept button. userInfo is null when
                // no cached "user_info" string exists, and then the user is treated as not the owner.
                if (petData.getPetIsAccept() == 0) {
                    //等待接受邀请
                    if (userInfo != null && userInfo.user_id == petOwnerId) {
                        binding.btnAccept.setVisibility(View.VISIBLE);
                        binding.btnAccept.setSelected(true);
                        binding.btnAccept.setText("等待对方接受邀请");
                        binding.btnAccept.setClickable(false);
                    } else {
                        binding.btnAccept.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Invitation already accepted: the owner sees the separate accept view, while
                    // others see the button locked as already accepted.
                    if (userInfo != null && userInfo.user_id == petOwnerId) {
                        binding.accept.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnAccept.setVisibility(View.VISIBLE);
                        binding.btnAccept.setSelected(true);
                        binding.btnAccept.setText("已接受邀请");
                        binding.btnAccept.setClickable(false);
                    }
                }
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                // The accept request sends petOwnerId as the invite user id; the activity itself
                // is also passed to AcceptCallback as the HttpCallback listener.
                EasyHttp.post(this).api(new PetRaiseApi("pet/acceptJointly").setPetId(petId).setInviteUserId(petOwnerId))
                        .request(new AcceptCallback(this, this));
                break;
            case R.id.btn_pet_detail:
                // Opens the pet page with the pet id, and the owner id under the userId key.
                Intent intent = new Intent(view.getContext(), PetPageActivity.class);
                intent.putExtra("petId", petId);
                intent.putExtra("userId", petOwnerId);
                this.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public View createContentView() {
        // The binding is created here and must exist before initView and loadPetData use it.
        binding = PetRaiseActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
