/*
 * Request for "circle/recycleRecover" naming a circle, a media_comment_id, a recover_type and a
 * recover_user_id. Each is set by a setter that returns the same object for chaining.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 * 回收站--恢复接口
 */
public final class CircleReturnApi extends RequestServer implements IRequestApi {

    private long circle_id;
    /**
     * A single long id; the class has no separate media and comment ids.
     */
    private long media_comment_id;
    /**
     * An int with no range check; 0 when left unset.
     */
    private int recover_type;
    private long recover_user_id;

    @Override
    public String getApi() {
        return "circle/recycleRecover";
    }

    public CircleReturnApi setCircle_id(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleReturnApi setMedia_comment_id(long media_comment_id) {
        this.media_comment_id = media_comment_id;
        return this;
    }

    public CircleReturnApi setRecover_type(int recover_type) {
        this.recover_type = recover_type;
        return this;
    }

    public CircleReturnApi setRecover_user_id(long recover_user_id) {
        this.recover_user_id = recover_user_id;
        return this;
    }
}
