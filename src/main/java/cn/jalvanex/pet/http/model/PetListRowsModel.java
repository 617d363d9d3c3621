/*
 * Holds the same four string fields as PetListModel, plus a nested pet_list of them.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class PetListRowsModel {
    public String pet_id;
    public String pet_pid;
    public String pet_name;
    public String pet_image;
    public List<PetListModel> pet_list;
}
