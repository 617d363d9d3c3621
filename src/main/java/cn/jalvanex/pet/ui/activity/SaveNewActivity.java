/*
 * Entry screen for MobLink scene links: the SDK delivers the link's scene through
 * onReturnSceneData, and every path through it starts SplashActivity in a new task and finishes
 * this screen. When the scene's parameters contain an "invite" key, the inviter's id and the
 * new-user flag are first written to the "InviteNewUserDialog" preferences. onNewIntent passes
 * each later link Intent on to the SDK so a relaunch is handled the same way.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.base.AppActivity;
import app.ui.binding.ActivitySaveNewBinding;

import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;

import java.util.HashMap;
import java.util.Iterator;

public class SaveNewActivity extends AppActivity implements SceneRestorable {
    @Override
    public View createContentView() {
        return ActivitySaveNewBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent() below returns the new link Intent rather than the
        // one that created the activity.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        // Marks whether the invite branch already launched SplashActivity, so the fallback below
        // does not start it a second time.
        boolean invite = false;
        if (scene != null) {
            if (scene.getParams() != null) {
                HashMap<String, Object> params = scene.getParams();
                Iterator<String> keys = params.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Map keys are unique, so this branch runs at most once per scene.
                    if (key != null && key.equals("invite")) {
                        // 保存邀请参数
                        SharedPreferences preferences = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("isNew", "1");
                        // The invite value must be a String, otherwise this cast throws before
                        // anything is saved.
                        editor.putString("invite_user_id", (String) params.get(key));
                        editor.putBoolean("isNewUser", scene.isNewUser);
                        // commit() writes synchronously, so the three values are stored before
                        // SplashActivity is started.
                        editor.commit();
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        invite = true;
                    }
                }
                // Scenes without the invite key, a null parameter map or a null scene all go
                // straight to SplashActivity with nothing saved.
                if (!invite) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
