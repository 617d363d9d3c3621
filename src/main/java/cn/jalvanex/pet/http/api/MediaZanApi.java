/*
 * Sends a request for one post to the fixed path media/support, carrying the post id and its
 * publisher's user id. Both are primitive longs, so an unset one stays 0.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class MediaZanApi extends RequestServer implements IRequestApi {

    /**
     * media_id	int	动态id
     **/
    private long media_id;

    /**
     * media_user_id	int	动态发布人user_id
     **/
    private long media_user_id;

    @Override
    public String getApi() {
        return "media/support";
    }

    public MediaZanApi setMediaId(long media_id) {
        this.media_id = media_id;
        return this;
    }

    public MediaZanApi setMediaUserId(long media_user_id) {
        this.media_user_id = media_user_id;
        return this;
    }
}
