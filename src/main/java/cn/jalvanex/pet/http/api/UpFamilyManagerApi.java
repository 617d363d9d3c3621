package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import d.n.d.i.c_2;

/**
 *    desc   : 宠物家族转护
 */
public class UpFamilyManagerApi extends RequestServer implements c_2 {

    /**
     * transfer_user_id is the user who receives the family's management.
     */
    private long family_id;
    private long transfer_user_id;

    @Override
    public String f() {
        return "family/transferPetFamilyManage";
    }

    public UpFamilyManagerApi setFamilyId(long family_id) {
        this.family_id = family_id;
        return this;
    }

    public UpFamilyManagerApi setTransferUserId(long transfer_uid) {
        this.transfer_user_id = transfer_uid;
        return this;
    }

}
