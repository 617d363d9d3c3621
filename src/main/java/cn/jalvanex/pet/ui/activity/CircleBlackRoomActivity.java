/*
 * Shows five BlackRoomFragment pages for one circle in a ViewPager, with a tab strip above that
 * stays in step with it both ways. A tab tap moves the pager in onTabSelected, and a page change
 * moves the tab highlight in onPageSelected.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.binding.CircleBlackRoomActivityBinding;
import app.ui.adapter.HomeTabAdapter;
import app.circle.ui.BlackRoomFragment;

import com.hjq.base.FragmentPagerAdapter;

public final class CircleBlackRoomActivity extends BaseActivity implements ViewPager.OnPageChangeListener, HomeTabAdapter.OnTabSelectListener {

    private CircleBlackRoomActivityBinding binding;
    private long circleId;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    private HomeTabAdapter roomAdapter;

    @Override
    public View createContentView() {
        binding = CircleBlackRoomActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        circleId = getIntent().getLongExtra("circleId",0);
        pagerAdapter = new FragmentPagerAdapter<>(this);
        // Page order has to match the tab labels added in initData, because the two sides are
        // linked only by position: index 0 pairs type -2 with the first label, and index 4 pairs
        // -1 with the last.
        pagerAdapter.addFragment(BlackRoomFragment.newInstance(circleId,-2));
        pagerAdapter.addFragment(BlackRoomFragment.newInstance(circleId,1));
        pagerAdapter.addFragment(BlackRoomFragment.newInstance(circleId,2));
        pagerAdapter.addFragment(BlackRoomFragment.newInstance(circleId,3));
        pagerAdapter.addFragment(BlackRoomFragment.newInstance(circleId,-1));

        binding.vpPager.setAdapter(pagerAdapter);
        // This listener is attached before roomAdapter is created below, and onPageSelected
        // returns early while roomAdapter is still null.
        binding.vpPager.addOnPageChangeListener(this);

        roomAdapter = new HomeTabAdapter(this,1,true);
        binding.rvTab.setAdapter(roomAdapter);
    }

    @Override
    public void initData() {

        // Labels are added in the same order as the pages, so each position names its page.
        roomAdapter.addItem("全部");
        roomAdapter.addItem("3天");
        roomAdapter.addItem("7天");
        roomAdapter.addItem("1月");
        roomAdapter.addItem("永久");

        roomAdapter.setOnTabSelectListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (roomAdapter == null) {
            return;
        }
        // Highlights the tab at the same index as the page now showing.
        roomAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        binding.vpPager.setCurrentItem(position);
        // Returning true tells HomeTabAdapter to accept the selection. The pager then syncs back
        // through onPageSelected.
        return true;
    }
}
