/*
 * Holds a pet_id, user_id and an int sorts value with plain accessors; the setters store values
 * unchanged, so any ordering rule lies with whoever assigns sorts.
 */
package cn.jalvanex.pet.http.model;

public class SortDataModel {

    private long pet_id;
    private int sorts;
    private long user_id;

    public long getPet_id() {
        return pet_id;
    }

    public int getSorts() {
        return sorts;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setPet_id(long pet_id) {
        this.pet_id = pet_id;
    }

    public void setSorts(int sorts) {
        this.sorts = sorts;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
