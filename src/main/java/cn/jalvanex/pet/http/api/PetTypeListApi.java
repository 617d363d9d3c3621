/*
 * Requests pet/petTypeList with no parameters. Bean is a non-static inner class with no fields.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

public class PetTypeListApi implements IRequestApi {

    @Override
    public String getApi() {
        return "pet/petTypeList";
    }

    public final class Bean {

        public Bean() {

        }
    }
}
