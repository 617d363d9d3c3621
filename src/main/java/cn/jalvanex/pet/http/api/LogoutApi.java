package cn.jalvanex.pet.http.api;

import d.n.d.i.c_2;

/**
 *    desc   : 退出登录
 */
public final class LogoutApi implements c_2 {

    /**
     * Carries no fields; the request holds nothing but its path.
     */
    @Override
    public String f() {
        return "user/logout";
    }

}
