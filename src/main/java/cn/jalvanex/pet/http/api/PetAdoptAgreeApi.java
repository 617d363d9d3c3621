/*
 * Sends a pet id, an applicant's user id and a result code to pet/agreeJointly. PetAgreeApplyApi
 * sends the same three fields to the same path, and the result code here is stored as given with
 * no check.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public class PetAdoptAgreeApi extends RequestServer implements IRequestApi {


    /**
     * pet_id	int	宠物id
     **/
    private long pet_id;

    /**
     * apply_user_id	int	申请养宠人id
     **/
    private long apply_user_id;

    /**
     * agree_type	int	处理结果 2 同意 3 拒绝
     **/
    private int agree_type;


    @Override
    public String getApi() {
        return "pet/agreeJointly";
    }


    public PetAdoptAgreeApi setPetId(long petId) {
        this.pet_id = petId;
        return this;
    }

    public PetAdoptAgreeApi setApplyUserId(long applyUserId) {
        this.apply_user_id = applyUserId;
        return this;
    }

    public PetAdoptAgreeApi setAgreeType(int agreeType) {
        this.agree_type = agreeType;
        return this;
    }
}
