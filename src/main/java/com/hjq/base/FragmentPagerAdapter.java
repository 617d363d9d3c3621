/*
 * Keeps fragments and their titles in two parallel lists that the base pager adapter reads by
 * position, and remembers which fragment the ViewPager last made primary. The adapter learns its
 * ViewPager only through startUpdate, so fragments added before the first layout just fill the
 * lists, while later additions also refresh the pager. Whenever the pager binds or the count
 * changes, the offscreen page limit is raised to the fragment count, so no page is destroyed on
 * swipe.
 */
package com.hjq.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : FragmentPagerAdapter 基类
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    /** Fragment 集合 */
    private final List<F> mFragmentSet = new ArrayList<>();
    /** Fragment 标题 */
    private final List<CharSequence> mFragmentTitle = new ArrayList<>();

    /** 当前显示的Fragment */
    private F mShowFragment;

    /** 当前 ViewPager */
    private ViewPager mViewPager;

    public FragmentPagerAdapter(FragmentActivity activity) {
        this(activity.getSupportFragmentManager());
    }

    public FragmentPagerAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    public FragmentPagerAdapter(FragmentManager manager) {
        // Only the fragment at the current position is moved to RESUMED; the others stay alive but
        // go no further than STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Null when the fragment was added without a title.
        return mFragmentTitle.get(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (getShowFragment() != object) {
            // 记录当前的Fragment对象
            mShowFragment = (F) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    /**
     * 添加 Fragment
     */
    public void addFragment(F fragment) {
        addFragment(fragment, null);
    }

    public void addFragment(F fragment, CharSequence title) {
        mFragmentSet.add(fragment);
        // A title is stored for every fragment, null included, so both lists stay the same length
        // and positions line up.
        mFragmentTitle.add(title);

        // No pager has bound yet, so there is nothing to notify; the limit is set once startUpdate
        // binds it.
        if (mViewPager == null) {
            return;
        }

        notifyDataSetChanged();
        refreshOffscreenPageLimit();
    }

    /**
     * 获取当前的Fragment
     */
    public F getShowFragment() {
        return mShowFragment;
    }

    /**
     * 获取某个 Fragment 的索引（没有就返回 -1）
     */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        if (clazz == null) {
            return -1;
        }
        for (int i = 0; i < mFragmentSet.size(); i++) {
            // Compares exact class names, so a subclass of clazz does not match, and the first
            // matching position wins.
            if (clazz.getName().equals(mFragmentSet.get(i).getClass().getName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            // 记录绑定 ViewPager
            mViewPager = (ViewPager) container;
            // startUpdate 在 ViewPager 摆放页面的过程中回调，这里延后再改变页面保留数量
            mViewPager.post(this::refreshOffscreenPageLimit);
        }
    }

    /**
     * 保留全部 Fragment 页面（不限制 Fragment 展示的数量，页面切换时不会被销毁）
     */
    private void refreshOffscreenPageLimit() {
        if (mViewPager == null || getCount() < 1) {
            return;
        }
        // For example, with 4 fragments the limit becomes 4, so every page stays instantiated; an
        // unchanged count skips the call.
        if (mViewPager.getOffscreenPageLimit() != getCount()) {
            mViewPager.setOffscreenPageLimit(getCount());
        }
    }
}
