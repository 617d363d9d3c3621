package cn.jalvanex.pet.http.model;

import d.n.d.i.e_2;
import d.n.d.i.l_2;
import d.n.d.i.m_2;
import d.n.d.m.a_2;
import d.n.d.m.b_2;

import okhttp3.OkHttpClient;

/**
 * Server config with an empty base URL, so each request must supply a full address; the remaining
 * settings delegate to the shared defaults.
 */
public class OtherRequestServer implements m_2 {

  @Override public String e() {
    return "";
  }

  @Override public String a() {
    return l_2.b(this);
  }

  /**
   * Request bodies are sent as form fields rather than JSON.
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
