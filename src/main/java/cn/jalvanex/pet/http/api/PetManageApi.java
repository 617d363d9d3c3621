package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import d.n.d.i.c_2;

/**
 *    desc   : 放养或者移交管理权
 */
public final class PetManageApi extends RequestServer implements c_2 {

    /**
     * Unlike the other api fields this one has no b_2 annotation, although f() returns it the same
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
    public String f() {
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
