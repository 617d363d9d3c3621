/*
 * Describes one request to the family/agreeJoinPetFamily path. A caller sets the family id and the
 * initiating user's id through chained setters, and the object itself is the request.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public class AgreePetFamilyApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return "family/agreeJoinPetFamily";
    }

    private long family_id;

    public AgreePetFamilyApi setFamilyId(long family_id) {
        this.family_id = family_id;
        return this;
    }

    /**
     * Unlike the long family_id, the initiating user id is a String, and it stays null until set.
     */
    private String initiate_user_id;

    public AgreePetFamilyApi setInitiateUserId(String initiate_user_id) {
        this.initiate_user_id = initiate_user_id;
        return this;
    }

}
