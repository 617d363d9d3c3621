/*
 * Models one comment. It inherits every post field of HomeMediaBean.RowsBean and adds author,
 * reply, mention and attachment data. The nested ChildAuthorInfoBean and ReplyBean hold the
 * child_author_info and reply objects, and ReplyBean maps two JSON keys onto differently named
 * fields through Gson annotations. Every member is a plain getter and setter pair with no checks,
 * so unset numbers stay 0 and unset references stay null.
 */
package cn.jalvanex.pet.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A CommentBean can be passed wherever a RowsBean is expected, and getters such as getContent and
 * getCreate_time come from RowsBean; only the comment-specific fields are declared here.
 */
public class CommentBean extends HomeMediaBean.RowsBean implements Serializable {

    private long comment_id;
    private int type;
    private long user_id;
    private String nickname;
    private String avatar;
    private long pid;
    private int child_count;
    private int is_del;
    private ChildAuthorInfoBean child_author_info;
    private List<String> file_key;
    private String random_str;
    private String reply_nickname;
    private int author;
    private long reply_user_id;
    /**
     * Stays null until set; getReply returns the stored object itself.
     */
    private ReplyBean reply;
    private List<AtUserBean> at_user;
    /**
     * A second RowsBean held by reference, separate from the RowsBean fields this class inherits;
     * getMedia returns this field, not the comment itself.
     */
    private HomeMediaBean.RowsBean media;

    public List<AtUserBean> getAt_user() {
      return at_user;
    }

    public int getAuthor() {
      return author;
    }

    public String getAvatar() {
      return avatar;
    }

    public ChildAuthorInfoBean getChild_author_info() {
      return child_author_info;
    }

    public int getChild_count() {
      return child_count;
    }

    public long getComment_id() {
      return comment_id;
    }

    public List<String> getFile_key() {
      return file_key;
    }

    public int getIs_del() {
      return is_del;
    }

    public HomeMediaBean.RowsBean getMedia() {
      return media;
    }

    public String getNickname() {
      return nickname;
    }

    public long getPid() {
      return pid;
    }

    public String getRandom_str() {
      return random_str;
    }

    public ReplyBean getReply() {
      return reply;
    }

    public String getReply_nickname() {
      return reply_nickname;
    }

    public long getReply_user_id() {
      return reply_user_id;
    }

    public int getType() {
      return type;
    }

    public long getUser_id() {
      return user_id;
    }

    public void setAt_user(List<AtUserBean> at_user) {
      this.at_user = at_user;
    }

    public void setAuthor(int author) {
      this.author = author;
    }

    public void setAvatar(String avatar) {
      this.avatar = avatar;
    }

    public void setChild_author_info(ChildAuthorInfoBean child_author_info) {
      this.child_author_info = child_author_info;
    }

    public void setChild_count(int child_count) {
      this.child_count = child_count;
    }

    public void setComment_id(long comment_id) {
      this.comment_id = comment_id;
    }

    /**
     * The setter keeps the caller's list and does not copy it, so later changes to that list show
     * through getFile_key.
     */
    public void setFile_key(List<String> file_key) {
      this.file_key = file_key;
    }

    public void setIs_del(int is_del) {
      this.is_del = is_del;
    }

    public void setMedia(HomeMediaBean.RowsBean media) {
      this.media = media;
    }

    public void setNickname(String nickname) {
      this.nickname = nickname;
    }

    public void setPid(long pid) {
      this.pid = pid;
    }

    public void setRandom_str(String random_str) {
      this.random_str = random_str;
    }

    public void setReply(ReplyBean reply) {
      this.reply = reply;
    }

    public void setReply_nickname(String reply_nickname) {
      this.reply_nickname = reply_nickname;
    }

    public void setReply_user_id(long reply_user_id) {
      this.reply_user_id = reply_user_id;
    }

    public void setType(int type) {
      this.type = type;
    }

    public void setUser_id(long user_id) {
      this.user_id = user_id;
    }

    /**
     * Static and Serializable, so it needs no enclosing CommentBean and can travel inside a
     * serialized comment.
     */
    public static class ChildAuthorInfoBean implements Serializable {

        private String nickname;
        private String content;
        private List<String> file_key;

        public String getContent() {
          return content;
        }

        public List<String> getFile_key() {
          return file_key;
        }

        public String getNickname() {
          return nickname;
        }

        public void setContent(String content) {
          this.content = content;
        }

        public void setFile_key(List<String> file_key) {
          this.file_key = file_key;
        }

        public void setNickname(String nickname) {
          this.nickname = nickname;
        }
    }

    /**
     * Its accessors use the Java names contentX and create_timeX, while the JSON keys stay content
     * and create_time.
     */
    public static class ReplyBean implements Serializable {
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

        private long comment_id;
        private int type;
        private long user_id;
        private String nickname;
        /**
         * Gson reads and writes this field under the key "content"; renaming the field leaves the
         * key as it is, but removing the annotation would change it.
         */
        @SerializedName("content")
        private String contentX;
        /**
         * Stored as an int, so Gson fails to parse a create_time value outside int range.
         */
        @SerializedName("create_time")
        private int create_timeX;

    }
}
