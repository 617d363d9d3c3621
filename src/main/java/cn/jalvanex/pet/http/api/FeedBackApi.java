package cn.jalvanex.pet.http.api;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.http.model.RequestServer;

import d.n.d.a_2;
import d.n.d.i.c_2;
import d.n.d.i.f_2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 *    desc   : 问题反馈
 */
public class FeedBackApi extends RequestServer implements c_2, f_2 {
    @Override
    @NonNull
    public OkHttpClient d() {
        // Dedicated client with 60000 ms (60 s) timeouts on each phase, so slow uploads of the
        // file list do not use the shared limits.
        return a_2.f().c().newBuilder()
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public String f() {
        // Request path for submitting feedback.
        return "operate/proposal";
    }


    private String type;

    /**
     * Several files may be attached; the class also implements f_2 in addition to c_2.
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

    private long activity_id;

    public FeedBackApi setActivityId(long activity_id) {
        this.activity_id = activity_id;
        return this;
    }

    /**
     * pid is a string here, while in CommentPublishApi and MediaCommentApi it is a long.
     */
    public FeedBackApi setPid(String pid) {
        this.pid = pid;
        return this;
    }

    private String pid;

}
