/*
 * Wraps a PushInfo list that starts as an empty ArrayList, so it is not null after construction.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadPushInfo implements Serializable {

  public List<PushInfo> pushInfoList = new ArrayList<>();
}
