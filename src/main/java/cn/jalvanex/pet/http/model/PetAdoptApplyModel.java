/*
 * Holds two lists of ItemModel, expire_rows and valid_rows, plus a next_token string.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class PetAdoptApplyModel {
    public List<ItemModel> expire_rows;
    public List<ItemModel> valid_rows;
    public String next_token;

    /**
     * Not static, so creating an ItemModel needs an enclosing PetAdoptApplyModel instance.
     */
    public class ItemModel{
        public String avatar;
        public String nickname;
        public String pet_avatar;
        public long pet_id;
        public String name;
        public String create_time;

        public int status;

        public long user_id;
    }
}
