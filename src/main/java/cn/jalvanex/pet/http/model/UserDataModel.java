/*
 * Groups a user's info, two int flags, and lists of pets, pet families and family members.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class UserDataModel {
    public UserInfoModel user;
    public int is_blacklist;
    public int is_subscribe;
    public List<UserPetInfoModel> pet;
    public List<PetFamilyModel> pet_family;
    public List<UserFamilyModel> family;
}
