/*
 * Holds the is_subscribe value as a boxed Integer, which stays null until set.
 */
package cn.jalvanex.pet.http.model;

public class FocusFriendModel {

    public Integer is_subscribe;
}
