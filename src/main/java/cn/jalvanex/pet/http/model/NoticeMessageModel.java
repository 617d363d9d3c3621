/*
 * Holds two int fields, system and circle, with named 0 and 1 constants for comparing them.
 */
package cn.jalvanex.pet.http.model;

public class NoticeMessageModel {

  public static final int IS_SYSTEM_FALSE = 0;
  public static final int IS_SYSTEM_TRUE = 1;

  public static final int IS_CIRCLE_FALSE = 0;
  public static final int IS_CIRCLE_TRUE = 1;

  public int system;
  public int circle;
}
