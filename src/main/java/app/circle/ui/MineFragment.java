/*
 * Own-profile page: a collapsing header with the user's profile and pet families, above five
 * UserMediaFragment tabs. initData adds the tabs and calls loadUserData. loadUserData posts
 * UserInfoApi, stores the user as JSON under "user_info", fills the header through applyUserInfo
 * and then runs checkInvite. The profile is reloaded on pull-to-refresh, on several EventBus
 * messages, on handler message 100 and from the family list adapter. Per-user dialog flags are
 * read from SharedPreferences in applyUserInfo and written back by the static helpers that the
 * dialog classes of this package call.
 */
package app.circle.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivityFragment;
import app.base.BaseFragment;
import app.image.loader.ImageLoader;
import app.ui.adapter.PetFamilyAdapter3;
import app.ui.adapter.HomeTabAdapter;
import app.ui.binding.MineFragmentBinding;
import app.util.DensityUtil2;
import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.api.UserInfoApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.AddPetNameActivity;
import cn.jalvanex.pet.ui.activity.FeedBackActivity;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.MyFollowActivity;
import cn.jalvanex.pet.ui.activity.PetFamilyActivity;
import cn.jalvanex.pet.ui.activity.PetFansActivity;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.ScanActivity;
import cn.jalvanex.pet.ui.activity.SetActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import cn.jalvanex.pet.ui.activity.UserInfoActivity;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 我的：个人信息、宠物家庭和自己的动态 / 喜欢 / 评论 / 收藏 / 浏览记录
 *
 * The dialog helpers of this package (UserDataCallback, FamilyEmptyDialogCallback,
 * PetFamilyDialogListener and their show / dismiss listeners) reach the page through the static
 * accessors at the end.
 */
public final class MineFragment extends BaseActivityFragment<HomeActivity>
        implements HomeTabAdapter.OnTabSelectListener, ViewPager.OnPageChangeListener,
        XCollapsingToolbarLayout.OnScrimsListener, OnRefreshListener {

    private MineFragmentBinding binding;
    private HomeTabAdapter tabAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    private UserDataModel userData;
    private UserInfoModel userInfo;
    /** 新用户（没有家庭）弹窗是否已显示过："1" 为已显示 */
    private String familyEmptyFlag;
    /** 家庭创建弹窗是否已显示过："1" 为已显示 */
    private String familyReloadFlag;

    /** what = 100：家庭有变化，重新加载个人信息 */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only what 100 triggers a reload; other messages are ignored. Pending ones are
            // removed in onDestroy.
            if (msg.what == 100) {
                loadUserData();
            }
        }
    };

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = MineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // userId 0 is the signed-in user's own page; the page order must match the tabs in initData.
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // The second argument, 1 to 5 in page order, lines up with the tabs 动态, 喜欢, 评论, 收藏 and 浏览
        // added in initData.
        pagerAdapter.addFragment(UserMediaFragment.newInstance(0, 1));
        pagerAdapter.addFragment(UserMediaFragment.newInstance(0, 2));
        pagerAdapter.addFragment(UserMediaFragment.newInstance(0, 3));
        pagerAdapter.addFragment(UserMediaFragment.newInstance(0, 4));
        pagerAdapter.addFragment(UserMediaFragment.newInstance(0, 5));
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(this);

        tabAdapter = new HomeTabAdapter(getAttachActivity(), HomeTabAdapter.TYPE_DESIGN, true);
        binding.tabList.setAdapter(tabAdapter);

        binding.userInfo.rvPetFamily.setLayoutManager(new LinearLayoutManager(getContext()));
        // 自己的主页不显示私信按钮
        binding.userInfo.btnChat.setVisibility(View.GONE);

        // Lets ImmersionBar fit the toolbar to the status bar area, since this page turns on its
        // own status bar handling.
        ImmersionBar.setTitleBar(this, binding.toolbar);
        binding.collapsingToolbar.setOnScrimsListener(this);
        binding.refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; loading more is switched off for the header.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 上滑超过 300dp 显示回到顶部
                binding.toTop.setVisibility(verticalOffset < -DensityUtil2.dp2px(getContext(), 300.0F) ? View.VISIBLE : View.GONE);
            }
        });

        // All these views go to onClick. The fans, follow and like label and number pairs each
        // share one branch.
        setOnClickListener(binding.setting, binding.scan, binding.feedBack, binding.toTop,
                binding.userInfo.btnUpdate, binding.userInfo.ivUserHead, binding.userInfo.tvFans,
                binding.userInfo.tvFansNum, binding.userInfo.tvFollowFans, binding.userInfo.tvFollowNum,
                binding.userInfo.tvLike, binding.userInfo.tvLikeNum, binding.userInfo.rlPetAdd,
                binding.userInfo.tvPetManage);

        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        tabAdapter.addItem("动态");
        tabAdapter.addItem("喜欢");
        tabAdapter.addItem("评论");
        tabAdapter.addItem("收藏");
        tabAdapter.addItem("浏览");
        tabAdapter.setOnTabSelectListener(this);

        // Tabs are added before the profile request, so the pager and tab strip work while it
        // loads.
        loadUserData();
    }

    /**
     * 加载个人信息
     */
    private void loadUserData() {
        // Passing this fragment to HttpCallback routes onStart and onEnd through BaseFragment, so
        // the activity's counted wait dialog covers the request.
        EasyHttp.post(this)
                .api(new UserInfoApi())
                .request(new HttpCallback<HttpData<UserDataModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserDataModel> data) {
                        // Both fields are replaced before applyUserInfo and checkInvite read them.
                        // The JSON copy is what FamilyFragment reads back as "user_info".
                        userData = data.getData();
                        userInfo = userData.user;
                        MMKV.defaultMMKV().encode("user_info", new Gson().toJson(userInfo));
                        applyUserInfo();
                        checkInvite();
                    }
                });
    }

    //应用用户信息到view
    private void applyUserInfo() {
        if (userInfo == null) {
            return;
        }
        // The same avatar goes both to the header and to the small avatar shown in the collapsed
        // toolbar.
        ImageLoader.with(this)
                .load(userInfo.avatar)
                .placeholder(R.drawable.avatar_placeholder_ic)
                .error(R.drawable.avatar_placeholder_ic)
                .circleCrop()
                .into(binding.userInfo.ivUserHead);
        ImageLoader.with(this)
                .load(userInfo.avatar)
                .placeholder(R.drawable.avatar_placeholder_ic)
                .error(R.drawable.avatar_placeholder_ic)
                .circleCrop()
                .into(binding.avatarMin);
        ImageLoader.with(this)
                .load(userInfo.background)
                .placeholder(R.drawable.ic_pet_show_bg)
                .error(R.drawable.ic_pet_show_bg)
                .into(binding.userInfo.ivUserHomeBg);

        binding.userInfo.tvUserName.setText(userInfo.nickname);
        binding.name.setText(userInfo.nickname);
        // Any gender value other than USER_GENDER_MAN shows the woman icon.
        binding.userInfo.ivUserGender.setImageResource(userInfo.gender == UserInfoModel.USER_GENDER_MAN ? R.drawable.ic_user_gender_man : R.drawable.ic_user_gender_woman);
        binding.userInfo.tvUserId.setText("ID:" + userInfo.idno);
        if (TextUtils.isEmpty(userInfo.area)) {
            binding.userInfo.tvUserArea.setVisibility(View.GONE);
        } else {
            // "广东省,深圳市" 显示为 "深圳"
            String area = userInfo.area.substring(userInfo.area.indexOf(",") + 1);
            if (area.endsWith("市")) {
                area = area.substring(0, area.length() - 1);
            }
            binding.userInfo.tvUserArea.setVisibility(View.VISIBLE);
            binding.userInfo.tvUserArea.setText(area);
        }
        // An empty sign leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(userInfo.sign)) {
            binding.userInfo.tvUserSign.setText(userInfo.sign);
        }
        binding.userInfo.tvFollowNum.setText(String.valueOf(userInfo.subscribe_count));
        binding.userInfo.tvFansNum.setText(String.valueOf(userInfo.fans_count));
        binding.userInfo.tvLikeNum.setText(String.valueOf(userInfo.support_get_count));

        // A new adapter is built on every load. Its onRefresh reloads the whole profile. A member
        // click opens the pet page when petId is non-zero, otherwise the member's user page with
        // the id passed as a string.
        binding.userInfo.rvPetFamily.setAdapter(new PetFamilyAdapter3(userData.pet_family,
                new PetFamilyAdapter3.AdapterListener() {
                    @Override
                    public void onRefresh() {
                        loadUserData();
                    }

                    @Override
                    public void onMemberClick(int position, long userId, long petId) {
                        Intent intent;
                        if (petId != 0) {
                            intent = new Intent(getContext(), PetPageActivity.class);
                            intent.putExtra("petId", petId);
                            intent.putExtra("userId", userId);
                        } else {
                            intent = new Intent(getContext(), UserHomeActivity.class);
                            intent.putExtra("USER_ID", userId + "");
                        }
                        startActivity(intent);
                    }
                }, getContext(), userInfo.nickname, getAttachActivity(), true));

        // Flags are kept per user under "CQ" plus user_id. They are empty until saveDialogFlag
        // stores "1".
        SharedPreferences emptyPref = getContext().getSharedPreferences("FamilyEmptyDialog", Context.MODE_PRIVATE);
        familyEmptyFlag = emptyPref.getString("CQ" + userInfo.user_id, "");
        SharedPreferences reloadPref = getContext().getSharedPreferences("FamilyReloadDialog", Context.MODE_PRIVATE);
        familyReloadFlag = reloadPref.getString("CQ" + userInfo.user_id, "");
    }

    /**
     * 新注册用户通过邀请链接进入：显示邀请人（HomeActivity 只处理已注册用户的邀请）
     */
    private void checkInvite() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
        int isRegister = sharedPreferences.getInt("is_register", 0);
        String isNew = sharedPreferences.getString("isNew", "");
        String inviteUserId = sharedPreferences.getString("invite_user_id", "");
        boolean isNewUser = sharedPreferences.getBoolean("isNewUser", false);
        // Every check must pass: registration flag 1, isNew "1", a non-empty inviter id, and an
        // inviter who is not the user. Any failure returns silently.
        if (isRegister != 1 || !"1".equals(isNew) || TextUtils.isEmpty(inviteUserId)
                || inviteUserId.equals(userInfo.user_id + "")) {
            return;
        }
        UserApi userApi = new UserApi("user/center");
        userApi.setToUserId(inviteUserId);
        // The response goes to UserDataCallback together with the inviter id, the new-user flag
        // and the current user.
        EasyHttp.post(this)
                .api(userApi)
                .request(new UserDataCallback(this, this, inviteUserId, isNewUser, userInfo));
    }

    private void openPetFamily() {
        Intent intent = new Intent(getContext(), PetFamilyActivity.class);
        intent.putExtra("pos", 0);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (view == binding.setting) {
            startActivity(SetActivity.class);
        } else if (view == binding.scan) {
            startActivity(ScanActivity.class);
        } else if (view == binding.feedBack) {
            startActivity(FeedBackActivity.class);
        } else if (view == binding.toTop) {
            // Expands the header. Scrolling the lists themselves is left to subscribers of
            // "user_page_to_top".
            binding.appBar.setExpanded(true);
            EventBus.getDefault().post(new MessageEvent("user_page_to_top"));
        } else if (view == binding.userInfo.btnUpdate || view == binding.userInfo.ivUserHead) {
            startActivity(UserInfoActivity.class);
        } else if (userInfo == null) {
            // The rest needs the user's id.
            return;
        } else if (view == binding.userInfo.tvFans || view == binding.userInfo.tvFansNum) {
            intent = new Intent(getContext(), PetFansActivity.class);
            intent.putExtra("userId", userInfo.user_id);
            startActivity(intent);
        } else if (view == binding.userInfo.tvFollowFans || view == binding.userInfo.tvFollowNum) {
            intent = new Intent(getContext(), MyFollowActivity.class);
            intent.putExtra("userId", userInfo.user_id);
            startActivity(intent);
        } else if (view == binding.userInfo.tvLike || view == binding.userInfo.tvLikeNum) {
            // The count is taken from the label text, so it shows what the last applyUserInfo
            // displayed.
            new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.zan_dialog)
                    .setText(R.id.tvCount, "共获得了" + binding.userInfo.tvLikeNum.getText() + "个赞")
                    .setOnClickListener(R.id.tvKnow, (dialog, v) -> dialog.dismiss())
                    .show();
        } else if (view == binding.userInfo.rlPetAdd) {
            startActivity(AddPetNameActivity.class);
        } else if (view == binding.userInfo.tvPetManage) {
            openPetFamily();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadUserData();
        // finishRefresh runs straight after the request is sent, not when it returns, so the
        // spinner stops before new data arrives.
        binding.refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any of these four messages reloads the whole profile, including the family list.
        if (event.message.equals("USER_INFO_UPDATE") || event.message.equals("USER_BACKGROUND_UPDATE")
                || event.message.equals("pet_update") || event.message.equals("family_update")) {
            loadUserData();
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the inverse of the base class result.
        return !super.isStatusBarEnabled();
    }

    /** {@link HomeTabAdapter.OnTabSelectListener} */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Moves the pager to the tapped tab; onPageSelected then keeps the highlight in step.
        binding.pager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onScrimsStateChanged(XCollapsingToolbarLayout layout, boolean shown) {
        // The small avatar and name show only while the scrim is shown. The name uses INVISIBLE
        // rather than GONE, so it keeps its layout space.
        binding.avatarMin.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.name.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Page events can arrive before the tab adapter exists.
        if (tabAdapter == null) {
            return;
        }
        // Moves the tab highlight to the page a swipe landed on.
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reload messages are removed before the early return, so this happens even when
        // the view was never set up.
        handler.removeCallbacksAndMessages(null);
        // Nothing to release when the page was never shown (views are set up on first show).
        if (tabAdapter == null) {
            return;
        }
        // Unregistering depends on tabAdapter because registration happens in initView.
        EventBus.getDefault().unregister(this);
        binding.pager.setAdapter(null);
        binding.pager.removeOnPageChangeListener(this);
        tabAdapter.setOnTabSelectListener(null);
    }

    /**
     * 保存弹窗已显示的标记
     */
    private void saveDialogFlag(String name) {
        // userInfo must be loaded, because its user_id forms the key. commit() writes
        // synchronously, so the flag is stored before the caller goes on.
        SharedPreferences.Editor editor = binding.getRoot().getContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putString("CQ" + userInfo.user_id, "1");
        editor.commit();
    }

    /**
     * Package-private accessors let the dialog helpers read page state without exposing the fields
     * outside the package.
     */
    static MineFragmentBinding getBinding(MineFragment fragment) {
        return fragment.binding;
    }

    static UserDataModel getUserData(MineFragment fragment) {
        return fragment.userData;
    }

    static String getFamilyEmptyFlag(MineFragment fragment) {
        return fragment.familyEmptyFlag;
    }

    static String getFamilyReloadFlag(MineFragment fragment) {
        return fragment.familyReloadFlag;
    }

    /**
     * 新用户弹窗关闭：只弹一次
     */
    static void onFamilyEmptyDismissed(MineFragment fragment, UserInfoModel userInfo) {
        // The field is updated together with the stored flag, so getFamilyEmptyFlag returns "1"
        // straight away.
        fragment.familyEmptyFlag = "1";
        fragment.saveDialogFlag("FamilyEmptyDialog");
    }

    /**
     * 家庭创建弹窗关闭：只弹一次，并刷新家庭
     */
    static void onFamilyReloadDismissed(MineFragment fragment, UserInfoModel userInfo) {
        fragment.familyReloadFlag = "1";
        fragment.saveDialogFlag("FamilyReloadDialog");
        // The reload starts after the flag has been committed, so the re-read in applyUserInfo
        // finds "1".
        fragment.loadUserData();
    }
}
