/*
 * Holds update and force flags, link, version, description and an expiry value.
 */
package cn.jalvanex.pet.http.model;

public class UpdateModel {
  public boolean update;
  public boolean force;
  public String link;
  public String version;
  public String description;
  public long version_tips_expire_time;
}
