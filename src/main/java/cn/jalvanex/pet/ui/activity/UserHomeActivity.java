/*
 * Shows one user's profile page: a collapsing header with avatar, background, counts and follow
 * controls, a row of the user's pets, and three swipeable media lists switched by a tab strip.
 * initView reads the user id from the launching intent and wires the pager, tabs and scroll
 * listeners. initData then adds the tab labels and fetches the profile, and the success callback
 * stores userData and userInfo before filling the header and pet row. Tab taps move the pager and
 * pager swipes move the tab highlight, keeping both in step. The click handlers and the right-hand
 * menu read the stored profile, so they expect a fetch to have succeeded first.
 */
package cn.jalvanex.pet.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.http.model.UserPetInfoModel;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.google.android.material.appbar.AppBarLayout;

import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.AppActivity;
import app.ui.binding.UserHomeActivityBinding;
import app.ui.binding.PetManyLayoutBinding;
import app.ui.binding.PetOneLayoutBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.HomeTabAdapter;
import app.pet.dialog.UserInfoDialog2;
import app.pet.dialog.MediaOperationDialog;
import app.circle.ui.UserMediaFragment;
import app.util.DensityUtil2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.listener.HttpCallback;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 个人主页
 */
public class UserHomeActivity extends AppActivity
        implements HomeTabAdapter.OnTabSelectListener, ViewPager.OnPageChangeListener, XCollapsingToolbarLayout.OnScrimsListener {
    /**
     * Id of the profile owner, taken from the USER_ID intent extra; it is parsed to a long
     * wherever a numeric id is needed, so it must hold only digits.
     */
    private String userId = "";
    private UserHomeActivityBinding binding;
    /**
     * Assigned from the fetched profile's user part; stays null until the first fetch succeeds.
     */
    private UserInfoModel userInfo;
    /**
     * Whole profile response, also carrying the follow state and the pet list; replaced on every
     * reload.
     */
    private UserDataModel userData;

    /**
     * Holds the three media fragments in the same order as the tab labels.
     */
    private FragmentPagerAdapter<UserMediaFragment> pagerAdapter;
    private HomeTabAdapter petAdapter;

    @Override
    public View createContentView() {
        binding = UserHomeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Delegates to the collapsing toolbar, so callers learn whether the header is currently
     * folded.
     */
    @Override
    public boolean isCollapsed() {
        return binding.ctlHomeBar.isCollapsed();
    }

    @Override
    public void initView() {

        userId = getIntent().getStringExtra("USER_ID");

        pagerAdapter = new FragmentPagerAdapter<>(this);
        // Pages 0, 1 and 2 hold media lists for type codes 1, 2 and 3; their order must match the
        // tab labels added in initData, because tab and page positions are used interchangeably.
        pagerAdapter.addFragment(UserMediaFragment.newInstance(Long.parseLong(userId), 1));
        pagerAdapter.addFragment(UserMediaFragment.newInstance(Long.parseLong(userId), 2));
        pagerAdapter.addFragment(UserMediaFragment.newInstance(Long.parseLong(userId), 3));
        binding.vpPager.setAdapter(pagerAdapter);
        // Page-change callbacks let onPageSelected move the tab highlight when the user swipes
        // between pages.
        binding.vpPager.addOnPageChangeListener(this);

        petAdapter = new HomeTabAdapter(this, 1,true);
        binding.rvTab.setAdapter(petAdapter);

        ImmersionBar.setTitleBar(this, binding.tbHomeTitle);
        // Scrim changes are routed to onScrimsStateChanged, which switches the header between its
        // expanded and collapsed look.
        binding.ctlHomeBar.setOnScrimsListener(this);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // scrolls up. The back-to-top button appears only past 300dp of upward scroll: on
                // a 3x screen 300dp is 900px, so at -900 it stays hidden and at -901 it shows.
                if (verticalOffset >= 0) {
                    binding.ivToTop.setVisibility(View.GONE);
                } else { //<0 上滑
                    binding.ivToTop.setVisibility(View.GONE);
                    if (verticalOffset < -DensityUtil2.dp2px(getContext(), 300.0F)) {
                        binding.ivToTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // All these views share one listener, and onClick tells them apart by view id.
        setOnClickListener(binding.ivToTop, binding.userInfo.btnChat, binding.userInfo.btnFocus,
                binding.userInfo.tvFollowNum, binding.userInfo.tvFollowFans, binding.userInfo.tvFansNum,
                binding.userInfo.tvFans, binding.userInfo.tvLike, binding.userInfo.tvLikeNum,
                binding.userInfo.tvUserName);
        // Registration is needed for onMessageEvent to receive refresh requests; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Label order must match the fragment order set up in initView.
        petAdapter.addItem("动态");
        petAdapter.addItem("喜欢");
        petAdapter.addItem("评论");

        petAdapter.setOnTabSelectListener(this);

        loadUserData();

    }

    private void loadUserData() {
        // Each call re-fetches the whole profile for userId and overwrites both stored models, so
        // it also serves as the refresh path.
        final UserApi userApi = new UserApi("user/center");
        userApi.setToUserId(userId);

        EasyHttp.post(this)
                .api(userApi)
                .request(new HttpCallback<HttpData<UserDataModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserDataModel> data) {
                        userData = data.getData();
                        userInfo = userData.user;
                        // The right-hand title-bar icon is set only when the profile is not the
                        // viewer's own, meaning is_own is anything other than 1.
                        if(userInfo.is_own != 1){
                            binding.titleBar.setRightIcon(R.mipmap.transparent_more_ic);
                        }
                        // The header is filled before the pet row, and applyUserInfo also reads
                        // the userData field, so that field must be assigned first.
                        applyUserInfo(userInfo);
                        bindPetList(userData.pet);
                    }
                });

    }

    //应用用户信息到view
    private void applyUserInfo(UserInfoModel userInfo) {
        // A null user leaves the header exactly as it was.
        if (userInfo == null) {
            return;
        }
        // The same placeholder covers loading, a null URL and a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.avatar_placeholder_ic)
                .fallback(R.drawable.avatar_placeholder_ic)
                .error(R.drawable.avatar_placeholder_ic);
        // Both avatar loads skip the memory and disk caches, so each reload fetches the image
        // again instead of reusing a cached copy.
        ImageLoader.with(this)
                .load(userInfo.avatar)
                .circleCrop()
                .apply(options)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.userInfo.ivUserHead);
        // The second copy is the small avatar shown in the collapsed title bar.
        ImageLoader.with(this)
                .load(userInfo.avatar)
                .circleCrop()
                .apply(options)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivAvatarMin);

        RequestOptions bgOptions = new RequestOptions()
                .placeholder(R.drawable.ic_pet_show_bg)
                .fallback(R.drawable.ic_pet_show_bg)
                .error(R.drawable.ic_pet_show_bg);

        ImageLoader.with(this)
                .load(userInfo.background)
                .apply(bgOptions)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.userInfo.ivUserHomeBg);

        binding.userInfo.tvUserName.setText(userInfo.nickname);
        binding.tvName.setText(userInfo.nickname);
        // Gender 1 selects the man icon; any other value selects the woman icon.
        binding.userInfo.ivUserGender.setImageResource(userInfo.gender == 1 ? R.drawable.ic_user_gender_man : R.drawable.ic_user_gender_woman);
        binding.userInfo.tvUserId.setText(new StringBuilder("ID:").append(userInfo.idno).toString());
        // An empty area hides the field. Otherwise only the text after the first comma is kept and
        // one trailing 市 is dropped, so "广东,深圳市" becomes "深圳". With no comma, indexOf returns -1
        // and the whole string is kept.
        if (userInfo.area.equals("")) {
            binding.userInfo.tvUserArea.setVisibility(View.GONE);
        } else {
            String area = userInfo.area.substring(userInfo.area.indexOf(",") + 1);
            if(area.endsWith("市")) {
                area = area.substring(0, area.length() - 1);
            }
            binding.userInfo.tvUserArea.setText(area);
        }
        // An empty signature leaves whatever text the view already shows.
        if (!userInfo.sign.equals("")) {
            binding.userInfo.tvUserSign.setText(userInfo.sign);
        }

        binding.userInfo.tvFollowNum.setText(String.valueOf(userInfo.subscribe_count));
        binding.userInfo.tvFansNum.setText(String.valueOf(userInfo.fans_count));
        binding.userInfo.tvLikeNum.setText(String.valueOf(userInfo.support_get_count));

        // For is_own 0, the follow button is shown selected when is_subscribe is positive and
        // shown as unfollowed otherwise. Any other is_own value hides both the follow and chat
        // buttons.
        if(userData.user.is_own == 0) {
            if (userData.is_subscribe > 0) {
                binding.userInfo.btnFocus.setSelected(true);
                binding.userInfo.btnFocus.setText("已关注");
            } else {
                binding.userInfo.btnFocus.setText("+关注");
            }
        }else{
            binding.userInfo.btnFocus.setVisibility(View.GONE);
            binding.userInfo.btnChat.setVisibility(View.GONE);
        }

    }

    //应用宠物列表到view
    private void bindPetList(List<UserPetInfoModel> petInfoList){

        // Clearing first keeps a reload from adding a second set of pet views.
        binding.userInfo.llFamily.removeAllViews();

        // Layout depends on pet count. None hides the row, one or two use the wide item sized to
        // half the screen, and three or more use the compact item at its own width.
        if (petInfoList.size() == 0) {
            binding.userInfo.llFamily.setVisibility(View.GONE);
        } else
        if (petInfoList.size() <= 2) {
            // 宠物不超过两只时，每项宽度为屏幕的一半
            binding.userInfo.llFamily.setVisibility(View.VISIBLE);
            for (UserPetInfoModel petInfo: petInfoList) {

                // Inflating against the row without attaching gives the root layout params of the
                // row's type, so getLayoutParams below is not null.
                PetOneLayoutBinding petItemBinding = PetOneLayoutBinding.inflate(getLayoutInflater(), binding.userInfo.llFamily, false);
                binding.userInfo.llFamily.addView(petItemBinding.getRoot());
                ImageLoader.with(petItemBinding.getRoot())
                        .load(petInfo.avatar)
                        .circleCrop()
                        .into(petItemBinding.ivPetAvatar);
                petItemBinding.tvPetName.setText(petInfo.name);
                petItemBinding.tvPetFans.setText(new StringBuilder("粉丝 ").append(petInfo.fans_count).toString());
                ViewGroup.LayoutParams params = petItemBinding.getRoot().getLayoutParams();
                // On a 1080px-wide screen, for example, each item becomes 540px wide.
                params.width = DensityUtil2.getScreenWidth((Activity)getContext()) / 2;
                petItemBinding.getRoot().setLayoutParams(params);
                petItemBinding.getRoot().setOnClickListener(v -> openPetPageGrid(petInfo,v));
            }
        }else {
            binding.userInfo.llFamily.setVisibility(View.VISIBLE);
            for (UserPetInfoModel petInfo: petInfoList) {
                PetManyLayoutBinding petItemBinding = PetManyLayoutBinding.inflate(getLayoutInflater(), binding.userInfo.llFamily, false);
                binding.userInfo.llFamily.addView(petItemBinding.getRoot());
                ImageLoader.with(petItemBinding.getRoot())
                        .load(petInfo.avatar)
                        .circleCrop()
                        .into(petItemBinding.avatarImage);
                petItemBinding.nameText.setText(petInfo.name);
                petItemBinding.fansText.setText(new StringBuilder("粉丝 ").append(petInfo.fans_count).toString());
                petItemBinding.getRoot().setOnClickListener(v -> openPetPageList(petInfo, v));
            }

        }
    }

    /**
     * Opens the pet page with the pet's id and the owner's id as a long.
     */
    private void openPetPageGrid(UserPetInfoModel petInfo, View petItemView) {
        Intent intent = new Intent(petItemView.getContext(), PetPageActivity.class);
        intent.putExtra("petId", petInfo.pet_id);
        intent.putExtra("userId", Long.parseLong(userId));
        startActivity(intent);
    }

    private void openPetPageList(UserPetInfoModel petInfo, View petItemView) {
        Intent intent = new Intent(petItemView.getContext(), PetPageActivity.class);
        intent.putExtra("petId", petInfo.pet_id);
        intent.putExtra("userId", Long.parseLong(userId));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When a video is in full-window mode, a back press only leaves that mode; otherwise the
        // activity finishes.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.btn_focus:
                // Relies on userInfo from a completed fetch; the follow request targets the
                // profile's user_id with target type 1, and FocusCallback handles the response.
                final UserApi userApi = new UserApi("subscribe/subscribeUnFollow")
                        .setToId(userInfo.user_id)
                        .setToType(1);
                EasyHttp.post(this)
                        .api(userApi)
                        .request(new FocusCallback(this, this));
                break;
            case R.id.btn_chat:
                intent = new Intent(UserHomeActivity.this, ChatBetaActivity.class);
                // The conversation id is the user id as text, with chat type 1.
                intent.putExtra("conversationId", String.valueOf(userInfo.user_id));
                intent.putExtra("chatType", 1);
                // If a chat screen is already in the task, the activities above it are cleared and
                // that screen is reused.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            // The label and the count open the same screen, as do the follow pair and the like
            // pair below.
            case R.id.tv_fans:
            case R.id.tv_fans_num:
                intent = new Intent(UserHomeActivity.this, PetFansActivity.class);
                intent.putExtra("userId", Long.parseLong(userId));
                startActivity(intent);
                break;
            case R.id.tv_follow_fans:
            case R.id.tv_follow_num:
                intent = new Intent(UserHomeActivity.this, MyFollowActivity.class);
                intent.putExtra("userId", Long.parseLong(userId));
                startActivity(intent);
                break;
            case R.id.tv_like:
            case R.id.tv_like_num:
                // The dialog text is built from the like count currently displayed, so it reflects
                // the last applied profile.
                new BaseDialog.Builder<>(this)
                        .setContentView(R.layout.zan_dialog)
                        .setText(R.id.tvCount, new StringBuilder("共获得了").append((CharSequence) binding.userInfo.tvLikeNum.getText()).append("个赞").toString())
                        .setOnClickListener(R.id.tvKnow, (dlg, v) -> dlg.dismiss())
                        .show();
                break;
            case R.id.ivToTop:
                // Expands the header and broadcasts a message for any subscriber listening for it.
                binding.appBar.setExpanded(true);
                EventBus.getDefault().post(new MessageEvent("user_page_to_top"));
                break;
            case R.id.tv_user_name:
                new UserInfoDialog2.UserInfoBuilder(getContext())
                        .setUserInfo(userInfo)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        // Opens the menu for this user, seeded with the current follow state and owner flag. Its
        // follow callback writes is_subscribe back into userData, so later menus and the header
        // stay consistent without a reload.
        new MediaOperationDialog.OperationBuilder(getContext(), Long.parseLong(userId), 0L)
                .setFollowed(userData.is_subscribe != 0)
                .setOwnerMode(userInfo.is_own == 1)
                .setOnFollowListener(new MediaOperationDialog.OperationBuilder.OnFollowListener() {
                    @Override
                    public void onFollowed(int is_subscribe) {
                        userData.is_subscribe = is_subscribe;

                        // Zero means not followed; any other value is shown as followed.
                        if(is_subscribe == 0) {
                            binding.userInfo.btnFocus.setSelected(false);
                            binding.userInfo.btnFocus.setText("+关注");
                        } else {
                            binding.userInfo.btnFocus.setSelected(true);
                            binding.userInfo.btnFocus.setText("已关注");
                        }
                    }
                })
                .show();
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Tab position equals page index, so the tab index is passed straight to the pager.
        binding.vpPager.setCurrentItem(position);
        return true;
    }

    /**
     * Delivery on the main thread lets the reload update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Only this message triggers a reload; all others are ignored.
        if(event.message.equals("USER_HOME_UPDATE")) {
            loadUserData();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onScrimsStateChanged(XCollapsingToolbarLayout layout, boolean shown) {

        // When the scrim is shown, the status bar switches to dark icons, the small avatar and
        // name appear, and the dark back icon replaces the white one.
        getImmersionBar().statusBarDarkFont(shown).init();
        binding.ivAvatarMin.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The name uses INVISIBLE rather than GONE, so it keeps its space in the title bar while
        // hidden.
        binding.tvName.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        binding.titleBar.setLeftIcon(shown ? R.drawable.back_ic : R.drawable.ic_back_white);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page listener is added before the tab adapter is created, so a callback in that
        // window finds no adapter.
        if (petAdapter == null) {
            return;
        }
        petAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any video players the media pages started, then detaches the pager adapter and
        // listeners before unregistering from the event bus.
        GSYVideoManager.releaseAllVideos();
        binding.vpPager.setAdapter(null);
        binding.vpPager.removeOnPageChangeListener(this);
        petAdapter.setOnTabSelectListener(null);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Package-level accessors whose values stay null until the first profile fetch succeeds.
     */
    UserHomeActivityBinding getBinding() {
        return binding;
    }

    UserDataModel getUserData() {
        return userData;
    }

    UserInfoModel getUserInfo() {
        return userInfo;
    }

}
