/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.domain): the profile the kit shows for a chat
   user: nickname and avatar url. */
package com.hyphenate.easeui.domain;

import android.text.TextUtils;

public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** Falls back to the user name when no nickname is set. */
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
