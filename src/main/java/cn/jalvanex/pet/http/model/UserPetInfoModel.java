/*
 * Plain holder for one pet's profile and counters, with public fields and no logic. The int flags
 * is_subscribe_pet and is_own_pet carry 0 or 1, named by the PET_IS_* constants, and gender is
 * matched against the PET_GENDER_* pair.
 */
package cn.jalvanex.pet.http.model;

/**
 * 宠物信息
 */

public class UserPetInfoModel {

    /**
     * 是否订阅 0 没有订阅 1已经订阅
     */
    public static final int PET_IS_SUBSCRIBE_PET_FALSE = 0;
    public static final int PET_IS_SUBSCRIBE_PET_TRUE = 1;

    /**
     * 是否是 来自本人的宠物 0 是其他人的宠物 1 本人的宠物
     */
    public static final int PET_IS_OWN_PET_OTHER = 0;
    public static final int PET_IS_OWN_PET_MASTER = 1;

    /**
     * 宠物性别
     */
    public static final int PET_GENDER_MAN = 1;

    public static final int PET_GENDER_WOMAN = 2;

    public long pet_id;
    public String name;
    public String avatar;
    public int pet_type;
    public String variety;
    /**
     * Holds PET_GENDER_MAN (1) or PET_GENDER_WOMAN (2); any other value matches neither constant.
     */
    public int gender;
    public String birthday;
    public int age;
    public String area;
    public String sign;
    public String idno;
    public String cover_image;
    public int fans_count;
    public int get_support_count;
    public int owner_count;
    public long user_id;
    public int create_time;
    // 是否订阅 0 没有订阅 1已经订阅
    public int is_subscribe_pet;
    public int owner_type;
    // 是否是 来自本人的宠物 0 是其他人的宠物 1 本人的宠物
    public int is_own_pet;
}
