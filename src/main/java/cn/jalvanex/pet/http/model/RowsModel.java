/*
 * Holds one member's ids, type, gender, avatar and nickname; gender here is a string.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;

public class RowsModel implements Serializable {
    public long user_id;
    public long pet_id;
    public String user_type;
    public String gender;
    public String avatar;
    public String nickname;
}
