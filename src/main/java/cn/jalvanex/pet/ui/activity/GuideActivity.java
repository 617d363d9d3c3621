/*
 * Shows a paged onboarding guide; on the last page the circle indicator is replaced by a pulsing
 * complete button that opens the home screen. initView looks up the views and initData attaches
 * the adapter, the page callback and the indicator, so initView must run first. The page callback
 * decides whether the last page is showing when scrolling settles, and hides the button again as
 * soon as the user drags away. The callback is unregistered in onDestroy.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.GuideActivityBinding;
import app.ui.adapter.GuideAdapter;

import cn.jalvanex.pet.R;

import com.gyf.immersionbar.ImmersionBar;

import me.relex.circleindicator.CircleIndicator3;

/**
 * 引导页
 */

public final class GuideActivity extends BaseActivity{
    private GuideActivityBinding binding;

    private ViewPager2 viewPager;

    private CircleIndicator3 indicator;

    private View completeButton;

    /** 界面适配器 */
    private GuideAdapter adapter;

    /**
     * The last page is when the current index equals count - 1; with 3 pages that is index 2. It
     * is checked only once scrolling is idle, so the button does not flash while the user swipes
     * past.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager2.SCROLL_STATE_IDLE:
                    boolean lastPage = viewPager.getCurrentItem() == adapter.getCount() - 1;
                    indicator.setVisibility(lastPage ? View.INVISIBLE : View.VISIBLE);
                    completeButton.setVisibility(lastPage ? View.VISIBLE : View.INVISIBLE);

                    if (lastPage) {
                        // Scales from 1.0 to 1.1 around the view's centre over 350 ms, reversing
                        // without end, so the button keeps growing and shrinking by 10%.
                        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(350);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setRepeatCount(Animation.INFINITE);
                        completeButton.startAnimation(animation);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Any pixel offset while on the last page means a drag has started, so the indicator
            // comes back and the pulse stops; the next idle state checks the page again.
            if (viewPager.getCurrentItem() == adapter.getCount() - 1 && positionOffsetPixels > 0) {
                indicator.setVisibility(View.VISIBLE);
                completeButton.setVisibility(View.INVISIBLE);
                completeButton.clearAnimation();
            }
        }
    };

    @Override
    public void initData() {
        adapter = new GuideAdapter(this);
        // viewPager and indicator are assigned in initView, so this depends on initView having run
        // first.
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void initView() {
        viewPager = (ViewPager2) findViewById(R.id.vp_guide_pager);
        indicator = (CircleIndicator3) findViewById(R.id.cv_guide_indicator);
        completeButton = findViewById(R.id.btn_guide_complete);
        setOnClickListener(completeButton);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == completeButton) {
            // 跳转到首页
            HomeActivity.start(getContext());
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the page callback that was registered in initData.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public View createContentView() {
        binding = GuideActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Keeps the base status bar setup and sets its colour to white.
        return super.createStatusBarConfig()
                .barColor(R.color.white);
    }
}
