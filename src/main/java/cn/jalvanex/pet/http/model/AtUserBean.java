/*
 * A plain bean with the mentioned user's id and nickname, Serializable so it can be written with
 * Java serialization, for example into a Bundle.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;

/**
 * A user mentioned with "@" in a comment: the comment's at_user list, and the mentions the
 * comment box collects before posting.
 */
public class AtUserBean implements Serializable {

    private long id;
    private String nickname;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
