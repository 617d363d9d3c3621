/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the chat client. There is no
   chat server: login accepts any non-empty user name (the app signs in with its user id) and
   makes that user current; a login with another user switches to it. All users' data stay in
   the one in-process store (EMChatStore), so tests can switch users. With init's context the
   last user is remembered in SharedPreferences and logged in again by init when auto login is
   on, as the SDK does. Callbacks run on the caller's thread. */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final String PREFERENCES = "hyphenate_standin";
    private static final String KEY_LAST_USER = "last_user";

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final EMTranslationManager translationManager = new EMTranslationManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private Context context;
    private EMOptions options = new EMOptions();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        Context applicationContext = context == null ? null : context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (applicationContext != this.context) {
            // Another application run (its own data folder): the local store starts empty, as the SDK's database would.
            EMChatStore.clear();
        }
        this.context = applicationContext;
        if (options != null) {
            this.options = options;
        }
        if (currentUser == null && this.options.getAutoLogin()) {
            SharedPreferences preferences = preferences();
            if (preferences != null) {
                String lastUser = preferences.getString(KEY_LAST_USER, null);
                if (!TextUtils.isEmpty(lastUser)) {
                    currentUser = lastUser;
                }
            }
        }
    }

    /**
     * The context from init; before init, the running application (as Robolectric and Android
     * keep it), or null when there is none.
     */
    public Context getContext() {
        if (context == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application instanceof Context) {
                    return (Context) application;
                }
            } catch (Exception | LinkageError e) {
                return null;
            }
        }
        return context;
    }

    public EMOptions getOptions() {
        return options;
    }

    private SharedPreferences preferences() {
        Context known = getContext();
        return known == null ? null : known.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            if (callback != null) {
                callback.onError(EMError.INVALID_PARAM, "username is empty");
            }
            return;
        }
        currentUser = username;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(KEY_LAST_USER, username).apply();
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /**
     * The unbindToken argument is ignored, and the result is always EM_NO_ERROR, whereas the SDK
     * uses the flag to unbind the device's push token on logout.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().remove(KEY_LAST_USER).apply();
        }
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * True whenever a user is current, unlike the SDK, which reports its live connection to the
     * chat server and can be false while a user stays logged in.
     */
    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMTranslationManager translationManager() {
        return translationManager;
    }

    /** Like the SDK, a listener added while connected hears onConnected at once. */
    public void addConnectionListener(EMConnectionListener listener) {
        if (listener == null || connectionListeners.contains(listener)) {
            return;
        }
        connectionListeners.add(listener);
        if (currentUser != null) {
            listener.onConnected();
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
