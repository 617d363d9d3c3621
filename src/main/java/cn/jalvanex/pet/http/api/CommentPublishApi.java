/*
 * Carries the fields for publishing a comment to the comment/post path; each chained setter
 * returns this, and the request runs on a client with longer timeouts. Unset long fields stay 0
 * and unset strings stay null.
 */
package cn.jalvanex.pet.http.api;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 *    desc   : 发表评论
 */
public final class CommentPublishApi extends RequestServer implements IRequestApi {

    /** 专属请求 OkHttpClient */
    @NonNull
    @Override
    public OkHttpClient getClient() {
        // Derives a fresh client from the global EasyConfig client on every call, so it keeps that
        // client's setup while raising read, write and connect timeouts to 60000 ms, that is 60
        // seconds each.
        return EasyConfig.getInstance().getClient().newBuilder()
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public String getApi() {
        return "comment/post";
    }

    /**
     * Stays 0 when setPuserId is never called, since a primitive long cannot be null.
     */
    private long puser_id;

    public CommentPublishApi setPuserId(long puser_id) {
        this.puser_id = puser_id;
        return this;
    }

    private long pid;

    public CommentPublishApi setPid(long pid) {
        this.pid = pid;
        return this;
    }

    private String content;

    public CommentPublishApi setContent(String content) {
        this.content = content;
        return this;
    }

    private long media_id;

    public CommentPublishApi setMediaId(long media_id) {
        this.media_id = media_id;
        return this;
    }

    private long media_user_id;

    public CommentPublishApi setMediaUserId(long media_user_id) {
        this.media_user_id = media_user_id;
        return this;
    }

    private String at_user_ids;

    public CommentPublishApi setAtUserIds(String at_user_ids) {
        this.at_user_ids = at_user_ids;
        return this;
    }

    private String at_pet_ids;

    public CommentPublishApi setAtPetIds(String at_pet_ids) {
        this.at_pet_ids = at_pet_ids;
        return this;
    }

    private String random_str;

    public CommentPublishApi setRandomStr(String random_str) {
        this.random_str = random_str;
        return this;
    }

    /**
     * Typed as String rather than File, unlike the image field of CreateFamilyApi.
     */
    private String file;

    public CommentPublishApi setFile(String file) {
        this.file = file;
        return this;
    }
}
