/*
 * Holds content, ids, location strings and file lists; as it is Serializable, the lists put in
 * uploadFile and filePath must be serializable too.
 */
package cn.jalvanex.pet.http.model;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class PushInfo implements Serializable {
  public String where_publish;
  public String content;
  public String random_str;
  public String petIds;
  public List<File> uploadFile;
  public int view_type;
  public long circle_id;
  public String area;//地区
  public String geopoint;//地理位置
  public long duration;

  public List<String> filePath;
  public long user_id;
  public int mtype;
  public boolean needCompress;
}
