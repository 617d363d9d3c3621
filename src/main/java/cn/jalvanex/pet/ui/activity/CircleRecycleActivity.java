/*
 * Pages through a circle's recycle lists in three tabs, each a CircleRecycleFragment for the same
 * circleId with index 0, 1 or 2. Tab taps move the ViewPager and page swipes move the tab
 * highlight, so the tab order and the fragment order must stay aligned.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.binding.CircleRecycleBinding;
import app.ui.adapter.HomeTabAdapter;
import app.circle.ui.CircleRecycleFragment;

import com.hjq.base.FragmentPagerAdapter;

public final class CircleRecycleActivity extends BaseActivity
        implements HomeTabAdapter.OnTabSelectListener,
        ViewPager.OnPageChangeListener {

    private CircleRecycleBinding binding;
    private HomeTabAdapter tabAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    /**
     * Read from the "circleId" extra, 0 when absent.
     */
    private long circleId;

    @Override
    public void initData() {
        // Labels are added in the same order as the fragments, so tab i shows page i.
        tabAdapter.addItem("全部");
        tabAdapter.addItem("帖子");
        tabAdapter.addItem("评论");
        tabAdapter.setOnTabSelectListener(this);
    }

    @Override
    public void initView() {
        circleId = getIntent().getLongExtra("circleId", 0);
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(CircleRecycleFragment.newInstance(circleId, 0));
        pagerAdapter.addFragment(CircleRecycleFragment.newInstance(circleId, 1));
        pagerAdapter.addFragment(CircleRecycleFragment.newInstance(circleId, 2));
        binding.vpPager.setAdapter(pagerAdapter);
        // The page listener is attached before tabAdapter exists, which is why onPageSelected
        // guards against null.
        binding.vpPager.addOnPageChangeListener(this);
        tabAdapter = new HomeTabAdapter(this, 1, true);
        binding.rvTab.setAdapter(tabAdapter);
    }

    @Override
    public View createContentView() {
        binding = CircleRecycleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // The position is passed through unchanged, relying on the matching tab and page order.
        binding.vpPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (tabAdapter == null) {
            return;
        }
        tabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
