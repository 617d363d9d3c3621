/*
 * Request to family/inviteJoinPetFamily that invites a user into a family; the family id is a long
 * while the invited user id is a String, both set through chained setters.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public class InviteJoinPetFamilyApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return "family/inviteJoinPetFamily";
    }

    private long family_id;

    public InviteJoinPetFamilyApi setFamilyId(long family_id) {
        this.family_id = family_id;
        return this;
    }
    private String invite_user_id;

    public InviteJoinPetFamilyApi setInviteUserId(String invite_user_id) {
        this.invite_user_id = invite_user_id;
        return this;
    }
}
