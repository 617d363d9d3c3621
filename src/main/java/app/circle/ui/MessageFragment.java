/*
 * Message page pairing a two-page ViewPager (message list, then friends) with a tab strip. Tab
 * clicks go through canSelect, which moves the pager and allows the selection. Pager changes move
 * the tab highlight back, so the two stay in step in both directions. Views and listeners are
 * created on first show and released in onDestroy only if that happened.
 */
package app.circle.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivityFragment;
import app.base.BaseFragment;
import app.ui.adapter.TabAdapter;
import app.ui.binding.MessageFragmentBinding;
import cn.jalvanex.pet.ui.activity.HomeActivity;

import com.hjq.base.FragmentPagerAdapter;

/**
 *    desc   : 首页消息页：消息列表和好友两个标签
 */
public final class MessageFragment extends BaseActivityFragment<HomeActivity>
        implements TabAdapter.TabSelectInterceptor, ViewPager.OnPageChangeListener {

    private MessageFragmentBinding binding;
    private TabAdapter tabAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = MessageFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Page order must match the tab order added in initData: messages first, then friends.
        pagerAdapter = new FragmentPagerAdapter<>(this);
        pagerAdapter.addFragment(MessageListFragment.newInstance());
        pagerAdapter.addFragment(FriendsFragment.newInstance());
        binding.vpPager.setAdapter(pagerAdapter);
        binding.vpPager.addOnPageChangeListener(this);

        // Built with the attached activity, which is set because initView runs after onAttach.
        tabAdapter = new TabAdapter(getAttachActivity());
        binding.rvTab.setAdapter(tabAdapter);
    }

    @Override
    public void initData() {
        tabAdapter.addItem("消息");
        tabAdapter.addItem("好友");
        // The interceptor is set after both tabs exist, so every tap it sees maps to an existing
        // page.
        tabAdapter.setListener(this);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the inverse of the base class result.
        return !super.isStatusBarEnabled();
    }

    /** {@link TabAdapter.TabSelectInterceptor} */
    @Override
    public boolean canSelect(int position) {
        // Every position is allowed; the pager is moved to the tapped tab before the selection is
        // accepted.
        binding.vpPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Page events can arrive before the tab adapter exists.
        if (tabAdapter == null) {
            return;
        }
        // Mirrors a swipe onto the tab strip; together with canSelect this keeps both in step.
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
        // Clears the pager adapter and both listeners that refer back to this fragment.
        binding.vpPager.setAdapter(null);
        binding.vpPager.removeOnPageChangeListener(this);
        tabAdapter.setListener(null);
    }
}
