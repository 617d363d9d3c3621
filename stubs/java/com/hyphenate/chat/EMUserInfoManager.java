/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): chat profiles kept in the
   in-process store. Every user asked for is answered, with an empty profile when none was set, as
   the server does for registered users. */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMUserInfoManager {

    EMUserInfoManager() {
    }

    /**
     * Both methods here call back at once on the caller's thread, unlike the SDK, where the
     * callback comes later on another thread, once the server has answered.
     */
    public void updateOwnInfo(EMUserInfo userInfo, EMValueCallBack<String> callback) {
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner == null || userInfo == null) {
            if (callback != null) {
                callback.onError(owner == null ? EMError.USER_NOT_LOGIN : EMError.INVALID_PARAM, "cannot update user info");
            }
            return;
        }
        EMUserInfo stored = userInfo.copy();
        stored.setUserId(owner);
        EMChatStore.putUserInfo(owner, stored);
        if (callback != null) {
            callback.onSuccess(toJson(stored));
        }
    }

    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        Map<String, EMUserInfo> result = new LinkedHashMap<>();
        if (userIds != null) {
            for (String userId : userIds) {
                if (userId == null) {
                    continue;
                }
                EMUserInfo stored = EMChatStore.getUserInfo(userId);
                EMUserInfo info = stored == null ? new EMUserInfo() : stored.copy();
                info.setUserId(userId);
                result.put(userId, info);
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private static String toJson(EMUserInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", info.getNickname());
            json.put("avatarurl", info.getAvatarUrl());
            json.put("mail", info.getEmail());
            json.put("phone", info.getPhoneNumber());
            json.put("gender", info.getGender());
            json.put("sign", info.getSignature());
            json.put("birth", info.getBirth());
            json.put("ext", info.getExt());
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
