/*
 * Plain data holder for one circle's details: ids, name, description, avatar, counts and times.
 * Each field has a getter and setter that pass values through unchanged.
 */
package cn.jalvanex.pet.http.model;

public class CircleDesBean {

    /**
     * Ids are long, while create_time, people_count, media_unread, user_type and view_time are int
     * and default to 0 when unset.
     */
    private long circle_id;
    private long user_id;
    private String avatar;
    private String circle_name;
    private String circle_desc;
    /**
     * Held as an int, so a time value must fit in 32 bits, at most 2,147,483,647.
     */
    private int create_time;
    private int people_count;
    private int media_unread;
    private int user_type;
    private int view_time;

    /**
     * Returns the stored string, or null if it was never set.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getCircleDesc() {
        return circle_desc;
    }

    public long getCircleId() {
        return circle_id;
    }

    public String getCircleName() {
        return circle_name;
    }

    public int getCreateTime() {
        return create_time;
    }

    public int getMediaUnread() {
        return media_unread;
    }

    public int getPeopleCount() {
        return people_count;
    }

    public long getUserId() {
        return user_id;
    }

    public int getUserType() {
        return user_type;
    }

    public int getViewTime() {
        return view_time;
    }

    /**
     * Setters assign without validation, so empty or null strings are kept as given.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCircleDesc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public void setCircleId(long circle_id) {
        this.circle_id = circle_id;
    }

    public void setCircleName(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setCreateTime(int create_time) {
        this.create_time = create_time;
    }

    public void setMediaUnread(int media_unread) {
        this.media_unread = media_unread;
    }

    public void setPeopleCount(int people_count) {
        this.people_count = people_count;
    }

    public void setUserId(long user_id) {
        this.user_id = user_id;
    }

    public void setUserType(int user_type) {
        this.user_type = user_type;
    }

    public void setViewTime(int view_time) {
        this.view_time = view_time;
    }
}
