/*
 * Runs QQ login through the Umeng client when started with the "login" extra set to 1. `initView`
 * initialises Umeng, reports policy consent to MobSDK and starts the login with this activity as
 * listener. Starting the login shows a dialog; an error or a cancel hides it, shows a toast and
 * finishes. A successful QQ login is passed to `LoginHelper.loginWithQq`. `onActivityResult`
 * forwards results to both `UmengClient` and `UMShareAPI`, which is how the login flow returns its
 * result to this activity.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.ui.binding.ActivityQqdataBinding;
import cn.jalvanex.pet.other.AppUtils;
import cn.jalvanex.pet.other.RestoreSceneListener;
import app.util.LoginHelper;

import cn.jalvanex.pet.R;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.moblink.MobLink;
import com.umeng.socialize.UMShareAPI;

import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengClient;
import com.hjq.umeng.UmengLogin;

public class QQDataActivity extends BaseActivity implements UmengLogin.OnLoginListener {


    /**
     * Registers the MobLink scene listener only after the grant result is reported successfully; a
     * failure is ignored.
     */
    private void submitPolicy(boolean arg) {
        MobSDK.submitPolicyGrantResult(arg, new OperationCallback<Void>() {

            @Override
            public void onComplete(Void arg0) {
                MobLink.setRestoreSceneListener(new RestoreSceneListener());
            }

            @Override
            public void onFailure(Throwable arg0) {
            }
        });
    }


    @Override
    public void onStart(Platform share) {
        showDialog();
    }

    @Override
    public void onError(Platform share, Throwable throwable) {
        hideDialog();
        toast("第三方登录出错：" + throwable.getMessage());
        finish();
    }

    @Override
    public void onCancel(Platform share) {
        hideDialog();
        toast("取消授权");
        finish();
    }

    @Override
    public View createContentView() {
        ActivityQqdataBinding binding = ActivityQqdataBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onSucceed(Platform share, UmengLogin.LoginData user) {
        // Drops the login result if the activity is already finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {

            // Only `QQ` is handled; a success from any other platform does nothing.
            switch (share) {
                case QQ: {//QQ 登录

                    LoginHelper.loginWithQq(this, user);
                }
                break;
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Defaults to 0, in which case no login is started and the screen just shows its layout.
        int login = getIntent().getIntExtra("login", 0);
        if (login == 1) {
            UmengClient.init(getApplication(), AppUtils.getChannel());
            submitPolicy(true);
            UmengClient.login(this, Platform.QQ, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qqdata);
    }
}
