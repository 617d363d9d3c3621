/*
 * Carries one notification or message row: circle, comment, post, notice, pet and sender details,
 * plus lists of @-mentioned users and pets. Each snake_case field is public and also has a
 * camelCase getter and setter that read and write that same field, so both routes see one value.
 * circleColor and userName are private and have no snake_case twin. No accessor validates or
 * converts anything.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class CommonMessageModel {

    /**
     * A private int with no counterpart among the public fields; it stays 0 until setCircleColor
     * is called.
     */
    private int circleColor;

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    /**
     * 圈子头像
     */
    public String circle_avatar;

    /**
     * The accessor names differ from the field name, so a mapper that works from field names sees
     * the key circle_avatar, while bean-style tools see circleAvatar.
     */
    public void setCircleAvatar(String circle_avatar) {
        this.circle_avatar = circle_avatar;
    }

    public String getCircleAvatar() {
        return circle_avatar;
    }

    /**
     * 圈子id
     */
    public long circle_id;

    public void setCircleId(long circle_id) {
        this.circle_id = circle_id;
    }

    public long getCircleId() {
        return circle_id;
    }

    /**
     * 圈子名称
     */
    public String circle_name;

    public void setCircleName(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircleName() {
        return circle_name;
    }

    /**
     * 评论内容
     */
    public String comment_content;

    public void setCommentContent(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCommentContent() {
        return comment_content;
    }

    /**
     * 时间
     */
    public long create_time;

    /**
     * A long here, while RowsBean and ReplyBean hold create_time as an int; nothing converts
     * between them.
     */
    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }

    public long getCreateTime() {
        return create_time;
    }

    /**
     * flag and mtype are plain ints that default to 0; this class gives no value a special
     * meaning.
     */
    public int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * 用户是否关注了列表里的用户
     */
    public int is_subscribe;

    public void setIsSubscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getIsSubscribe() {
        return is_subscribe;
    }

    /**
     * 动态内容
     */
    public String media_content;

    public void setMediaContent(String media_content) {
        this.media_content = media_content;
    }

    public String getMediaContent() {
        return media_content;
    }

    /**
     * 动态封面图
     */
    public String media_cover;

    public void setMediaCover(String media_cover) {
        this.media_cover = media_cover;
    }

    public String getMediaCover() {
        return media_cover;
    }

    /**
     * 动态id
     */
    public long media_id;

    public void setMediaId(long media_id) {
        this.media_id = media_id;
    }

    public long getMediaId() {
        return media_id;
    }

    /**
     * 动态作者用户id
     */
    public long media_user_id;

    public void setMediaUserId(long media_user_id) {
        this.media_user_id = media_user_id;
    }

    public long getMediaUserId() {
        return media_user_id;
    }

    /**
     * Held as a String, unlike the numeric circle, media and pet ids in this class, so compare it
     * with equals, not ==.
     */
    public String message_id;

    public void setMessageId(String message_id) {
        this.message_id = message_id;
    }

    public String getMessageId() {
        return message_id;
    }

    public int mtype;

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getMtype() {
        return mtype;
    }

    /**
     * 通知内容
     */
    public String notice_content;

    public void setNoticeContent(String notice_content) {
        this.notice_content = notice_content;
    }

    public String getNoticeContent() {
        return notice_content;
    }

    /**
     * 通知图片
     */
    public String notice_image;

    public void setNoticeImage(String notice_image) {
        this.notice_image = notice_image;
    }

    public String getNoticeImage() {
        return notice_image;
    }

    /**
     * 通知图片描述
     */
    public String notice_image_desc;

    public void setNoticeImageDesc(String notice_image_desc) {
        this.notice_image_desc = notice_image_desc;
    }

    public String getNoticeImageDesc() {
        return notice_image_desc;
    }

    /**
     * 通知标题
     */
    public String notice_title;

    public void setNoticeTitle(String notice_title) {
        this.notice_title = notice_title;
    }

    public String getNoticeTitle() {
        return notice_title;
    }

    /**
     * h5地址
     */
    public String notice_url;

    public void setNoticeUrl(String notice_url) {
        this.notice_url = notice_url;
    }

    public String getNoticeUrl() {
        return notice_url;
    }

    /**
     * 宠物头像
     */
    public String pet_avatar;

    public void setPetAvatar(String pet_avatar) {
        this.pet_avatar = pet_avatar;
    }

    public String getPetAvatar() {
        return pet_avatar;
    }

    /**
     * 宠物id
     */
    public int pet_id;

    /**
     * An int, while the other ids in this class are long, so a pet id outside int range cannot be
     * held.
     */
    public void setPetId(int pet_id) {
        this.pet_id = pet_id;
    }

    public int getPetId() {
        return pet_id;
    }

    /**
     * 发送者头像
     */
    public String send_avatar;

    public void setSendAvatar(String send_avatar) {
        this.send_avatar = send_avatar;
    }

    public String getSendAvatar() {
        return send_avatar;
    }

    public String send_nickname;

    /**
     * send_nickname and send_user_nickname are separate fields; setting one leaves the other
     * unchanged.
     */
    public void setSendNickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public String getSendNickname() {
        return send_nickname;
    }

    /**
     * 发送通知用户id
     */
    public String send_user_id;

    /**
     * A String, while media_user_id is a long, so comparing the two needs a conversion.
     */
    public void setSendUserId(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public String getSendUserId() {
        return send_user_id;
    }

    /**
     * 发送通知用户名称
     */
    public String send_user_nickname;

    public void setSendUserNickname(String send_user_nickname) {
        this.send_user_nickname = send_user_nickname;
    }

    public String getSendUserNickname() {
        return send_user_nickname;
    }


    /**
     * Null until set; the setter stores the given list itself, not a copy.
     */
    public List<CommentPetModel> at_pet;

    public void setAtPet(List<CommentPetModel> at_pet) {
        this.at_pet = at_pet;
    }

    public List<CommentPetModel> getAtPet() {
        return at_pet;
    }

    public List<CommentUserModel> at_user;

    public void setAtUser(List<CommentUserModel> at_user) {
        this.at_user = at_user;
    }

    public List<CommentUserModel> getAtUser() {
        return at_user;
    }


    private String userName; // 用户名

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public class CommentPetModel{

    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CommonMessageModel; code
     * outside must create one as outer.new CommentUserModel().
     */
    public class CommentUserModel{
        /**
         * A String here, unlike the long user ids elsewhere in these models.
         */
        public String user_id;
        public String user_nickname;
    }
}
