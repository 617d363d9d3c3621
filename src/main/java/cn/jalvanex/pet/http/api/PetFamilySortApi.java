/*
 * Builds the family/petFamilyMemberSort request for one family. Chained setters fill the family id
 * and three String fields that carry pet ids, sort values and user ids. The class only stores
 * these strings; callers build their contents.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 排序家族的孩子
 */
public class PetFamilySortApi extends RequestServer implements IRequestApi {

    private long family_id;
    /**
     * This field and the two below it are opaque strings here. Nothing checks that they line up
     * with each other, so callers must keep their entries in a matching order.
     */
    private String pet_ids;
    private String sorts;
    private String user_ids;

    @Override
    public String getApi() {
        return "family/petFamilyMemberSort";
    }

    public PetFamilySortApi setFamilyId(long family_id) {
        this.family_id = family_id;
        return this;
    }

    public PetFamilySortApi setPetIds(String pet_ids) {
        this.pet_ids = pet_ids;
        return this;
    }

    public PetFamilySortApi setSorts(String sorts) {
        this.sorts = sorts;
        return this;
    }

    public PetFamilySortApi setUserIds(String user_ids) {
        this.user_ids = user_ids;
        return this;
    }
}
