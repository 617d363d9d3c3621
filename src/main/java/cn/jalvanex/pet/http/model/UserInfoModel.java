/*
 * Plain serializable holder for a user's profile fields and activity counters, with public fields
 * and no logic; gender is compared against the two constants declared here.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;

public class UserInfoModel implements Serializable {

    /**
     * 性别类型
     */
    public static final int USER_GENDER_MAN = 1;

    public static final int USER_GENDER_WOMAN = 2;

    public long user_id;
    public String nickname;
    public String avatar;
    public String background;
    /**
     * Holds USER_GENDER_MAN (1) or USER_GENDER_WOMAN (2); any other value matches neither
     * constant.
     */
    public int gender;
    public String sign;
    public String idno;
    public String birthday;
    public String area;
    public String mobile;
    public String qqid;
    public String unionid;
    public int fans_count;
    public int friend_count;
    public int subscribe_count;
    public int support_count;
    public int support_get_count;
    public int pet_count;
    public int is_own;
    public int primary;
    public int create_time;
    public int login_time;
    public int circle_count;
    public int text_count;
    public int image_count;
    public int video_count;
}
