/*
 * Decides where the app goes at launch. If the stored agreement equals AGREE plus the current
 * channel name, it waits one second and moves on. Otherwise it shows a protocol dialog that can't
 * be cancelled. Confirming saves the agreement, reports the grant to MobSDK and moves on;
 * declining closes the splash. startNext sends users without a token to login and everyone else to
 * home, forwarding any ACTION_VIEW link.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import app.base.BaseActivity;
import app.pet.dialog.UserProtocolDialog;
import app.ui.binding.SplashActivityBinding;
import app.util.DensityUtil2;
import cn.jalvanex.pet.other.RestoreSceneListener;

import com.hjq.base.BaseDialog;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.moblink.MobLink;
import com.tencent.mmkv.MMKV;

/**
 *    desc   : 闪屏界面：隐私协议确认后，已登录进入首页（带着打开应用的分享链接），未登录进入登录页
 */
public final class SplashActivity extends BaseActivity {

    private SplashActivityBinding binding;

    @Override
    public View createContentView() {
        binding = SplashActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        //判断是否同意协议
        SharedPreferences preferences = getSharedPreferences("SaveUserAppPrivacy", MODE_PRIVATE);
        String userPrivacyPolicyTr = preferences.getString("app_privacy", "");
        // The stored value includes the channel name, so an agreement saved under one channel does
        // not match another and the dialog shows again.
        if (userPrivacyPolicyTr.equals("AGREE" + DensityUtil2.getChannelName(getApplicationContext()))) {
            // Keeps the splash on screen for one second before routing.
            postDelayed(this::startNext, 1000);
            return;
        }
        new UserProtocolDialog.UserProtocolDialogBuilder(this).setListener(new UserProtocolDialog.UserProtocolListener() {
            @Override
            public void onUserProtocolClick(BaseDialog dialog) {
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                // Type 1 opens the user agreement and type 2 the privacy policy.
                intent.putExtra("PROTOCOL_TYPE", 1);
                startActivity(intent);
            }

            @Override
            public void onPrivacyProtocolClick(BaseDialog dialog) {
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("PROTOCOL_TYPE", 2);
                startActivity(intent);
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                // 不同意协议则退出应用
                dialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                // 保存同意结果，下次启动由 AppApplication 提交
                SharedPreferences.Editor editor = getSharedPreferences("SaveUserAppPrivacy", MODE_PRIVATE).edit();
                editor.putString("app_privacy", "AGREE" + DensityUtil2.getChannelName(getApplicationContext()));
                // commit writes synchronously, so the agreement is stored before the next screen
                // starts.
                editor.commit();
                submitPrivacyPolicy(true);
                startNext();
            }
        }).setCancelable(false).show();
    }

    /**
     * 提交用户隐私授权结果
     */
    private void submitPrivacyPolicy(boolean granted) {
        // The MobLink scene listener is set only when the SDK reports the grant as complete. A
        // failure is ignored and leaves it unset.
        MobSDK.submitPolicyGrantResult(granted, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void v) {
                MobLink.setRestoreSceneListener(new RestoreSceneListener());
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * 有 token 进入首页，否则进入登录页
     */
    private void startNext() {
        // The delayed call can arrive after the activity has finished or been destroyed; in that
        // case nothing is started.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A missing or empty token counts as logged out.
        if (TextUtils.isEmpty(MMKV.defaultMMKV().decodeString("token", ""))) {
            startActivity(LoginActivity.class);
        } else if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // 分享链接交给首页打开
            startActivity(new Intent(this, HomeActivity.class).setAction(Intent.ACTION_VIEW).setData(getIntent().getData()));
        } else {
            HomeActivity.start(this);
        }
        // Removes the splash, so back from the next screen does not return to it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // 闪屏界面不响应返回键
    }
}
