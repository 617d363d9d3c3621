/*
 * Generic holder pairing a next_token string with a caller-typed rows payload.
 */
package cn.jalvanex.pet.http.model;

public class MessageModel<T> {
  public String next_token;
  public T rows;
}
