/*
 * Plain holder for one mutable pet name. toString wraps it, so a name Rex prints as
 * PetItem{petName='Rex'}, and a null name prints as petName='null'.
 */
package cn.jalvanex.pet.http.api;

public class PetItem {

    private String petName;

    public PetItem(String petName) {
        this.petName = petName;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    @Override
    public String toString() {
        return "PetItem{" +
                "petName='" + petName + '\'' +
                '}';
    }

}
