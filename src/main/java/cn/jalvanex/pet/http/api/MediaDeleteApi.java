/*
 * Request to media/delete that removes one media item by its long id, set through setMediaId,
 * which returns this for chaining.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 删除动态
 */
public final class MediaDeleteApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return "media/delete";
    }

    private long media_id;

    public MediaDeleteApi setMediaId(long media_id) {
        this.media_id = media_id;
        return this;
    }
}
