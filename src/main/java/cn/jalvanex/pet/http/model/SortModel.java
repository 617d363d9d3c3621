/*
 * Holds a long id and a name string with plain accessors; a new instance has id 0 and a null name.
 */
package cn.jalvanex.pet.http.model;

public class SortModel {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
