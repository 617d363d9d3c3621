/*
 * Request for "media/collect" carrying a media_id and the media_user_id. Each is set by a setter
 * that returns the same instance, and unset ids stay 0.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class CollectApi extends RequestServer implements IRequestApi {

    private long media_id;
    private long media_user_id;

    @Override
    public String getApi() {
        return "media/collect";
    }

    public CollectApi setMedia_id(long media_id) {
        this.media_id = media_id;
        return this;
    }

    public CollectApi setMedia_user_id(long media_user_id) {
        this.media_user_id = media_user_id;
        return this;
    }
}
