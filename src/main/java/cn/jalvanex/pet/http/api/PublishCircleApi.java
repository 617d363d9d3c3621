package cn.jalvanex.pet.http.api;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Posts media. getClient() gives this request its own client with longer timeouts, to allow for large
 * uploads.
 */
public final class PublishCircleApi extends RequestServer implements IRequestApi, IRequestClient {

    /**
     * area 发布媒体类型 string ignore
     * circle_id 圈子ID string ignore
     * content 媒体内容 string * 不能为空
     * duration 音频时长 int * 不能为空
     * file 媒体内容file对象 string * 不能为空
     * geopoint 发布地图坐标 string ignore
     * mtype 媒体类型:1图片，2声音，3文本，4视频 int ignore
     * pet_id 宠物id string ignore
     * view_type 查看范围:0所有人，1粉丝可见，2自己可见 int * 不能为空
     */
    private String area;
    private String circle_id;
    private String content;
    /**
     * duration is a long here, though the notes above list it as an int.
     */
    private long duration;
    private String file;
    private String geopoint;
    private int mtype;
    /**
     * pet_id is a string here, while other requests send it as a long.
     */
    private String pet_id;
    private int view_type;

    public PublishCircleApi setArea(String area) {
        this.area = area;
        return this;
    }

    public PublishCircleApi setCircleId(String circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public PublishCircleApi setContent(String content) {
        this.content = content;
        return this;
    }

    public PublishCircleApi setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public PublishCircleApi setFile(String file) {
        this.file = file;
        return this;
    }

    public PublishCircleApi setGeopoint(String geopoint) {
        this.geopoint = geopoint;
        return this;
    }

    public PublishCircleApi setMtype(int mtype) {
        this.mtype = mtype;
        return this;
    }

    public PublishCircleApi setPetId(String pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    public PublishCircleApi setViewType(int view_type) {
        this.view_type = view_type;
        return this;
    }

    @Override
    public String getApi() {
        return "media/post";
    }

    /**
     * A builder is made from the shared client, so that client keeps its own timeouts and this
     * request gets its own.
     */
    @Override
    public @NonNull OkHttpClient getClient() {
        // Each timeout is 60 * 1000 ms = 60 s. A new client is built on every call to getClient().
        OkHttpClient client = EasyConfig.getInstance().getClient().newBuilder()
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .build();
        return client;
    }

    /**
     * This Bean has getters but no setters, so the parser must fill the fields directly.
     */
    public static final class Bean {

        private long media_id;
        private HomeMediaBean.RowsBean row;

        public long getMediaId() {
            return media_id;
        }

        public HomeMediaBean.RowsBean getRow() {
            return row;
        }
    }
}
