/*
 * Routes every link MobLink restores to SaveNewActivity, whatever the scene, and leaves the
 * not-found and completion callbacks empty.
 */
package cn.jalvanex.pet.other;

import android.app.Activity;

import cn.jalvanex.pet.ui.activity.SaveNewActivity;

import com.mob.moblink.Scene;

/**
 *    desc   : MobLink 场景还原监听器
 *
 * Every restored link (an invite link, for one) is handed to SaveNewActivity, which saves the
 * invite parameters and re-enters the app through the launch screen.
 */
public final class RestoreSceneListener implements com.mob.moblink.RestoreSceneListener {

    @Override
    public Class<? extends Activity> willRestoreScene(Scene scene) {
        // The scene's contents are not checked: every scene opens the same Activity.
        return SaveNewActivity.class;
    }

    @Override
    public void notFoundScene(Scene scene) {
        // 找不到场景时不做处理
    }

    @Override
    public void completeRestore(Scene scene) {
        // 场景还原完成，SaveNewActivity 已处理
    }
}
