/*
 * Builds the pet/sendPetJointly request from two ids set through chained setters. Unlike the
 * requests that take their endpoint from the constructor, this path is fixed.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class PetInviteRaiseApi extends RequestServer implements IRequestApi {


    /** 本人Id */
    private long invite_user_id;
    /** 宠物Id */
    private long pet_id;

    @Override
    public String getApi() {
        return "pet/sendPetJointly";
    }

    public PetInviteRaiseApi setInviteUserId(long invite_uid) {
        this.invite_user_id = invite_uid;
        return this;
    }

    public PetInviteRaiseApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }
}
