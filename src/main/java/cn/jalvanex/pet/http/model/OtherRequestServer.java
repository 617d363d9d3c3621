/*
 * Implements IRequestServer, reporting an empty host and BodyType.FORM for request bodies.
 */
package cn.jalvanex.pet.http.model;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

public class OtherRequestServer implements IRequestServer {

  @Override public String getHost() {
    return "";
  }

  @Override public BodyType getType() {
    return BodyType.FORM;
  }
}
