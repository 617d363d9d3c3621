/*
 * Holds a shared media item's type, content, cover key, ids and poster details behind accessors,
 * and is Serializable. The full constructor fills five fields; the poster avatar and nickname
 * arrive only through their setters.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;

public class ShareMediaBean implements Serializable {
    private int mtype;
    private String content;
    private String cover_image_key;
    private long media_id;
    private long media_user_id;
    private String media_user_avatar;
    private String media_user_nickname;

    /**
     * Leaves every field at its default: 0 for numbers and null for strings.
     */
    public ShareMediaBean(){

    }

    /**
     * Arguments go in as mtype, media_id, media_user_id, content, cover_image_key; media_id and
     * media_user_id are both long, so swapping them still compiles. For example, new
     * ShareMediaBean(1, 10L, 20L, "hi", "k") gives getMedia_id() == 10 and getMedia_user_avatar()
     * == null.
     */
    public ShareMediaBean(int mtype, long media_id, long media_user_id , String content, String cover_image_key){
        this.mtype = mtype;
        this.media_id = media_id;
        this.media_user_id = media_user_id;
        this.content = content;
        this.cover_image_key = cover_image_key;
    }

    public String getContent() {
        return content;
    }

    public String getCover_image_key() {
        return cover_image_key;
    }

    public long getMedia_id() {
        return media_id;
    }

    public String getMedia_user_avatar() {
        return media_user_avatar;
    }

    public long getMedia_user_id() {
        return media_user_id;
    }

    public String getMedia_user_nickname() {
        return media_user_nickname;
    }

    public int getMtype() {
        return mtype;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_image_key(String cover_image_key) {
        this.cover_image_key = cover_image_key;
    }

    public void setMedia_id(long media_id) {
        this.media_id = media_id;
    }

    public void setMedia_user_avatar(String media_user_avatar) {
        this.media_user_avatar = media_user_avatar;
    }

    public void setMedia_user_id(long media_user_id) {
        this.media_user_id = media_user_id;
    }

    public void setMedia_user_nickname(String media_user_nickname) {
        this.media_user_nickname = media_user_nickname;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }
}
