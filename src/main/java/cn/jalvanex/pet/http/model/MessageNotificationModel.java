/*
 * Groups an ActionMessageMoel and a NoticeMessageModel into one object; both start null.
 */
package cn.jalvanex.pet.http.model;

public class MessageNotificationModel {

  public ActionMessageMoel action;
  public NoticeMessageModel notice;
}
