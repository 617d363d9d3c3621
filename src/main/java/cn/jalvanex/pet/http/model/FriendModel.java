/*
 * A plain user record; fans_count is a String, and the Integer fields stay null until set.
 */
package cn.jalvanex.pet.http.model;

public class FriendModel {

    public String nickname;
    public String user_id;
    public String avatar;

    public String sign;
    public String fans_count;// 关注人数
    public Integer is_own; // 是否是当前登录人
    public Integer is_subscribe;
}
