/*
 * Holds public invite fields; the user ids here are strings while pet_id is a long, and
 * pet_is_accept is an int.
 */
package cn.jalvanex.pet.http.model;

public class PetInviteModel {
    public String invite_user_id;
    public String owner_user_id;
    public String owner_avatar;
    public String owner_nickname;

    public String pet_age;
    public int pet_is_accept;
    public String pet_avatar;
    public int pet_gender;
    public String pet_name;
    public int pet_own_count;
    public long pet_id;
}
