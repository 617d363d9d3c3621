/*
 * Generic holder pairing a next_token string with a users payload of type T.
 */
package cn.jalvanex.pet.http.model;

public class SearchFriendModel<T> {
    public String next_token;
    public T users;
}
