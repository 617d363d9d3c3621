/*
 * Holds four string fields for one pet list entry, ids included.
 */
package cn.jalvanex.pet.http.model;

public class PetListModel {
    public String pet_id;
    public String pet_pid;
    public String pet_name;
    public String pet_image;
}
