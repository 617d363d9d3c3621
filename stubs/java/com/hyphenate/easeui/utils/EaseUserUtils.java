/* Stand-in for the EaseIM UI kit as the app customised it (com.hyphenate.easeui.utils): shows a chat
   user's avatar and nickname from the app's profile provider (EaseIM.setUserProvider). The current
   user's avatar is OWN_AVATAR_URL when the app has set it. Avatars are loaded with Glide and drawn
   in the EaseIM avatar style. */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.widget.EaseImageView;

public class EaseUserUtils {

    /** The current user's avatar url, set by the app. */
    public static String OWN_AVATAR_URL;

    public static EaseUser getUserInfo(String username) {
        EaseUserProfileProvider provider = EaseIM.getInstance().getUserProvider();
        return provider == null || username == null ? null : provider.getUser(username);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        EaseAvatarOptions options = EaseIM.getInstance().getAvatarOptions();
        if (options != null && imageView instanceof EaseImageView) {
            EaseImageView avatar = (EaseImageView) imageView;
            avatar.setShapeType(options.getAvatarShape());
            avatar.setRadius(options.getAvatarRadius());
            if (options.getAvatarBorderWidth() > 0) {
                avatar.setBorderWidth(options.getAvatarBorderWidth());
                avatar.setBorderColor(options.getAvatarBorderColor());
            }
        }
        String url = null;
        if (username != null && username.equals(EMClient.getInstance().getCurrentUser()) && !TextUtils.isEmpty(OWN_AVATAR_URL)) {
            url = OWN_AVATAR_URL;
        } else {
            EaseUser user = getUserInfo(username);
            if (user != null) {
                url = user.getAvatar();
            }
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Glide.with(imageView).load(url).into(imageView);
        } catch (IllegalArgumentException e) {
            // The screen showing the view is already gone.
        }
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView == null) {
            return;
        }
        EaseUser user = getUserInfo(username);
        textView.setText(user != null ? user.getNickname() : username);
    }
}
