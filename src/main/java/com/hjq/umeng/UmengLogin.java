/*
 * Turns the SDK's authorization callbacks into the app's login listener. The wrapper maps the SDK
 * media to the Platform enum once, forwards start events, and delivers at most one of success,
 * error or cancel, building LoginData from the returned string map on success.
 */
package com.hjq.umeng;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 *    desc   : 友盟第三方登录
 */
public final class UmengLogin {

    /**
     *    desc   : 第三方登录获取到的用户资料
     */
    public static final class LoginData {

        /** 用户 id */
        private final String mId;
        /** 昵称 */
        private final String mName;
        /** 性别 */
        private final String mSex;
        /** 头像 */
        private final String mAvatar;

        /**
         * Each field is read from a fixed map key; a key the platform did not return leaves that
         * field null.
         */
        LoginData(Map<String, String> data) {
            // 第三方登录获取 id（uid 为用户唯一标识）
            mId = data.get("uid");
            mName = data.get("name");
            mSex = data.get("gender");
            mAvatar = data.get("iconurl");
        }

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getSex() {
            return mSex;
        }

        public String getAvatar() {
            return mAvatar;
        }
    }

    /**
     *    desc   : 把友盟的授权回调转给登录监听器
     */
    static final class LoginListenerWrapper implements UMAuthListener {

        /**
         * Not final because it is cleared after the first final callback.
         */
        private OnLoginListener mListener;
        private final Platform mPlatform;

        LoginListenerWrapper(SHARE_MEDIA platform, OnLoginListener listener) {
            mListener = listener;
            // Resolved once here; a media with no Platform constant throws while the wrapper is
            // built, before getPlatformInfo is called.
            mPlatform = Platform.valueOf(platform);
        }

        /**
         * 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onStart(mPlatform);
            }
        }

        /**
         * 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (mListener != null) {
                mListener.onSucceed(mPlatform, new LoginData(data));
                // Clearing the listener drops any later success, error or cancel, and later
                // onStart calls too.
                mListener = null;
            }
        }

        /**
         * 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (mListener != null) {
                mListener.onError(mPlatform, t);
                mListener = null;
            }
        }

        /**
         * 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (mListener != null) {
                mListener.onCancel(mPlatform);
                mListener = null;
            }
        }
    }

    /**
     * onStart and onCancel default to no-ops, so only success and error must be implemented.
     */
    public interface OnLoginListener {

        /**
         * 授权开始
         *
         * @param platform      平台对象
         */
        default void onStart(Platform platform) {}

        /**
         * 授权成功的回调
         *
         * @param platform      平台对象
         * @param data          用户资料返回
         */
        void onSucceed(Platform platform, LoginData data);

        /**
         * 授权失败的回调
         *
         * @param platform      平台对象
         * @param t             错误原因
         */
        void onError(Platform platform, Throwable t);

        /**
         * 授权取消的回调
         *
         * @param platform      平台对象
         */
        default void onCancel(Platform platform) {}
    }
}
