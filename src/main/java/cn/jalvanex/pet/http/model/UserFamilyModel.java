/*
 * Holds one family member's id, avatar, nickname and int fans_count.
 */
package cn.jalvanex.pet.http.model;

public class UserFamilyModel {
    public long user_id;
    public String avatar;
    public String nickname;
    public int fans_count;
}
