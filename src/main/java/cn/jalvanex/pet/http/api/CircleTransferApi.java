/*
 * Request for "circle/transferOwner" carrying a circle_id and a transfer_user_id. Both are set
 * through setters that return the same object for chaining, and either stays 0 if left unset.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 * 社群-- 转让圈主Api
 */
public final class CircleTransferApi extends RequestServer implements IRequestApi {

    private long circle_id;
    private long transfer_user_id;

    @Override
    public String getApi() {
        return "circle/transferOwner";
    }

    public CircleTransferApi setCircle_id(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleTransferApi setTransfer_user_id(long transfer_user_id) {
        this.transfer_user_id = transfer_user_id;
        return this;
    }
}
