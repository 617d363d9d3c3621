/*
 * Sends pet_id, apply_user_id and agree_type to pet/agreeJointly through three chained setters,
 * the same path and fields as PetAdoptAgreeApi. agree_type is an int stored without checks, so a
 * value beyond the listed codes is sent as is.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class PetAgreeApplyApi extends RequestServer implements IRequestApi {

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

    public PetAgreeApplyApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    public PetAgreeApplyApi setApplyUserId(long apply_user_id) {
        this.apply_user_id = apply_user_id;
        return this;
    }

    public PetAgreeApplyApi setAgreeType(int agree_type) {
        this.agree_type = agree_type;
        return this;
    }
}
