/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui): the kit's entry point, holding the app's
   profile and emoji providers, the avatar style and the kit's switches. init starts the chat
   client (EMClient). */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.manager.EaseConfigsManager;
import com.hyphenate.easeui.provider.EaseEmojiconInfoProvider;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;

public class EaseIM {

    private static final EaseIM INSTANCE = new EaseIM();

    private final EaseConfigsManager configsManager = new EaseConfigsManager();
    private Context context;
    private EaseUserProfileProvider userProvider;
    private EaseEmojiconInfoProvider emojiconInfoProvider;
    private EaseAvatarOptions avatarOptions;

    private EaseIM() {
    }

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    /**
     * This stub always returns true and does no more than store the context and start the client,
     * whereas EaseIM's own init returns false when it is called from a process other than the
     * app's main one.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        EMClient.getInstance().init(this.context, options);
        return true;
    }

    public Context getContext() {
        return context != null ? context : EMClient.getInstance().getContext();
    }

    public EaseIM setUserProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
        return this;
    }

    public EaseUserProfileProvider getUserProvider() {
        return userProvider;
    }

    public EaseIM setEmojiconInfoProvider(EaseEmojiconInfoProvider emojiconInfoProvider) {
        this.emojiconInfoProvider = emojiconInfoProvider;
        return this;
    }

    public EaseEmojiconInfoProvider getEmojiconInfoProvider() {
        return emojiconInfoProvider;
    }

    public EaseIM setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
        return this;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    public EaseConfigsManager getConfigsManager() {
        return configsManager;
    }
}
