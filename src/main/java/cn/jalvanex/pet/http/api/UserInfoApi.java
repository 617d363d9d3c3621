package cn.jalvanex.pet.http.api;

import d.n.d.i.c_2;

/**
 * Fixed endpoint with no parameters; Bean is empty and holds no response fields.
 */
public final class UserInfoApi implements c_2 {


    @Override
    public String f() {
        return "user/center";
    }

    public final class Bean{

    }

}
