/*
 * Builds the chat options and hands them, with the application, to EaseIM, which sets up the chat
 * client for the whole process; nothing is kept here.
 */
package cn.jalvanex.pet.other;

import android.app.Application;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;

/**
 *    desc   : 应用初始化（即时通讯 SDK）
 *
 * Starts the Easemob chat client, once per process from AppApplication.initSdks. With auto login
 * on, the user of the last session is signed in again, so the message screens work after a
 * restart without going through the login screen.
 */
public final class AppInitializer {

    private AppInitializer() {}

    public static void init(Application application) {
        EMOptions options = new EMOptions();
        // 自动登录上一次的账号
        options.setAutoLogin(true);
        // Must run once per process before any chat call, since the client is set up here.
        EaseIM.getInstance().init(application, options);
    }
}
