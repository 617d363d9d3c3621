package cn.jalvanex.pet.http.api;

import d.n.d.i.c_2;

/**
 * This does not extend RequestServer, unlike most requests here, so whatever RequestServer adds
 * does not apply.
 */
public class PetTypeListApi implements c_2 {

    @Override
    public String f() {
        return "pet/petTypeList";
    }

    /**
     * An inner, non-static class, so it needs an instance of PetTypeListApi before it can be
     * created.
     */
    public final class Bean {

        public Bean() {

        }
    }
}
