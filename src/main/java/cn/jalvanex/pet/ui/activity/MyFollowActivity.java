/*
 * Shows a pager of follow lists for a user, with a tab strip kept in step with the pager. Each
 * page is a MyFollowFragment built with the userId from the intent and a number that picks the
 * list. initView reads the type and userId extras, sets the title, builds the pages and creates
 * the tab adapter; initData then reads more extras and adds the tab labels. initData uses
 * tabAdapter and type from initView, so initView has to run first. Tab taps move the pager and
 * page changes move the tab selection, so each tab index must match its page index.
 */
package cn.jalvanex.pet.ui.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.binding.MyFollowBinding;
import app.ui.adapter.HomeTabAdapter;
import app.circle.ui.MyFollowFragment;

import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.hjq.base.FragmentPagerAdapter;
import com.tencent.mmkv.MMKV;

public final class MyFollowActivity extends BaseActivity
        implements HomeTabAdapter.OnTabSelectListener, ViewPager.OnPageChangeListener {

    private MyFollowBinding binding;

    @Override
    public View createContentView() {
        this.binding = MyFollowBinding.inflate(getLayoutInflater());

        return this.binding.getRoot();
    }

    private HomeTabAdapter tabAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    private long userId;
    /**
     * Any non-null type extra, even an empty string, drops the pet tab and its page.
     */
    public String type;
    public MyPetInfoBean pet;
    public UserInfoModel user;
    public ShareMediaBean media;
    public CircleInfoApi.Bean.CircleInfoBean circle;
    public CommentBean comment;
    public String petIds;
    public Uri imageUri;

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Relies on each tab position being equal to its page index.
        binding.pager.setCurrentItem(position);

        return true;
    }

    @Override
    public void initData() {
        this.pet = (MyPetInfoBean) getIntent().getSerializableExtra("petBean");
        this.user = (UserInfoModel) getIntent().getSerializableExtra("userBean");
        this.media = (ShareMediaBean) getIntent().getSerializableExtra("mediaBean");
        this.circle = (CircleInfoApi.Bean.CircleInfoBean) getIntent().getSerializableExtra("circleBean");
        this.comment = (CommentBean) getIntent().getSerializableExtra("commentBean");
        this.petIds = getIntent().getStringExtra("petIds");
        this.imageUri = (Uri) getIntent().getParcelableExtra("imageUri");
        // Labels are added in page order. With type null the four tabs map to lists 0, 1, 2 and 3;
        // otherwise the three tabs map to 5, 1 and 3.
        tabAdapter.addItem("全部");
        tabAdapter.addItem("好友");

        if (type == null) {
            tabAdapter.addItem("宠物");
        }

        tabAdapter.addItem("关注");
        tabAdapter.setOnTabSelectListener(this);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        userId = getIntent().getLongExtra("userId", 0);
        final UserInfoModel userInfo = new Gson().fromJson(MMKV.defaultMMKV().decodeString("user_info"), UserInfoModel.class);
        // A userId of 0 means no user was passed, and that counts as the current user. With no
        // cached user_info, fromJson yields null and any passed user counts as someone else.
        final String prefix = (userId != 0 && (userInfo == null || userId != userInfo.user_id)) ? "TA的" : "我的";
        setTitle(prefix + "关注");
        this.pagerAdapter = new FragmentPagerAdapter<>(this);

        if (type != null) {
            this.pagerAdapter.addFragment(MyFollowFragment.newInstance(userId, 5));
            this.pagerAdapter.addFragment(MyFollowFragment.newInstance(userId, 1));
        } else {
            this.pagerAdapter.addFragment(MyFollowFragment.newInstance(userId, 0));
            this.pagerAdapter.addFragment(MyFollowFragment.newInstance(userId, 1));
            this.pagerAdapter.addFragment(MyFollowFragment.newInstance(userId, 2));
        }

        // The list 3 page always comes last, matching the 关注 tab added last in initData.
        this.pagerAdapter.addFragment(MyFollowFragment.newInstance(userId, 3));
        binding.pager.setAdapter(this.pagerAdapter);
        // The listener is registered before tabAdapter exists, which is why onPageSelected checks
        // for null.
        binding.pager.addOnPageChangeListener(this);
        this.tabAdapter = new HomeTabAdapter(this, 1, true);
        binding.tabList.setAdapter(this.tabAdapter);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        if (this.tabAdapter == null) {
            return;
        }

        // Keeps the tab strip's highlight on the page reached by swiping as well as by tapping.
        this.tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
