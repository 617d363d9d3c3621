/*
 * Plain holder for an account's tokens, user id, registration flag and basic profile, with public
 * fields and no logic.
 */
package cn.jalvanex.pet.http.model;

/**
 * 账号登录信息
 */

public class UserModel {

    public String access_token;

    public long user_id;

    public int is_register;

    public String nickname;

    public String avatar;

    public String expire_time;

    public String token;

    public String openid;


}
