package cn.jalvanex.pet.http.model;

import d.k.d.i.e_2;
import d.k.d.i.l_2;
import d.k.d.i.m_2;
import d.k.d.m.a_2;
import d.k.d.m.b_2;

import okhttp3.OkHttpClient;

/**
 * 服务器域名
 */
public class UserServer implements m_2 {
    @Override
    public String a() {
        return l_2.b(this);
    }

    @Override
    public String e() {
        // Base address every request through this server configuration resolves against; it ends
        // with a slash so relative paths such as "user/center" join directly.
        return "https://server.example/";
    }

    @Override
    public a_2 b() {
        // Request bodies for this server are sent in the FORM encoding.
        return a_2.FORM;
    }

    @Override
    public b_2 c() {
        return l_2.a(this);
    }

    @Override
    public OkHttpClient d()  {
        return e_2.a(this);
    }
}
