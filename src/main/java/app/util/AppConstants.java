/*
 * Holds string keys and integer codes shared across the app, plus a lazily created singleton that
 * reads and writes a first-install flag in MMKV's default store. isFirstInstall reports true until
 * markFirstInstallDone has been called, and that call also stores a second flag, set to true, in
 * the same store.
 */
package app.util;

import com.tencent.mmkv.MMKV;

public class AppConstants {
    public static final String FANS = "fans";
    public static final String PET_INVITE_USER_ID = "pet_invite_user_id";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final int CODE_5 = 5;
    public static final int CODE_4 = 4;
    public static final int CODE_3 = 3;
    public static final int CODE_2 = 2;
    public static final int CODE_1 = 1;
    public static final int CODE_6 = 6;
    public static final int CODE_17 = 17;
    public static final int CODE_19 = 19;
    public static final String STRANGER = "stranger";
    public static final String PET_FAMILY_INVITE = "pet_family_invite";

    public static final String CIRCLE_EVENT = "circle_event";
    public static final String HINT = "hint";


    public static final String MESSAGE = "message";
    public static final String CONTENT = "content";
    public static final String IS_DELIVERY = "is_delivery";

    public static final String SHARE_CARD = "shareCard";
    public static final String SHARE_TYPE = "shareType";
    public static final String NAME = "name";
    public static final String IMAGES = "images";

    public static final String COUNT = "count";


    public static final String SHARE_ID = "share_id";
    public static final String CONTENT_PIC = "contentpic";
    /**
     * CONTENT_TEXT and CONTENT both equal "content", so either constant reads or writes the same
     * key.
     */
    public static final String CONTENT_TEXT = "content";

    public static final String MEDIA_ID = "media_id";
    public static final String MEDIA_USER_ID = "media_user_id";
    public static final String IS_VIDEO = "is_video";

    public static final String COMMENT_ID = "comment_id";
    public static final String PID = "pid";

    public static final String PET_IDS = "pet_ids";

    public static final String CIRCLE_ID = "circle_id";


    public static final String CIRCLE_NAME = "circle_name";
    public static final String CIRCLE_FRIEND = "circle_friend";

    public static final String ARTICLE = "article";


    public static final String PET_ID = "pet_id";
    public static final String PET_NAME = "pet_name";
    public static final String SIGN = "sign";
    private static AppConstants appConstants;

    public static AppConstants getInstance() {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each making an instance.
        if (appConstants == null) {
            synchronized (AppConstants.class) {
                if (appConstants == null) {
                    appConstants = new AppConstants();
                }
            }
        }
        return appConstants;
    }

    public boolean isFirstInstall() {
        // Defaults to true when the key has never been written, so a fresh store reads as a first
        // install.
        return MMKV.defaultMMKV().decodeBool("first_install", true);
    }

    public void markFirstInstallDone() {
        MMKV.defaultMMKV().encode("first_install", false);
        // Written in the same call as the first-install flag, so both change together; nothing in
        // this class reads it back.
        MMKV.defaultMMKV().encode("is_conversation_come_from_server", true);
    }

}
