package cn.jalvanex.pet.http.model;

import d.n.d.i.e_2;
import d.n.d.i.l_2;
import d.n.d.i.m_2;
import d.n.d.m.a_2;
import d.n.d.m.b_2;

import okhttp3.OkHttpClient;

/**
 * Main API config: relative paths resolve against the base URL, which ends in "/".
 */
public class RequestServer implements m_2 {

  @Override public String e() {
    return "https://api.server.example/v1/";
  }

  @Override public String a() {
    return l_2.b(this);
  }

  /**
   * All requests are form-encoded.
   */
  @Override public a_2 b() {
    return a_2.FORM;
  }

  @Override public b_2 c() {
    return l_2.a(this);
  }

  @Override public OkHttpClient d() {
    return e_2.a(this);
  }

}
