/*
 * Holds a family's fields and its rows list; isSel is both a public field and a getter/setter pair
 * over that same field.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class PetFamilyModel {

   public String avatar;
   public String name;
   public long   family_id;
   public String total_count;
   public boolean isSel;
   public String user_type;
   public List<RowsModel> rows;

   public boolean getIsSel() {
      return isSel;
   }

   public void setIsSel(boolean isSel) {
      this.isSel = isSel;
   }
}
