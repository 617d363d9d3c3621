/*
 * Shows a pet-family invitation opened from a conversation. It displays the inviter's profile, the
 * family's members and a join button whose label and clickability follow the invite status from
 * the server. initView reads the intent extras and starts three independent requests (profile,
 * member list and invite status), whose callbacks can finish in any order. joinDisabled is the
 * state shared between them: the status callback sets it when the button must stay inactive, and
 * the member callback, which installs the click listener, applies it again. Accepting calls
 * AgreePetFamilyApi and then reruns the status request to redraw the button.
 */
package cn.jalvanex.pet.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseActivity;
import app.ui.binding.ActivityInviteFamilyBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.PeopleAdapter;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.AgreePetFamilyApi;
import cn.jalvanex.pet.http.api.InviteJoinPetFamilyPageApi;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.api.petFamilyMemberApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.mmkv.MMKV;

import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 邀请家庭成员
 */

public class InviteFamilyActivity extends BaseActivity {
    private ActivityInviteFamilyBinding binding;
    /**
     * These come from the intent. familyId must be a decimal number, since each request parses it
     * with Long.parseLong.
     */
    private String familyId, initiateUserId;
    private String conversationId;
    /**
     * Set once the invite status says joining is no longer possible. loadFamilyMembers reads it
     * because setting a click listener makes the view clickable again.
     */
    private boolean joinDisabled;

    @Override
    public View createContentView() {
        binding = ActivityInviteFamilyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // 获取会话ID
        conversationId = getIntent().getStringExtra("conversationId");
        // A missing or empty conversation id becomes "0", so the later parse in the status check
        // always gets a number.
        if (conversationId == null){
            conversationId = "0";
        }
        if (TextUtils.isEmpty(conversationId)){
            conversationId = "0";
        }
        binding.ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        familyId = getIntent().getStringExtra("familyId");
        initiateUserId = getIntent().getStringExtra("initiateUserId");
        String name = getIntent().getStringExtra("name");
        String photo = getIntent().getStringExtra("images");
        if (!TextUtils.isEmpty(name)){
            binding.tvTitle.setText(name);
            binding.tvFamily.setText("「" + name + "」");
        }
        loadUserProfile(initiateUserId);
        loadFamilyMembers(familyId);
        // 检查并更新家庭邀请状态
        if(conversationId != null) {
            updateInviteStatus(initiateUserId,familyId,conversationId);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Builds the status query. When the cached user is the inviter, both the initiate and invite
     * user ids are the current id; otherwise only the inviter is sent. The userType in the
     * response then picks the button's text, colour and clickability.
     */
    private void updateInviteStatus(String userId, String familyId, String conversationId) {
        InviteJoinPetFamilyPageApi httpData = new InviteJoinPetFamilyPageApi()
                .setInitiateUserId(userId)
                .setFamilyId(Long.parseLong(familyId));
        // Reads the cached profile; if nothing is cached, fromJson returns null and the viewer is
        // treated as not the inviter.
        UserInfoModel userInfo = new Gson().fromJson(MMKV.defaultMMKV().decodeString("user_info", ""), UserInfoModel.class);
        // user_id is concatenated with an empty string so it can be compared as text against the
        // inviter id from the intent.
        String currentUserId = userInfo == null ? null : userInfo.user_id + "";
        // 根据发起用户ID和当前用户ID构建请求参数
        if (userId.equals(currentUserId)) {
            httpData = new InviteJoinPetFamilyPageApi()
                    .setInitiateUserId(userId)
                    .setInviteUserId(currentUserId);
        } else {
            httpData = new InviteJoinPetFamilyPageApi().setInitiateUserId(userId);
        }
        httpData = httpData.setFamilyId(Long.parseLong(familyId));
        InviteJoinPetFamilyPageApi finalPetFamily = httpData;
        EasyHttp.post(this).api(finalPetFamily)
                .request(new HttpCallback<HttpData<InviteJoinPetFamilyPageApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<InviteJoinPetFamilyPageApi.Bean> result) {
                        int userType = result.getData().getUserType();
                        List<InviteJoinPetFamilyPageApi.Member_list> member_list = result.getData().getMemberList();
                        if (result.getData().getFamilyName() != null) {
                            binding.tvTitle.setText(result.getData().getFamilyName());
                            binding.tvFamily.setText("「" + result.getData().getFamilyName() + "」");
                        }

                        // Cases that return skip the shared disabling at the end. For -1, an
                        // invitee's button is left clickable; 0 disables the button itself; 1 and
                        // unknown types change nothing. Only -1 for the inviter and 2 fall through
                        // to the shared disabling.
                        switch (userType) {
                            case -1: // 代表用户还未对邀请做出响应
                                if (userId.equals(currentUserId)) {
                                    binding.tvAdd.setText("等待对方接受邀请");
                                    binding.tvAdd.setTextColor(getResources().getColor(R.color.white));
                                    binding.tvAdd.setBackground(getResources().getDrawable(R.drawable.invite_btn_bg));
                                } else {
                                    binding.tvAdd.setText("加入家庭");
                                    binding.tvAdd.setBackground(getResources().getDrawable(R.drawable.invite_family_bg));
                                    binding.tvAdd.setClickable(true);
                                    return;
                                }
                                break;
                            case 0: // 代表用户已经同意邀请
                                if (userId.equals(currentUserId)) {
                                    binding.tvAdd.setText("对方已接受邀请");
                                } else {
                                    binding.tvAdd.setText("已接受邀请");
                                }
                                binding.tvAdd.setClickable(false);
                                joinDisabled = true;
                                binding.tvAdd.setTextColor(getResources().getColor(R.color.def_gray));
                                binding.tvAdd.setBackground(getResources().getDrawable(R.drawable.invite_btn_bg2));
                                return;
                            case 1:
                                return;
                            case 2:
                                // 查询下这个家庭的成员里面有没有会话发起者
                                boolean hasConversationId = false;
                                // Guards again in case setConversationId stored an empty value
                                // after initView.
                                if (TextUtils.isEmpty(InviteFamilyActivity.this.conversationId)) {
                                    InviteFamilyActivity.this.conversationId = "0";
                                }
                                for (InviteJoinPetFamilyPageApi.Member_list item : member_list) {
                                    // The invite counts as accepted when a member's id equals the
                                    // conversation id and that id is not the inviter's. E.g.
                                    // conversation 42, inviter 7 and members 7 and 42 give true;
                                    // conversation 7 leaves it false.
                                    if (item.getUserId() == Long.parseLong(InviteFamilyActivity.this.conversationId)) {
                                        // 有会话ID
                                        if (!InviteFamilyActivity.this.conversationId.equals(userId)){
                                            hasConversationId = true;
                                        }
                                    }
                                }
                                if (hasConversationId){
                                    binding.tvAdd.setText("对方已接受邀请");
                                    binding.tvAdd.setBackground(getResources().getDrawable(R.drawable.invite_btn_bg2));
                                }else {
                                    // 没有会话ID
                                    binding.tvAdd.setText("等待对方接受邀请");
                                    binding.tvAdd.setTextColor(getResources().getColor(R.color.white));
                                    binding.tvAdd.setBackground(getResources().getDrawable(R.drawable.invite_btn_bg));
                                }
                                break;
                            default:
                                return;
                        }
                        // 禁用按钮
                        binding.tvAdd.setClickable(false);
                        joinDisabled = true;
                    }
                });
    }

    /**
     * Fetches the inviter's profile from user/center. Avatar and nickname are applied only when
     * non-empty; otherwise the layout defaults stay.
     */
    private void loadUserProfile(String userId) {
        UserApi userApi = new UserApi("user/center");
        userApi.setToUserId(userId);
        EasyHttp.post(this)
                .api(userApi)
                .request(new HttpCallback<HttpData<UserDataModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserDataModel> data) {
                        UserDataModel result = data.getData();
                        if (result != null) {
                            UserInfoModel user = result.user;
                            if (user != null) {
                                String nickname = user.nickname;
                                String avatar = user.avatar;
                                if (!TextUtils.isEmpty(avatar)) {
                                    ImageLoader.with(InviteFamilyActivity.this)
                                            .load(avatar)
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(InviteFamilyActivity.this.getContext(), 8))))
                                            .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                                            .into(binding.ivPhoto);
                                }
                                if (!TextUtils.isEmpty(nickname)) {
                                    binding.tvNickname.setText(nickname);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fills the member list as a single-column grid and only then wires the join button, so the
     * button cannot be tapped before the members load.
     */
    private void loadFamilyMembers(String familyId) {
        petFamilyMemberApi httpData = new petFamilyMemberApi()
                .setFamilyId(Long.parseLong(familyId));
        EasyHttp.post(this).api(httpData)
                .request(new HttpCallback<HttpData<petFamilyMemberApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<petFamilyMemberApi.Bean> result) {
                        List<petFamilyMemberApi.Bean.userRowsBean> rows = result.getData().getRows();
                        binding.rvList.setLayoutManager(new GridLayoutManager(InviteFamilyActivity.this, 1));
                        PeopleAdapter petFamilyMemberAdapter = new PeopleAdapter(rows, InviteFamilyActivity.this.getContext());
                        binding.rvList.setAdapter(petFamilyMemberAdapter);
                        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 立即加入家庭
                                acceptFamilyInvite(InviteFamilyActivity.this, initiateUserId, Long.parseLong(familyId));
                            }
                        });
                        // Covers the case where the status callback ran first, since
                        // setOnClickListener has just made the button clickable again.
                        if (joinDisabled) {
                            binding.tvAdd.setClickable(false);
                        }
                    }
                });
    }

    /**
     * This static wrapper and the accessors below give outside code access to private members.
     * Each one forwards to the instance unchanged.
     */
    public static void acceptFamilyInvite(InviteFamilyActivity inviteFamilyActivity, String userId, long parseLong) {
        inviteFamilyActivity.agreeToInvite(userId,parseLong);
    }

    private void agreeToInvite(String userId, long parseLong) {
        // Posted under ApplicationLifecycle rather than this activity, so the request is not bound
        // to this screen's lifecycle. On success it shows a toast and reloads the status with the
        // current fields; on failure it shows the exception message.
        EasyHttp.post(new ApplicationLifecycle()).api(new AgreePetFamilyApi().setInitiateUserId(userId).setFamilyId(parseLong))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        Toast.makeText(InviteFamilyActivity.this, "加入成功", Toast.LENGTH_SHORT).show();
                        refreshInviteStatus(InviteFamilyActivity.this, getInitiateUserId(InviteFamilyActivity.this), getFamilyId(InviteFamilyActivity.this), getConversationId(InviteFamilyActivity.this));
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    public static void refreshInviteStatus(InviteFamilyActivity inviteFamilyActivity, String initiateUserId, String familyId, String conversationId) {
        inviteFamilyActivity.updateInviteStatus(initiateUserId,familyId,conversationId);
    }

    public static String getInitiateUserId(InviteFamilyActivity inviteFamilyActivity) {
        return inviteFamilyActivity.initiateUserId;
    }

    public static String getFamilyId(InviteFamilyActivity inviteFamilyActivity) {
        return inviteFamilyActivity.familyId;
    }

    public static String getConversationId(InviteFamilyActivity inviteFamilyActivity) {
        return inviteFamilyActivity.conversationId;
    }

    /**
     * Returns the value it stores, not the previous one.
     */
    public static String setConversationId(InviteFamilyActivity inviteFamilyActivity, String conversationId) {
        inviteFamilyActivity.conversationId = conversationId;
        return conversationId;
    }

    public static ActivityInviteFamilyBinding getBinding(InviteFamilyActivity inviteFamilyActivity) {
        return inviteFamilyActivity.binding;
    }
}
