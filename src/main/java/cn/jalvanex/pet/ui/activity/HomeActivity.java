package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.ui.binding.HomeBinding;
import cn.jalvanex.pet.manager.ActivityManager2;
import cn.jalvanex.pet.other.AppUtils;
import cn.jalvanex.pet.other.DoubleClickHelper;
import cn.jalvanex.pet.other.RestoreSceneListener;
import app.ui.adapter.NavigationAdapter;
import app.ui.adapter.NavigationAdapter.NavigationItem;
import app.pet.dialog.AlertDialog;
import app.pet.dialog.FansPushDialog;
import app.pet.dialog.InviteUserDialog;
import app.circle.ui.CircleFragment;
import app.circle.ui.HomeFragment2;
import app.circle.ui.MessageFragment;
import app.circle.ui.MineFragment;
import app.util.DensityUtil2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UpdateAppApi;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.api.UserInfoApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UpdateModel;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.moblink.MobLink;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.umeng.UmengClient;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.util2.StringUtils;

/**
 * Host screen for the four main pages; the bottom bar has five entries because a centre publish
 * button sits between them, so bar positions and pager positions differ by one after index 1.
 */
public final class HomeActivity extends BaseActivity
        implements NavigationAdapter.NavigationListener {

    private static final String FRAGMENT_INDEX_KEY = "fragmentIndex";
    private static final String FRAGMENT_CLASS_KEY = "fragmentClass";

    public static void start(Context context) {
        startWithFragment(context, HomeFragment2.class);
    }

    /**
     * 跳转到 HomeActivity 并指定某个 Fragment
     */
    public static void startWithFragment(Context context, Class<? extends BaseFragment<?>> fragmentClass) {
        // The fragment class travels as a Serializable extra; onNewIntent maps it back to a pager
        // index.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(FRAGMENT_CLASS_KEY, fragmentClass);
        // Starting from a non-Activity context, such as the application or a service, requires a
        // new task flag, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ViewPager viewPager;
    private RecyclerView navigationView;
    private HomeBinding binding;
    public NavigationAdapter navigationAdapter;
    private FragmentPagerAdapter<BaseFragment<?>> fragmentAdapter;
    private int unreadCount = 0;

    @Override
    public View createContentView() {
        binding = HomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.white);
    }

    private void submitPrivacyPolicy(boolean agreePrivacy) {
        MobSDK.submitPolicyGrantResult(agreePrivacy, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                //设置自定义的还原场景监听器
                MobLink.setRestoreSceneListener(new RestoreSceneListener());

            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_home_pager);
        navigationView = findViewById(R.id.rv_home_navigation);
        // SDK init and privacy consent only run once per process; later launches see the init
        // status already set and skip both.
        if (!UMConfigure.getInitStatus()) {
            UmengClient.init(getApplication(), AppUtils.getChannel());
            submitPrivacyPolicy(true);
        }

        // The chat client may not be ready yet; a null pointer here falls back to a zero badge
        // instead of crashing startup.
        try {
            unreadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();  //未读消息数量
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            unreadCount = 0;
        }
        navigationAdapter = new NavigationAdapter(this);

        navigationAdapter.addItem(new NavigationItem(getString(R.string.home_nav_index),
                ContextCompat.getDrawable(this, R.drawable.home_home_selector)));
        navigationAdapter.addItem(new NavigationItem(getString(R.string.app_main_name),
                ContextCompat.getDrawable(this, R.drawable.home_found_selector)));
        // Empty title for the centre publish button; it never maps to a pager page (see
        // canSelect).
        navigationAdapter.addItem(new NavigationItem("",
                ContextCompat.getDrawable(this, R.drawable.icon_tab_center)));
        // Bar position 3 holds the unread badge; onMessageEvent updates it by that fixed index, so
        // reordering items breaks the badge.
        navigationAdapter.addItem(new NavigationItem(getString(R.string.home_nav_message),
                ContextCompat.getDrawable(this, R.drawable.home_message_selector), unreadCount));
        navigationAdapter.addItem(new NavigationItem(getString(R.string.home_nav_me),
                ContextCompat.getDrawable(this, R.drawable.home_me_selector)));

        navigationAdapter.setListener(this);
        navigationView.setAdapter(navigationAdapter);
        // Registered here and unregistered in onDestroy; both must stay paired to avoid duplicate
        // event delivery.
        EventBus.getDefault().register(this);
    }


    /**
     * 校验更新
     */
    public void checkUpdate() {
        UpdateAppApi updateAppApi = new UpdateAppApi("ignore/getVersionNo")
                .setVersionCode(AppUtils.getVersionCode() + "")
                .setPlatform(1);

        EasyHttp.post(this)
                .api(updateAppApi)
                .request(new HttpCallback<HttpData<UpdateModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<UpdateModel> data) {
                        UpdateModel updateModel = data.getData();
                        if (updateModel == null) {
                            return;
                        }
                        if (updateModel.update) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this)
                                    .setTitle(R.string.btn_setting_check_for_updates_title)
                                    .setContent(R.string.btn_setting_check_for_updates_content);
                            // A forced update hides cancel and disables auto dismiss, so confirm
                            // leaves the dialog up and the user cannot dismiss it.
                            if (updateModel.force) {
                                builder.show();
                                // These setters run after show(); they rely on the builder
                                // applying them to the live dialog.
                                builder.setCancelVisibility(View.GONE);
                                builder.setCanceledOnTouchOutside(false);
                                builder.setAutoDismiss(false);
                            } else {
                                SharedPreferences sharedPreferences = HomeActivity.this.getContext().getSharedPreferences(
                                        "getUpdateInfo", Context.MODE_PRIVATE);
                                // Stored value is the server's tip expiry in seconds; 0 means
                                // never shown. Example: stored 1700000000 hides the optional
                                // prompt until the clock reaches that second.
                                long updateInfoDay = sharedPreferences.getLong("UpdateInfoDay", 0);
                                //得到当前的时间
                                long timeInfoDay = System.currentTimeMillis() / 1000;
                                if (updateInfoDay == 0 || (updateInfoDay != 0 && timeInfoDay >= updateInfoDay)) {
                                    builder.show();
                                    SharedPreferences.Editor editor = HomeActivity.this.getContext().getSharedPreferences("getUpdateInfo", Context.MODE_PRIVATE).edit();
                                    // The next prompt time comes from the server, not a local
                                    // interval; an expiry already past means it shows again next
                                    // check.
                                    editor.putLong("UpdateInfoDay", updateModel.version_tips_expire_time);
                                    editor.commit();
                                }
                                // An optional update only displays when the time check above
                                // passed; these setters still run either way.
                                builder.setCancelVisibility(View.VISIBLE);
                                builder.setAutoDismiss(true);
                            }
                            builder.getContentView().setText(updateModel.description);
                            builder.setListener(new AlertDialog.AlertDialogListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    String link = updateModel.link;
                                    // No link from the server falls back to the store page for
                                    // this package.
                                    if (TextUtils.isEmpty(link)) {
                                        // 跳转到应用宝
                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);

                                        Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=cn.jalvanex.pet");
                                        goToMarket.setData(uri);
                                        startActivity(goToMarket);
                                    } else {
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse(link);
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }

                                    // Reshows the dialog after leaving the app, which keeps a
                                    // forced update blocking on return.
                                    builder.show();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 同步个人信息
     */
    public void syncUserInfo() {
        // No saved token means not logged in, so the request is skipped.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("token", ""))) {
            return;
        }
        EasyHttp.post(this)
                .api(new UserInfoApi())
                .request(new HttpCallback<HttpData<UserDataModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserDataModel> data) {
                        // Overwrites the cached profile that onNewIntent reads back as
                        // "user_info".
                        UserInfoModel model = data.getData().user;
                        MMKV.defaultMMKV().encode("user_info", new Gson().toJson(model));

                    }
                });


    }

    @Override
    public boolean canSelect(int position) {
        // 中间按钮打开发布页，其后的条目对应页面下标减一
        if (position == 0 || position == 1 || position == 3 || position == 4) {
            if (position > 2) {
                viewPager.setCurrentItem(position - 1);
            } else {
                viewPager.setCurrentItem(position);
            }
            return true;
        }
        if (position == 2) {
            Intent intent = new Intent(this, PublishActivity.class);
            intent.putExtra("fromHome", true);
            startActivity(intent);
            // Returning false keeps the current tab highlighted while the publish screen opens.
            return false;
        }
        return false;
    }

    @Override
    public void onReselected() {
        StringUtils.postMessageEvent("HOME_REFRESH_DATA_NOTIFY", EventBus.getDefault());
    }

    @Override
    public void onBackPressed() {
        // Lets that helper consume back first; only when it returns false does exit logic run.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        // First press only shows a hint; a second press within the helper's window exits.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }

        // 将应用切换到后台
        moveTaskToBack(false);
        // The 300 ms delay lets the task move to the back before every activity is finished.
        postDelayed(() -> {
            // 退出整个应用
            ActivityManager2.getInstance().exit();
        }, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching adapters and listener releases references back to this activity.
        viewPager.setAdapter(null);
        navigationView.setAdapter(null);
        navigationAdapter.setListener(null);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void initData() {
        fragmentAdapter = new FragmentPagerAdapter<>(this);
        // Pager order is home, circle, message, mine; selectTab and canSelect depend on this
        // order.
        fragmentAdapter.addFragment(HomeFragment2.newInstance());
        fragmentAdapter.addFragment(CircleFragment.newInstance());
        fragmentAdapter.addFragment(MessageFragment.newInstance());
        fragmentAdapter.addFragment(MineFragment.newInstance());

        viewPager.setAdapter(fragmentAdapter);

        // Tab selection needs the fragment adapter, so it must be filled before this call.
        onNewIntent(getIntent());
        syncUserInfo();
        checkUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.message.equals("UNREAD_COUNT_REFRESH")) {
            int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
            // Index 3 is the message item in the five-entry bar, not the pager index.
            navigationAdapter.getItem(3).setBadgeCount(count);
            navigationAdapter.notifyDataSetChanged();

        }
        if (event.message.equals("fans_push")) {
            new FansPushDialog.Builder(this, event.notifyData)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .show();
        }
        if (event.message.equals("switch_home")) {
            HomeActivity.startWithFragment(this, HomeFragment2.class);
        }

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getExtra reads the newest fragment class.
        setIntent(intent);
        SharedPreferences sharedPreferences5 = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
        int isRegister = sharedPreferences5.getInt("is_register", 0);
        String isNew = sharedPreferences5.getString("isNew", "");
        String inviteUserId = sharedPreferences5.getString("invite_user_id", "");
        boolean isNewUser = sharedPreferences5.getBoolean("isNewUser", false);
        if (isNew == null) {
            isNew = "";
        }
        int defaultIndex;
        // A registered flag of 1 pins the mine page (pager 3) whatever fragment was requested.
        if (isRegister == 1) {
            // 不做任何处理，直接定格在个人中心
            defaultIndex = 3;
            selectTab(defaultIndex);
        } else if (isNew.equals("1") && isRegister == 0) {
            UserInfoModel userInfoModel = (UserInfoModel) StringUtils.decodeFromMmkv("user_info",
                    new Gson(), UserInfoModel.class);
            // With no cached profile, it is fetched first and UserInfoCallback continues the
            // invite flow.
            if (userInfoModel == null) {
                if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("token", ""))) {
                    // Returning here also skips the delayed invite handling at the end.
                    return;
                }
                EasyHttp.post(this)
                        .api(new UserInfoApi())
                        .request(new UserInfoCallback(this, this, inviteUserId, isNewUser));
            } else {
                // Users opening their own invite link get no dialog.
                if (!inviteUserId.equals(userInfoModel.user_id + "")) {
                    UserApi userApi = new UserApi("user/center");
                    userApi.setToUserId(inviteUserId);
                    EasyHttp.post(new ApplicationLifecycle())
                            .api(userApi)
                            .request(new HttpCallback<HttpData<UserDataModel>>(this) {
                                @Override
                                public void onSucceed(HttpData<UserDataModel> data) {
                                    UserDataModel model2 = data.getData();
                                    UserInfoModel userInfo = model2.user;
                                    new InviteUserDialog.Builder(HomeActivity.this, model2,
                                            userInfo, inviteUserId, isNewUser)
                                            .setCancelable(true)
                                            .addOnShowListener(new BaseDialog.OnShowListener() {
                                                @Override
                                                public void onShow(BaseDialog dialog) {
                                                    // 只弹一次
                                                    SharedPreferences.Editor editor1 = HomeActivity.this.getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE).edit();
                                                    // Clears the new-user flag once the dialog is shown,
                                                    // so it appears only once.
                                                    editor1.putString("isNew", "0");
                                                    editor1.commit();
                                                }
                                            })
                                            .setCanceledOnTouchOutside(false)
                                            .show();
                                }
                            });
                }
            }

        } else {
            // An extra that is missing or not in the adapter is expected to give -1, which
            // selectTab ignores.
            defaultIndex = fragmentAdapter.getFragmentIndex((Class) getSerializable(FRAGMENT_CLASS_KEY));
            selectTab(defaultIndex);
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                DensityUtil2.handleDeepLink(HomeActivity.this);
            }
        }, 1000);

    }


    private void selectTab(int position) {
        if (position == -1) {
            return;
        }
        // Pager index to bar position: pages 2 and 3 shift to bar 3 and 4, skipping the publish
        // button; other values are ignored.
        if (position == 0 || position == 1 || position == 2 || position == 3) {
            if (position < 2) {
                viewPager.setCurrentItem(position);
                navigationAdapter.setSelectedPosition(position);
            } else {
                viewPager.setCurrentItem(position);
                navigationAdapter.setSelectedPosition(position + 1);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the pager page saved in onSaveInstanceState.
        selectTab(savedInstanceState.getInt(FRAGMENT_INDEX_KEY));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 当前 ViewPager 展示到第几个条目
        outState.putInt(FRAGMENT_INDEX_KEY, viewPager.getCurrentItem());
    }
}
