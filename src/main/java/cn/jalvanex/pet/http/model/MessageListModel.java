/*
 * A plain row of strings; count and time are kept as text, not numbers.
 */
package cn.jalvanex.pet.http.model;

public class MessageListModel {

    public String avatar;
    public String count;
    public String message;

    public String name;
    public String time;

    public String type;
}
