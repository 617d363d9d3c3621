/*
 * Builds the family/myPetFamilyList request. Its one chained setter fills to_user_id, which is
 * sent with the request; if the setter is never called the id stays 0, the long default.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 家族成员列表
 */
public class PetFamilyListApi extends RequestServer implements IRequestApi {

    private long to_user_id;

    @Override
    public String getApi() {
        return "family/myPetFamilyList";
    }

    public PetFamilyListApi setToUserId(long uid) {
        this.to_user_id = uid;
        return this;
    }
}
