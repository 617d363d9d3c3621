/*
 * Feedback submission to operate/proposal: the chained setters fill type, content, contact,
 * activity and pid fields plus a list of attached files, and the request runs on its own client
 * with longer timeouts.
 */
package cn.jalvanex.pet.http.api;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 *    desc   : 问题反馈
 */
public class FeedBackApi extends RequestServer implements IRequestApi, IRequestClient {
    @Override
    @NonNull
    public OkHttpClient getClient() {
        // Builds a new client from the global EasyConfig client on each call, keeping its setup
        // but lifting read, write and connect timeouts to 60000 ms, 60 seconds each.
        return EasyConfig.getInstance().getClient().newBuilder()
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public String getApi() {
        return "operate/proposal";
    }


    private String type;

    /**
     * Several files may be attached; the class also implements IRequestClient in addition to IRequestApi.
     */
    private List<File> file;

    public FeedBackApi setFile(List<File> file) {
        this.file = file;
        return this;
    }

    public FeedBackApi setType(String type) {
        this.type = type;
        return this;
    }

    public FeedBackApi setContent(String content) {
        this.content = content;
        return this;
    }

    public FeedBackApi setContact(String contact) {
        this.contact = contact;
        return this;
    }

    private String content;

    private String contact;

    /**
     * Stays 0 when setActivityId is not called; pid, by contrast, is a String and stays null.
     */
    private long activity_id;

    public FeedBackApi setActivityId(long activity_id) {
        this.activity_id = activity_id;
        return this;
    }

    public FeedBackApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    private String pid;

}
