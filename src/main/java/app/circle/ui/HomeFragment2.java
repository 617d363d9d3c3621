/*
 * Home page holding three RecommendFragment lists in a ViewPager with a matching tab strip,
 * opening on the middle page. Tab taps move the pager, and page changes move the tab highlight, so
 * the two stay in step. It also listens on EventBus for a repeat tap on the home tab and posts the
 * event again with the current page index, so the visible list can refresh.
 */
package app.circle.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivityFragment;
import app.base.BaseFragment;
import app.ui.adapter.HomeTabAdapter;
import app.ui.binding.HomeFragmentBinding;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.HomeSearchActivity;
import cn.jalvanex.pet.ui.fragment.RecommendFragment;

import com.hjq.base.FragmentPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 首页：搜索、标签（附近 / 推荐 / 关注）和对应的列表页
 *
 * The page index is what RecommendFragment reads back from "HOME_REFRESH_DATA": page 0 is the
 * nearby list (type 3), page 1 the recommend list (type 0), page 2 the follow list (type 1).
 */
public final class HomeFragment2 extends BaseActivityFragment<HomeActivity>
        implements HomeTabAdapter.OnTabSelectListener, ViewPager.OnPageChangeListener {

    private HomeFragmentBinding binding;
    private HomeTabAdapter tabAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // The page index here is the number HOME_REFRESH_DATA carries. Reordering these pages
        // therefore also changes which list a refresh reaches.
        pagerAdapter.addFragment(RecommendFragment.newInstance(3));
        pagerAdapter.addFragment(RecommendFragment.newInstance(0));
        pagerAdapter.addFragment(RecommendFragment.newInstance(1));
        binding.vpHomePager.setAdapter(pagerAdapter);
        binding.vpHomePager.addOnPageChangeListener(this);

        // Built with the attached activity, which is set because initView runs after onAttach.
        tabAdapter = new HomeTabAdapter(getAttachActivity(), HomeTabAdapter.TYPE_SLIDING, false);
        binding.rvHomeTab.setAdapter(tabAdapter);

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HomeSearchActivity.class);
            }
        });

        // Registration happens in initView, which is why onDestroy takes a set tabAdapter as the
        // sign that it must unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Tab order must match the page order added in initView.
        tabAdapter.addItem("附近");
        tabAdapter.addItem("推荐");
        tabAdapter.addItem("关注");
        tabAdapter.setOnTabSelectListener(this);

        // 默认显示推荐
        binding.vpHomePager.setCurrentItem(1);
        // Pager and tab strip are both set to 1 (推荐), so they agree from the start.
        tabAdapter.setSelectedPosition(1);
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
        binding.vpHomePager.setCurrentItem(position);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // 再次点击底部首页：刷新当前显示的列表
        if (event.message.equals("HOME_REFRESH_DATA_NOTIFY")) {
            // The current page index goes with the event. On the recommend page the event carries
            // 1, which selects the type 0 list.
            EventBus.getDefault().post(new MessageEvent("HOME_REFRESH_DATA", binding.vpHomePager.getCurrentItem()));
        }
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
        // Nothing to release when the page was never shown (views are set up on first show).
        if (tabAdapter == null) {
            return;
        }
        // Unregisters from EventBus and clears the pager adapter and the listeners that point back
        // at this fragment.
        EventBus.getDefault().unregister(this);
        binding.vpHomePager.setAdapter(null);
        binding.vpHomePager.removeOnPageChangeListener(this);
        tabAdapter.setOnTabSelectListener(null);
    }
}
