/*
 * Sends a post id and a view type to the fixed path media/secret to change how that post is shown.
 * The two chained setters fill the only request fields, and both stay 0 until set.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final  class MediaPrivacyApi extends RequestServer implements IRequestApi {

    /**
     * media_id	int	动态id
     **/
    private long media_id;
    /**
     * view_type	Int	（1：公开 2隐私 3置顶）
     **/
    private int view_type;

    @Override
    public String getApi() {
        return "media/secret";
    }

    public MediaPrivacyApi setMediaId(long media_id) {
        this.media_id = media_id;
        return this;
    }


    public MediaPrivacyApi setViewType(int view_type) {
        this.view_type = view_type;
        return this;
    }
}
