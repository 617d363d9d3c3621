/*
 * Builds the family/transferPetFamilyManage request from a family id and the id of the user who
 * receives the management role. Both are filled through chained setters.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 宠物家族转护
 */
public class UpFamilyManagerApi extends RequestServer implements IRequestApi {

    private long family_id;
    /**
     * Stays 0, the long default, if setTransferUserId is never called.
     */
    private long transfer_user_id;

    @Override
    public String getApi() {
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
