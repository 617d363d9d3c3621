package cn.jalvanex.pet.http.model;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * Main API config: relative paths resolve against the base URL, which ends in "/".
 */
public class RequestServer implements IRequestServer {

  /**
   * The host can be pointed at another server with the system property pet.server.host.
   */
  @Override public String getHost() {
    return System.getProperty("pet.server.host", "https://api.server.example/v1/");
  }

  /**
   * All requests are form-encoded.
   */
  @Override public BodyType getType() {
    return BodyType.FORM;
  }

}
