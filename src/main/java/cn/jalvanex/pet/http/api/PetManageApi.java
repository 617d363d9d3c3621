package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 放养或者移交管理权
 */
public final class PetManageApi extends RequestServer implements IRequestApi {

    /**
     * Unlike the other api fields this one has no HttpIgnore annotation, although getApi() returns it the same
     * way.
     */
    private final String api;


    private long pet_id;
    private long transfer_user_id;

    /**
     * The same class serves either action; the caller picks it by the path passed here.
     */
    public PetManageApi(String api) {
        this.api = api;
    }

    @Override
    public String getApi() {
        return api;
    }

    public PetManageApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    public PetManageApi setTransferUserId(long transfer_uid) {
        this.transfer_user_id = transfer_uid;
        return this;
    }
}
