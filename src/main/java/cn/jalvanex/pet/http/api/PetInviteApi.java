package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 我共养的邀请
 */
public class PetInviteApi extends RequestServer implements IRequestApi {

    /**
     * The path is fixed per instance, so one class can serve several endpoints; the constructor
     * decides which one is called.
     */
    @HttpIgnore private final String api;
    /** 被邀请人用户id */
    private long invite_user_id;
    /** 主人用户Id */
    private long owner_user_id;
    /** 宠物id */
    private long pet_id;

    /**
     * The api string is returned unchanged by getApi(), so it must already be a valid endpoint path.
     */
    public PetInviteApi(String api) {
        this.api = api;
    }

    @Override
    public String getApi() {
        return api;
    }

    public PetInviteApi setInviteUserId(long invite_uid) {
        this.invite_user_id = invite_uid;
        return this;
    }

    public PetInviteApi setOwnerUserId(long owner_uid) {
        this.owner_user_id = owner_uid;
        return this;
    }

    public PetInviteApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }
}
