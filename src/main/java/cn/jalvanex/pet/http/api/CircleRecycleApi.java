/*
 * Builds a "circle/circleRecycleList" request for a circle's recycle bin and models the reply. The
 * request carries a circle id, separate comment and media offsets, a next_token string, a
 * recycle_type number and search text, each set by a setter that returns the same instance. The
 * nested Bean returns comment_offset, media_offset and next_token under the same names and types
 * as the request, beside is_have_next and the rows. Each RowsBean can carry comment fields, media
 * fields, a nested MediaBean, a ReplyBean and a list of PetRowsBean entries.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.google.gson.annotations.SerializedName;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

/**
 * 社群回收站 接口
 */
public final class CircleRecycleApi extends RequestServer implements IRequestApi {
    /**
     * Stays 0 if setCircle_id is never called, as with every numeric field here; the two String
     * fields stay null.
     */
    private long circle_id;
    /**
     * The request keeps one offset for comments and another for media, matching the comment_offset
     * and media_offset fields of the reply Bean.
     */
    private int comment_offset;
    private int media_offset;
    /**
     * Same name and type as Bean.next_token; null until set.
     */
    private String next_token;
    /**
     * A plain int with no check here, so any value the caller sets is kept unchanged.
     */
    private int recycle_type;
    /**
     * Neither trimmed nor checked; null remains if setSearch_text is never called.
     */
    private String search_text;


    /**
     * Only the endpoint path is returned; no host is part of it.
     */
    @Override
    public String getApi() {
        return "circle/circleRecycleList";
    }

    /**
     * Each setter stores its value and returns this. For example, new
     * CircleRecycleApi().setCircle_id(5).setRecycle_type(1) leaves both offsets at 0 and
     * next_token and search_text null.
     */
    public CircleRecycleApi setCircle_id(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleRecycleApi setComment_offset(int comment_offset) {
        this.comment_offset = comment_offset;
        return this;
    }

    public CircleRecycleApi setMedia_offset(int media_offset) {
        this.media_offset = media_offset;
        return this;
    }

    public CircleRecycleApi setNext_token(String next_token) {
        this.next_token = next_token;
        return this;
    }

    public CircleRecycleApi setRecycle_type(int recycle_type) {
        this.recycle_type = recycle_type;
        return this;
    }

    public CircleRecycleApi setSearch_text(String search_text) {
        this.search_text = search_text;
        return this;
    }

    /**
     * Fields are named after the JSON keys of the reply. Gson, whose SerializedName annotation
     * appears in the nested ReplyBean, reads and writes fields directly, so these setters play no
     * part in parsing.
     */
    public static class Bean {

        private int comment_offset;
        /**
         * An int, not a boolean; a missing key leaves it at 0.
         */
        private int is_have_next;
        private int media_offset;
        private String next_token;
        /**
         * Null, not an empty list, when the key is absent, so callers check it before iterating.
         */
        private List<RowsBean> rows;

        public int getComment_offset() {
            return comment_offset;
        }

        public int getIs_have_next() {
            return is_have_next;
        }

        public int getMedia_offset() {
            return media_offset;
        }

        public String getNext_token() {
            return next_token;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setComment_offset(int comment_offset) {
            this.comment_offset = comment_offset;
        }

        public void setIs_have_next(int is_have_next) {
            this.is_have_next = is_have_next;
        }

        public void setMedia_offset(int media_offset) {
            this.media_offset = media_offset;
        }

        public void setNext_token(String next_token) {
            this.next_token = next_token;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One recycle-bin entry. It holds comment fields (comment_id, comment_user_*, pid, reply,
         * reply_user_id) and media fields (media_id, media_*, mtype, cover and video size), plus a
         * nested MediaBean that repeats several media fields. Which of them are filled depends on
         * the JSON received, not on anything here.
         */
        public static class RowsBean {

            private long comment_id;
            private String comment_user_avatar;
            private long comment_user_id;
            private String comment_user_nickname;
            private String content;
            private String cover_image_key;
            /**
             * create_time and recycle_time are ints, so a JSON number beyond the int range makes
             * Gson fail to parse the row.
             */
            private int create_time;
            private int duration;
            /**
             * file_key and media_key are lists of strings; each stays null when its key is missing
             * from the JSON.
             */
            private List<String> file_key;
            private MediaBean media;
            private long media_id;
            private List<String> media_key;
            private String media_user_avatar;
            private long media_user_id;
            private String media_user_nickname;
            private int mtype;
            /**
             * Gson matches the field name exactly, so this field is read from the camelCase key
             * petRows, unlike the snake_case keys around it.
             */
            private List<PetRowsBean> petRows;
            private long pid;
            private int recycle_time;
            private ReplyBean reply;
            private long reply_user_id;
            /**
             * The JSON key is type. Its accessors are named setType2 and getType2, which does not
             * change parsing, since Gson goes by the field name.
             */
            private int type;
            /**
             * Read through getUserId; the class has no setter for it, so within this code only
             * parsing fills it.
             */
            private long user_id;
            private int video_cover_height;
            private int video_cover_width;

            public void setComment_user_id(long comment_user_id) {
                this.comment_user_id = comment_user_id;
            }

            public void setComment_user_nickname(String comment_user_nickname) {
                this.comment_user_nickname = comment_user_nickname;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCover_image_key(String cover_image_key) {
                this.cover_image_key = cover_image_key;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setFile_key(List<String> file_key) {
                this.file_key = file_key;
            }

            public void setMedia(MediaBean media) {
                this.media = media;
            }

            public void setMedia_id(long media_id) {
                this.media_id = media_id;
            }

            public void setMedia_key(List<String> media_key) {
                this.media_key = media_key;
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

            public void setPetRows(List<PetRowsBean> petRows) {
                this.petRows = petRows;
            }

            public void setPid(long pid) {
                this.pid = pid;
            }

            public void setRecycle_time(int recycle_time) {
                this.recycle_time = recycle_time;
            }

            public void setReply(ReplyBean reply) {
                this.reply = reply;
            }

            public void setReply_user_id(long reply_user_id) {
                this.reply_user_id = reply_user_id;
            }

            /**
             * Writes the type field, despite the 2 in its name.
             */
            public void setType2(int type) {
                this.type = type;
            }

            public void setVideo_cover_height(int video_cover_height) {
                this.video_cover_height = video_cover_height;
            }

            public void setVideo_cover_width(int video_cover_width) {
                this.video_cover_width = video_cover_width;
            }

            /**
             * Reads comment_id; the 2 in the name does not change the JSON key, which stays
             * comment_id.
             */
            public long getComment_id2() {
                return comment_id;
            }

            public String getComment_user_avatar() {
                return comment_user_avatar;
            }

            public long getComment_user_id() {
                return comment_user_id;
            }

            public String getComment_user_nickname() {
                return comment_user_nickname;
            }

            public String getContent() {
                return content;
            }

            public String getCover_image_key() {
                return cover_image_key;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getDuration() {
                return duration;
            }

            public List<String> getFile_key() {
                return file_key;
            }

            public MediaBean getMedia() {
                return media;
            }

            public long getMedia_id() {
                return media_id;
            }

            public List<String> getMedia_key() {
                return media_key;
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

            public List<PetRowsBean> getPetRows() {
                return petRows;
            }

            public long getPid() {
                return pid;
            }

            public int getRecycle_time() {
                return recycle_time;
            }

            /* 回复的评论内容、类型*/
            public ReplyBean getReply() {
                return reply;
            }

            public long getReply_user_id() {
                return reply_user_id;
            }

            public int getType2() {
                return type;
            }

            /**
             * The only accessor for user_id.
             */
            public long getUserId() {
                return user_id;
            }

            public int getVideo_cover_height() {
                return video_cover_height;
            }

            public int getVideo_cover_width() {
                return video_cover_width;
            }

            /**
             * Counterpart of getComment_id2, writing comment_id.
             */
            public void setComment_id2(long comment_id) {
                this.comment_id = comment_id;
            }

            public void setComment_user_avatar(String comment_user_avatar) {
                this.comment_user_avatar = comment_user_avatar;
            }

            /* 回复的评论内容、类型*/
            public static class ReplyBean implements Serializable {

                /**
                 * comment_id, nickname, type and user_id keep their JSON names; only content and
                 * create_time are renamed. All six fields are primitives or String, so Java
                 * serialization of a ReplyBean needs no other serializable class.
                 */
                private long comment_id;
                /**
                 * Maps the JSON key content onto contentX, so getContentX and setContentX work on
                 * the reply's text while the key stays content.
                 */
                @SerializedName("content")
                private String contentX;
                /**
                 * Maps create_time onto create_timeX in the same way; as an int, it cannot hold
                 * values past the int range.
                 */
                @SerializedName("create_time")
                private int create_timeX;
                private String nickname;
                private int type;
                private long user_id;

                public long getComment_id() {
                    return comment_id;
                }

                public String getContentX() {
                    return contentX;
                }

                public int getCreate_timeX() {
                    return create_timeX;
                }

                public String getNickname() {
                    return nickname;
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

                public void setContentX(String contentX) {
                    this.contentX = contentX;
                }

                public void setCreate_timeX(int create_timeX) {
                    this.create_timeX = create_timeX;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUser_id(long user_id) {
                    this.user_id = user_id;
                }
            }

            /**
             * One pet in the row's petRows list: avatar, gender, id and name, each read and
             * written straight through its accessor.
             */
            public static class PetRowsBean {

                private String avatar;
                /**
                 * Kept as a raw int; no mapping to a label happens here.
                 */
                private int gender;
                private long pet_id;
                private String pet_name;

                public String getAvatar() {
                    return avatar;
                }

                public int getGender() {
                    return gender;
                }

                public long getPet_id() {
                    return pet_id;
                }

                public String getPet_name() {
                    return pet_name;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setPet_id(long pet_id) {
                    this.pet_id = pet_id;
                }

                public void setPet_name(String pet_name) {
                    this.pet_name = pet_name;
                }
            }

            /**
             * Media object nested in a row. It repeats content, cover key, duration, media keys,
             * user id and nickname, mtype and video cover size that RowsBean also has at top
             * level. The two copies are parsed independently, so they hold whatever the JSON sends
             * for each.
             */
            public static class MediaBean {

                private String content;
                private String cover_image_key;
                /**
                 * An int with no unit fixed by this code; 0 when absent.
                 */
                private int duration;
                private List<String> media_key;
                private long media_user_id;
                private String media_user_nickname;
                private int mtype;
                /**
                 * Height and width are 0 when absent, so any aspect ratio computed from them needs
                 * a zero guard; width 720 over height 0 would divide by zero.
                 */
                private int video_cover_height;
                private int video_cover_width;

                public String getContent() {
                    return content;
                }

                public String getCover_image_key() {
                    return cover_image_key;
                }

                public int getDuration() {
                    return duration;
                }

                public List<String> getMedia_key() {
                    return media_key;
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

                public int getVideo_cover_height() {
                    return video_cover_height;
                }

                public int getVideo_cover_width() {
                    return video_cover_width;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCover_image_key(String cover_image_key) {
                    this.cover_image_key = cover_image_key;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setMedia_key(List<String> media_key) {
                    this.media_key = media_key;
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

                public void setVideo_cover_height(int video_cover_height) {
                    this.video_cover_height = video_cover_height;
                }

                public void setVideo_cover_width(int video_cover_width) {
                    this.video_cover_width = video_cover_width;
                }
            }


        }
    }
}
