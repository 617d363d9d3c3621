/*
 * Holds one mutable name, set at construction and replaceable through setName.
 */
package cn.jalvanex.pet.http.model;

public class ItemBean {

    private String name;

    public ItemBean(String name){
        this.name = name;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
