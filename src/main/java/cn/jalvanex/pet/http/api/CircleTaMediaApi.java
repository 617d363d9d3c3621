/*
 * Fetches a page of "circle/managePublishList" for one circle and one target user, taking a
 * next_token string and to_type. The reply Bean returns a fresh next_token, rows of
 * MediaCommentBean and a UserCircleBean summary of the user in that circle. Each row can hold
 * comment fields, a nested MediaBean and a nested ReplyBean. ReplyBean renames most fields with an
 * X suffix and maps them back to the JSON keys with SerializedName. Gson fills all of these by
 * field name, so accessor names such as getId or getNickname do not change which key is read.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.google.gson.annotations.SerializedName;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 社群 管理--他人动态
 */
public final class CircleTaMediaApi extends RequestServer implements IRequestApi {

    private long circle_id;
    /**
     * Null unless set; it has the same name and type as Bean.next_token.
     */
    private String next_token;
    /**
     * An int kept exactly as set, with no range check here.
     */
    private int to_type;
    private long to_user_id;

    @Override
    public String getApi() {
        return "circle/managePublishList";
    }

    /**
     * Setters store the value and return this. For example, new
     * CircleTaMediaApi().setCircle_id(3).setTo_user_id(9) leaves next_token null and to_type 0.
     */
    public CircleTaMediaApi setCircle_id(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleTaMediaApi setNext_token(String next_token) {
        this.next_token = next_token;
        return this;
    }

    public CircleTaMediaApi setTo_type(int to_type) {
        this.to_type = to_type;
        return this;
    }

    public CircleTaMediaApi setTo_user_id(long to_user_id) {
        this.to_user_id = to_user_id;
        return this;
    }

    /**
     * Reply model whose field names match the JSON keys; Gson fills the fields directly.
     */
    public static class Bean {

        private String next_token;
        private List<MediaCommentBean> rows;
        /**
         * A single object, not a list, and null when the key is absent.
         */
        private UserCircleBean user_circle;

        public String getNext_token() {
            return next_token;
        }

        public List<MediaCommentBean> getRows() {
            return rows;
        }

        public UserCircleBean getUser_circle() {
            return user_circle;
        }

        public void setNext_token(String next_token) {
            this.next_token = next_token;
        }

        public void setRows(List<MediaCommentBean> rows) {
            this.rows = rows;
        }

        public void setUser_circle(UserCircleBean user_circle) {
            this.user_circle = user_circle;
        }

        /**
         * Summary of the target user within the circle: media and comment counts, an is_ban int,
         * user type, create time, avatar and nickname.
         */
        public static class UserCircleBean {

            private String avatar;
            private long circle_id;
            private int comment_count;
            /**
             * An int here, while MediaCommentBean.create_time is a long, so this field fails to
             * parse a number past the int range that the row field would accept.
             */
            private int create_time;
            /**
             * An int, not a boolean; a missing key gives 0.
             */
            private int is_ban;
            private int media_count;
            private String nickname;
            private long user_id;
            private int user_type;

            public String getAvatar() {
                return avatar;
            }

            public long getCircle_id() {
                return circle_id;
            }

            public int getComment_count() {
                return comment_count;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getIs_ban() {
                return is_ban;
            }

            public int getMedia_count() {
                return media_count;
            }

            public String getNickname() {
                return nickname;
            }

            public long getUser_id() {
                return user_id;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCircle_id(long circle_id) {
                this.circle_id = circle_id;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setIs_ban(int is_ban) {
                this.is_ban = is_ban;
            }

            public void setMedia_count(int media_count) {
                this.media_count = media_count;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }
        }

        /**
         * One row of the list. Like the recycle rows, it mixes comment fields (comment_id, pid,
         * reply) with media fields (media_id, media_user_id, mtype, cover_image_key) and a nested
         * MediaBean.
         */
        public static class MediaCommentBean {

            private long comment_id;
            private String content;
            private String cover_image_key;
            /**
             * A long, so large time values parse here even though ReplyBean.create_timeX and
             * UserCircleBean.create_time are ints.
             */
            private long create_time;
            private MediaBean media;
            private long media_id;
            private long media_user_id;
            private int mtype;
            private long pid;
            /**
             * Null when the row's JSON has no reply object.
             */
            private ReplyBean reply;
            private int type;
            private long user_id;

            public long getComment_id() {
                return comment_id;
            }

            public String getContent() {
                return content;
            }

            public String getCover_image_key() {
                return cover_image_key;
            }

            public long getCreate_time() {
                return create_time;
            }

            public MediaBean getMedia() {
                return media;
            }

            public long getMedia_id() {
                return media_id;
            }

            public long getMedia_user_id() {
                return media_user_id;
            }

            public int getMtype() {
                return mtype;
            }

            public long getPid() {
                return pid;
            }

            /* 回复 */
            public ReplyBean getReply() {
                return reply;
            }

            public int getType() {
                return type;
            }

            public long getUser_id() {
                return user_id;
            }

            public void setComment_id(long comment_id) {
                this.comment_id = comment_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCover_image_key(String cover_image_key) {
                this.cover_image_key = cover_image_key;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setMedia(MediaBean media) {
                this.media = media;
            }

            public void setMedia_id(long media_id) {
                this.media_id = media_id;
            }

            public void setMedia_user_id(long media_user_id) {
                this.media_user_id = media_user_id;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            public void setPid(long pid) {
                this.pid = pid;
            }

            public void setReply(ReplyBean reply) {
                this.reply = reply;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            /* 回复 */
            public static class ReplyBean {

                /**
                 * SerializedName maps the JSON key comment_id onto comment_idX, so the rename does
                 * not change what Gson reads.
                 */
                @SerializedName("comment_id")
                private long comment_idX;
                /**
                 * content, create_time, type and user_id are mapped the same way. nickname has no
                 * annotation and so uses its field name as the key.
                 */
                @SerializedName("content")
                private String contentX;
                @SerializedName("create_time")
                private int create_timeX;
                private String nickname;
                @SerializedName("type")
                private int typeX;
                @SerializedName("user_id")
                private long user_idX;

                /**
                 * Returns comment_idX, the reply's comment id; its setter is named setComment_idX.
                 */
                public long getId() {
                    return comment_idX;
                }

                /**
                 * Reads contentX, while the setter keeps the X suffix as setContentX.
                 */
                public String getContent() {
                    return contentX;
                }

                public int getCreate_timeX() {
                    return create_timeX;
                }

                public String getNickname() {
                    return nickname;
                }

                /**
                 * Reads typeX; the setter is setTypeX.
                 */
                public int getType() {
                    return typeX;
                }

                public long getUser_idX() {
                    return user_idX;
                }

                public void setComment_idX(long comment_idX) {
                    this.comment_idX = comment_idX;
                }

                public void setContentX(String contentX) {
                    this.contentX = contentX;
                }

                public void setCreate_timeX(int create_timeX) {
                    this.create_timeX = create_timeX;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setTypeX(int typeX) {
                    this.typeX = typeX;
                }

                public void setUser_idX(long user_idX) {
                    this.user_idX = user_idX;
                }
            }

            /**
             * Media object nested in a row. It adds pet_ids as a single String, not a list, and
             * names the nickname getter getNickname, although it reads media_user_nickname.
             */
            public static class MediaBean {

                private String content;
                private String cover_image_key;
                private long media_id;
                private long media_user_id;
                private String media_user_nickname;
                private int mtype;
                /**
                 * Kept as one raw string; any splitting into separate ids is left to callers.
                 */
                private String pet_ids;

                public String getContent() {
                    return content;
                }

                public String getCover_image_key() {
                    return cover_image_key;
                }

                public long getMedia_id() {
                    return media_id;
                }

                public long getMedia_user_id() {
                    return media_user_id;
                }

                /**
                 * Reads media_user_nickname; the setter keeps the full name,
                 * setMedia_user_nickname.
                 */
                public String getNickname() {
                    return media_user_nickname;
                }

                public int getMtype() {
                    return mtype;
                }

                public String getPetIds() {
                    return pet_ids;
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

                public void setMedia_user_id(long media_user_id) {
                    this.media_user_id = media_user_id;
                }

                public void setMedia_user_nickname(String media_user_nickname) {
                    this.media_user_nickname = media_user_nickname;
                }

                public void setMtype(int mtype) {
                    this.mtype = mtype;
                }

                public void setPet_ids(String pet_ids) {
                    this.pet_ids = pet_ids;
                }
            }
        }
    }
}
