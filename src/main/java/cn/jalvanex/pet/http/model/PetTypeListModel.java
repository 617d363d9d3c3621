/*
 * Wraps a rows list of PetListRowsModel, which is null until assigned.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class PetTypeListModel {
    public List<PetListRowsModel> rows;
}
