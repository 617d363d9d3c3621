/*
 * Builds the family/quitPetFamily request from a family id and the id of the user who leaves. Both
 * are filled by chained setters and default to 0 when not set.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 退出家族
 */
public class QuitPetFamilyApi extends RequestServer implements IRequestApi {


    private long family_id;
    private long quit_user_id;


    @Override
    public String getApi() {
        return "family/quitPetFamily";
    }

    public QuitPetFamilyApi setFamilyId(long family_id) {
        this.family_id = family_id;
        return this;
    }

    public QuitPetFamilyApi setQuitUserId(long quit_uid) {
        this.quit_user_id = quit_uid;
        return this;
    }
}
