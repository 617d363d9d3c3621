/*
 * Hosts two pages, a message list and a friends list, and keeps a tab strip and a ViewPager in
 * step both ways: a tab tap moves the pager through canSelect, and a page change moves the tab
 * highlight through onPageSelected. It also registers an EMClient connection listener. A logout
 * with code 206 shows a dialog that cannot be dismissed by touching outside it; confirming logs
 * out, clears the saved token and opens the login screen. If registering the listener throws, or
 * the fragment is recreated from saved state, the app restarts at the splash screen.
 */
package app.circle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.base.BaseFragment;
import app.ui.binding.FragmentCircleMessageBinding;
import cn.jalvanex.pet.manager.ActivityManager2;
import app.ui.adapter.TabAdapter;
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.ui.activity.LoginActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;

public class HomeFragment extends BaseActivityFragment<BaseActivity>
        implements TabAdapter.TabSelectInterceptor, ViewPager.OnPageChangeListener {


    private FragmentCircleMessageBinding binding;
    private TabAdapter messageAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> pagerAdapter;
    /**
     * Kept so onDestroy removes the same listener instance that initView added.
     */
    private EMConnectionListener connectionListener;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        binding = FragmentCircleMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Labels are added in page order, so tab 0 is messages and tab 1 is friends.
        // messageAdapter is created in initView, so initView must run first.
        messageAdapter.addItem("消息");
        messageAdapter.addItem("好友");
        messageAdapter.setListener(this);
    }

    @Override
    public void initView() {

        pagerAdapter = new FragmentPagerAdapter<>(this);
        // This page order must match the tab labels added in initData.
        pagerAdapter.addFragment(MessageListFragment.newInstance());
        pagerAdapter.addFragment(FriendsFragment.newInstance());
        binding.vpPager.setAdapter(pagerAdapter);

        binding.vpPager.addOnPageChangeListener(this);

        messageAdapter = new TabAdapter(getAttachActivity());
        binding.rvTab.setAdapter(messageAdapter);

        binding.returnIcon.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back icon finishes the host activity.
                    getAttachActivity().finish();
                }
            });

        connectionListener =
            new EMConnectionListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int error) {}

                @Override
                public void onLogout(int errorCode) {
                    // 账号在其他设备登录时提示并退出到登录界面
                    binding.rvTab.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Only code 206 leads to a dialog; other logout codes do
                                    // nothing here.
                                    if (errorCode == 206) {
                                        new ConfirmDialog.Builder(getContext())
                                                .setTitle(R.string.em_account_logoff_notification)
                                                .setMessage(R.string.em_account_connect_conflict)
                                                .setConfirm("")
                                                .setCanceledOnTouchOutside(false)
                                                .setListener(
                                                        new ConfirmDialog.ConfirmListener() {
                                                            @Override
                                                            public void onConfirm(BaseDialog dialog) {
                                                                // Logs out of EMClient with the first argument true.
                                                                // Only a successful logout removes the token, starts
                                                                // LoginActivity and asks ActivityManager2 to finish
                                                                // activities; a failure only shows the error
                                                                // message.
                                                                EMClient.getInstance()
                                                                        .logout(
                                                                                true,
                                                                                new EMCallBack() {

                                                                                    @Override
                                                                                    public void onSuccess() {
                                                                                        // 清除当前保存的token
                                                                                        MMKV.defaultMMKV()
                                                                                                .removeValueForKey("token");
                                                                                        startActivity(
                                                                                                LoginActivity
                                                                                                        .class);
                                                                                        ActivityManager2.getInstance()
                                                                                                .finishAllActivities(LoginActivity.class);
                                                                                    }

                                                                                    @Override
                                                                                    public void onError(
                                                                                            int code,
                                                                                            String message) {
                                                                                        toast(message);
                                                                                    }
                                                                                });
                                                            }
                                                        })
                                                .show();
                                    }
                                }
                            });
                }

                @Override
                public void onTokenExpired() {}

                @Override
                public void onTokenWillExpire() {}
            };

        // If the client rejects the listener, the user goes back to the splash screen in a new
        // task that clears the old one, and the host activity is finished.
        try {
            EMClient.getInstance().addConnectionListener(connectionListener);
        } catch (Exception e) {
            Intent intent = new Intent(getAttachActivity(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getAttachActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // 被系统回收后重建，重新从启动页进入
            Intent intent = new Intent(getAttachActivity(), SplashActivity.class);
            // The flags start a new task and clear the existing one, so the restored screens are
            // dropped from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the base class's setting for this screen.
        return !super.isStatusBarEnabled();
    }

    /** {@link TabAdapter.TabSelectInterceptor} */
    @Override
    public boolean canSelect(int position) {
        // Moves the pager and always allows the selection; onPageSelected then updates the tab
        // highlight.
        binding.vpPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unhooks the pager adapter, the page and tab listeners, and the connection listener added
        // in initView.
        binding.vpPager.setAdapter(null);
        binding.vpPager.removeOnPageChangeListener(this);
        messageAdapter.setListener(null);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Guards against a page callback that arrives before initView has created the tab adapter.
        if (messageAdapter == null) {
            return;
        }
        messageAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}
}
