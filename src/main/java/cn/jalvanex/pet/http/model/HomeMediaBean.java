/*
 * Models a feed page: a next_token string, a list of ListBean rows and a list of RowsBean posts.
 * ListBean describes a to_* target by avatar, id, nickname and type, while RowsBean carries one
 * post's author, media keys, pets, counters and state flags. RowsBean is also the base class of
 * CommentBean, so every field here appears on comments too. Accessors only read or write their
 * field; nothing is validated, defaulted or derived.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable, unlike the nested RowsBean, so writing a HomeMediaBean with ObjectOutputStream
 * throws NotSerializableException.
 */
public class HomeMediaBean {

    /**
     * Kept as received and returned unchanged by getNextToken; nothing here parses it, and it
     * stays null when it is absent.
     */
    private String next_token;
    /**
     * list and rows are independent lists, and either may be null, so check each one before
     * iterating.
     */
    private List<ListBean> list;
    private List<RowsBean> rows;

    public List<ListBean> getList() {
      return list;
    }

    public String getNextToken() {
      return next_token;
    }

    public List<RowsBean> getRows() {
      return rows;
    }

    public void setList(List<ListBean> list) {
      this.list = list;
    }

    public void setNextToken(String next_token) {
      this.next_token = next_token;
    }

    public void setRows(List<RowsBean> rows) {
      this.rows = rows;
    }

    /**
     * Static nested, so instances need no enclosing HomeMediaBean; unlike RowsBean, it is not
     * Serializable.
     */
    public static class ListBean {

        private String to_avatar;
        private long to_id;
        private String to_nickname;
        private int to_type;
        private long user_id;
        /**
         * Has a getter but no setter, so only code that writes the private field directly can
         * change it.
         */
        private int auth_status;

        public String getToAvatar() {
          return to_avatar;
        }

        public long getToId() {
          return to_id;
        }

        public String getToNickname() {
          return to_nickname;
        }

        public int getToType() {
          return to_type;
        }

        public long getUserId() {
          return user_id;
        }

        public int getAuthStatus() {
          return auth_status;
        }

        public void setToAvatar(String to_avatar) {
          this.to_avatar = to_avatar;
        }

        public void setToId(long to_id) {
          this.to_id = to_id;
        }

        public void setToNickname(String to_nickname) {
          this.to_nickname = to_nickname;
        }

        public void setToType(int to_type) {
          this.to_type = to_type;
        }

        public void setUserId(long user_id) {
          this.user_id = user_id;
        }
    }

    /**
     * Must stay Serializable because CommentBean extends it. Java serializes inherited fields only
     * when the superclass is Serializable, so dropping this would leave every post field out of
     * serialized comments.
     */
    public static class RowsBean implements Serializable {

        private String area;
        private String cover_image_key;
        /**
         * An int, so any input value must fit within int range.
         */
        private int create_time;
        /**
         * Kept as a single String; nothing here splits it into coordinates.
         */
        private String geopoint;
        /**
         * media_id and media_user_id are longs, while the counters and flags below are ints that
         * default to 0.
         */
        private long media_id;
        private String media_user_avatar;
        private long media_user_id;
        private String media_user_nickname;
        private int mtype;
        private int show;
        private int status;
        private int view_type;
        private long circle_id;
        /**
         * Width and height are separate ints with no link between them; each stays 0 when absent.
         */
        private int video_cover_height;
        private int video_cover_width;
        /**
         * The setter keeps the caller's list and does not copy it, so later changes to that list
         * show through getMedia_key.
         */
        private List<String> media_key;
        /**
         * The only camelCase field name here, so a mapper that works from field names expects the
         * key petRows, not pet_rows.
         */
        private List<PetBean> petRows;
        /**
         * The is_* fields are ints, not booleans; this class tests none of them and stores any
         * value as given.
         */
        private int is_collect;
        private int is_cream;
        private int is_own;
        private int is_subscribe;
        private int is_support;
        /**
         * The counters are stored as given; nothing here keeps them non-negative or in step with
         * other fields.
         */
        private int collect_count;
        private int comment_count;
        private int share_count;
        private int support_count;
        private int view_count;
        private String content;
        private int duration;
        private int is_ban;

        /**
         * RowsBean accessors keep the snake_case field names (getCircle_id, not getCircleId),
         * unlike the outer class and ListBean, so bean-style tools see properties such as
         * circle_id.
         */
        public String getArea() {
          return area;
        }

        public long getCircle_id() {
          return circle_id;
        }

        public int getCollect_count() {
          return collect_count;
        }

        public int getComment_count() {
          return comment_count;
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

        public String getGeopoint() {
          return geopoint;
        }

        public int getIs_ban() {
          return is_ban;
        }

        public int getIs_collect() {
          return is_collect;
        }

        public int getIs_cream() {
          return is_cream;
        }

        public int getIs_own() {
          return is_own;
        }

        public int getIs_subscribe() {
          return is_subscribe;
        }

        public int getIs_support() {
          return is_support;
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

        public List<PetBean> getPetRows() {
          return petRows;
        }

        public int getShare_count() {
          return share_count;
        }

        public int getShow() {
          return show;
        }

        public int getStatus() {
          return status;
        }

        public int getSupport_count() {
          return support_count;
        }

        public int getVideo_cover_height() {
          return video_cover_height;
        }

        public int getVideo_cover_width() {
          return video_cover_width;
        }

        public int getView_count() {
          return view_count;
        }

        public int getView_type() {
          return view_type;
        }

        public void setArea(String area) {
          this.area = area;
        }

        public void setCircle_id(long circle_id) {
          this.circle_id = circle_id;
        }

        public void setCollect_count(int collect_count) {
          this.collect_count = collect_count;
        }

        public void setComment_count(int comment_count) {
          this.comment_count = comment_count;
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

        public void setGeopoint(String geopoint) {
          this.geopoint = geopoint;
        }

        public void setIs_ban(int is_ban) {
          this.is_ban = is_ban;
        }

        public void setIs_collect(int is_collect) {
          this.is_collect = is_collect;
        }

        public void setIs_cream(int is_cream) {
          this.is_cream = is_cream;
        }

        public void setIs_own(int is_own) {
          this.is_own = is_own;
        }

        public void setIs_subscribe(int is_subscribe) {
          this.is_subscribe = is_subscribe;
        }

        public void setIs_support(int is_support) {
          this.is_support = is_support;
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

        public void setPetRows(List<PetBean> petRows) {
          this.petRows = petRows;
        }

        public void setShare_count(int share_count) {
          this.share_count = share_count;
        }

        public void setShow(int show) {
          this.show = show;
        }

        public void setStatus(int status) {
          this.status = status;
        }

        public void setSupport_count(int support_count) {
          this.support_count = support_count;
        }

        public void setVideo_cover_height(int video_cover_height) {
          this.video_cover_height = video_cover_height;
        }

        public void setVideo_cover_width(int video_cover_width) {
          this.video_cover_width = video_cover_width;
        }

        public void setView_count(int view_count) {
          this.view_count = view_count;
        }

        public void setView_type(int view_type) {
          this.view_type = view_type;
        }
    }


}
