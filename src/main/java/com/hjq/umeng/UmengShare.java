/*
 * Follows the same pattern for sharing: the wrapper forwards start events and at most one of
 * success, error or cancel to the app's share listener, with the platform already mapped to the
 * enum.
 */
package com.hjq.umeng;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *    desc   : 友盟第三方分享
 */
public final class UmengShare {

    /**
     *    desc   : 把友盟的分享回调转给分享监听器
     */
    static final class ShareListenerWrapper implements UMShareListener {

        private OnShareListener mListener;
        private final Platform mPlatform;

        ShareListenerWrapper(SHARE_MEDIA platform, OnShareListener listener) {
            mListener = listener;
            // As with login, an unmapped media throws here, inside UmengClient.share, before
            // share() is called.
            mPlatform = Platform.valueOf(platform);
        }

        /**
         * 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onStart(mPlatform);
            }
        }

        /**
         * 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onSucceed(mPlatform);
                // After the first final callback the listener is dropped, so repeated SDK results
                // are ignored.
                mListener = null;
            }
        }

        /**
         * 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (mListener != null) {
                mListener.onError(mPlatform, t);
                mListener = null;
            }
        }

        /**
         * 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (mListener != null) {
                mListener.onCancel(mPlatform);
                mListener = null;
            }
        }
    }

    /**
     * Unlike the login listener, onCancel has no default and must be implemented; only onStart is
     * optional.
     */
    public interface OnShareListener {

        /**
         * 分享开始
         *
         * @param platform      平台对象
         */
        default void onStart(Platform platform) {}

        /**
         * 分享成功的回调
         *
         * @param platform      平台对象
         */
        void onSucceed(Platform platform);

        /**
         * 分享失败的回调
         *
         * @param platform      平台对象
         * @param t             错误原因
         */
        void onError(Platform platform, Throwable t);

        /**
         * 分享取消的回调
         *
         * @param platform      平台对象
         */
        void onCancel(Platform platform);
    }
}
