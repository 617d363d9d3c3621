/*
 * Holds a single type string behind a getter and setter.
 */
package cn.jalvanex.pet.http.model;

public class NotifyNavigateData {

  private String type;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
}
