/*
 * Holds a pushed fans notification: a type string and a nested Msg_json with the user's id,
 * subscribe flag, avatar and nickname. The accessors use camelCase names over snake_case fields,
 * which stay null or 0 until set.
 */
package cn.jalvanex.pet.http.model;

public class FansPushData {

    /**
     * The field name msg_json differs from getMsgJson, so a mapper that works from field names
     * looks for the key msg_json.
     */
    private Msg_json msg_json;
    private String type;

    public Msg_json getMsgJson() {
        return msg_json;
    }

    public void setMsgJson(Msg_json msg_json) {
        this.msg_json = msg_json;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be created without a FansPushData instance.
     */
    public static class Msg_json {

        private long user_id;
        private int is_subscribe;
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public int getIsSubscribe() {
            return is_subscribe;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUserId() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIsSubscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserId(long user_id) {
            this.user_id = user_id;
        }
    }
}
