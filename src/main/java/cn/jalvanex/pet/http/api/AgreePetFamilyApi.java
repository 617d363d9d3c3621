package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import d.n.d.i.c_2;

/**
 * Request for "family/agreeJoinPetFamily". Each setter returns this, so calls can be chained.
 */
public class AgreePetFamilyApi extends RequestServer implements c_2 {

    @Override
    public String f() {
        return "family/agreeJoinPetFamily";
    }

    private long family_id;

    public AgreePetFamilyApi setFamilyId(long family_id) {
        this.family_id = family_id;
        return this;
    }

    private String initiate_user_id;

    public AgreePetFamilyApi setInitiateUserId(String initiate_user_id) {
        this.initiate_user_id = initiate_user_id;
        return this;
    }

}
