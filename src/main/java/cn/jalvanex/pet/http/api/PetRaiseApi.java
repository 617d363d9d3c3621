/*
 * Builds a joint-raising request whose endpoint path comes from the constructor, so one class
 * serves several endpoints with the same three ids. The ids are filled by chained setters. Bean
 * has no fields, so a response maps to an empty object.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class PetRaiseApi extends RequestServer implements IRequestApi {

    /**
     * HttpIgnore keeps the endpoint path out of the parameters that are sent.
     */
    @HttpIgnore
    private final String api;

    /** 接受邀请人用户id */
    private long invite_user_id;
    /** 宠物id */
    private long pet_id;
    /** 宠物主人用户id */
    private long pet_user_id;





    /**
     * getApi() returns this string unchanged, so it must be a valid endpoint path.
     */
    public PetRaiseApi(String api) {
        this.api = api;
    }

    @Override
    public String getApi() {
        return api;
    }

    public PetRaiseApi setInviteUserId(long invite_uid) {
        this.invite_user_id = invite_uid;
        return this;
    }

    public PetRaiseApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    public PetRaiseApi setPetUserId(long pet_uid) {
        this.pet_user_id = pet_uid;
        return this;
    }

    /**
     * Has no fields, so whatever the response contains is not kept.
     */
    public static class Bean {
    }
}
