/*
 * Holds one recommended circle: a CircleInfoBean summary plus a list of MediaRowBean posts, each
 * post carrying its own list of PetRowsBean. The nested classes are static, so they can be created
 * without an outer instance. Every accessor reads or writes a single field with no copying or
 * defaults, so unset objects and lists come back null.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class CircleRecommendBean {

    /**
     * circle_info and media_row are the two parts; either may be null, and media_row may also be
     * empty.
     */
    private CircleInfoBean circle_info;
    private List<MediaRowBean> media_row;

    /**
     * Returns the stored summary object itself, so changes made through it alter this bean's data.
     */
    public CircleInfoBean getCircleInfo() {
        return circle_info;
    }

    public List<MediaRowBean> getMediaRow() {
        return media_row;
    }

    public void setCircleInfo(CircleInfoBean circle_info) {
        this.circle_info = circle_info;
    }

    /**
     * Keeps the given list reference, so the caller and this bean share one list.
     */
    public void setMediaRow(List<MediaRowBean> media_row) {
        this.media_row = media_row;
    }

    /**
     * Circle summary that overlaps CircleDesBean on ids, name, avatar, create_time and
     * people_count. It adds media_count and lacks circle_desc, media_unread, user_type and
     * view_time.
     */
    public static class CircleInfoBean {

        /**
         * circle_id and user_id are long; create_time, people_count and media_count are int and
         * default to 0.
         */
        private long circle_id;
        private long user_id;
        private String circle_name;
        private String avatar;
        private int create_time;
        private int people_count;
        private int media_count;

        public String getAvatar() {
            return avatar;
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

        /**
         * Returns media_count as stored; it is not checked against the size of media_row.
         */
        public int getMediaCount() {
            return media_count;
        }

        public int getPeopleCount() {
            return people_count;
        }

        public long getUserId() {
            return user_id;
        }

        /**
         * Each setter assigns its argument unchecked, so null or negative values are kept.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public void setMediaCount(int media_count) {
            this.media_count = media_count;
        }

        public void setPeopleCount(int people_count) {
            this.people_count = people_count;
        }

        public void setUserId(long user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * One recommended post, with the same layout as CircleMediaBean field for field, except that
     * petRows holds the nested PetRowsBean rather than PetBean.
     */
    public static class MediaRowBean {

        /**
         * Ids are long, while counters, flags, type codes, sizes and the time are int, all 0 until
         * set.
         */
        private long media_id;
        private int user_type;
        /**
         * mtype, status, view_type and show are stored as received; this class assigns them no
         * meaning.
         */
        private int mtype;
        private long circle_id;
        private long media_user_id;
        private String media_user_avatar;
        private String media_user_nickname;
        private int status;
        /**
         * is_ban and the other is_ fields are ints, so values other than 0 and 1 are stored
         * without complaint.
         */
        private int is_ban;
        private String area;
        private int share_count;
        private int collect_count;
        private int view_count;
        private int view_type;
        private int is_support;
        private int is_subscribe;
        private int is_collect;
        private int is_cream;
        private int is_own;
        /**
         * create_time is an int, limited to 2,147,483,647.
         */
        private int create_time;
        private int show;
        private String cover_image_key;
        /**
         * Cover width and height both default to 0, so an integer ratio such as 0 / 0 throws
         * ArithmeticException unless it is checked first.
         */
        private int video_cover_width;
        private int video_cover_height;
        /**
         * duration is an int with no unit stated in this class.
         */
        private int duration;
        private String content;
        private int support_count;
        private int comment_count;
        /**
         * petRows keeps camelCase while the rest use snake_case, so a mapper matching field names
         * needs that exact spelling.
         */
        private List<PetRowsBean> petRows;
        /**
         * media_key is a list of strings kept in the order supplied.
         */
        private List<String> media_key;

        public int getVideoCoverHeight() {
            return video_cover_height;
        }

        public int getVideoCoverWidth() {
            return video_cover_width;
        }

        public int getViewCount() {
            return view_count;
        }

        public int getViewType() {
            return view_type;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCircleId(long circle_id) {
            this.circle_id = circle_id;
        }

        public void setCollectCount(int collect_count) {
            this.collect_count = collect_count;
        }

        public void setCommentCount(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverImageKey(String cover_image_key) {
            this.cover_image_key = cover_image_key;
        }

        public void setCreateTime(int create_time) {
            this.create_time = create_time;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setIsBan(int is_ban) {
            this.is_ban = is_ban;
        }

        public void setIsCollect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setIsCream(int is_cream) {
            this.is_cream = is_cream;
        }

        public void setIsOwn(int is_own) {
            this.is_own = is_own;
        }

        public void setIsSubscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setIsSupport(int is_support) {
            this.is_support = is_support;
        }

        public void setMediaId(long media_id) {
            this.media_id = media_id;
        }

        /**
         * Stores the list reference without copying, so later edits to the caller's list show
         * through getMediaKey.
         */
        public void setMediaKey(List<String> media_key) {
            this.media_key = media_key;
        }

        public void setMediaUserAvatar(String media_user_avatar) {
            this.media_user_avatar = media_user_avatar;
        }

        public void setMediaUserId(long media_user_id) {
            this.media_user_id = media_user_id;
        }

        public void setMediaUserNickname(String media_user_nickname) {
            this.media_user_nickname = media_user_nickname;
        }

        public void setMtype(int mtype) {
            this.mtype = mtype;
        }

        /**
         * The same sharing rule applies to petRows, and null is accepted.
         */
        public void setPetRows(List<PetRowsBean> petRows) {
            this.petRows = petRows;
        }

        public void setShareCount(int share_count) {
            this.share_count = share_count;
        }

        public String getArea() {
            return area;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public long getCircleId() {
            return circle_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCollectCount() {
            return collect_count;
        }

        public void setSupportCount(int support_count) {
            this.support_count = support_count;
        }

        public int getCommentCount() {
            return comment_count;
        }

        public void setUserType(int user_type) {
            this.user_type = user_type;
        }

        public String getContent() {
            return content;
        }

        public void setVideoCoverHeight(int video_cover_height) {
            this.video_cover_height = video_cover_height;
        }

        public String getCoverImageKey() {
            return cover_image_key;
        }

        public void setVideoCoverWidth(int video_cover_width) {
            this.video_cover_width = video_cover_width;
        }

        public int getCreateTime() {
            return create_time;
        }

        public void setViewCount(int view_count) {
            this.view_count = view_count;
        }

        public int getDuration() {
            return duration;
        }

        public void setViewType(int view_type) {
            this.view_type = view_type;
        }

        public int getIsBan() {
            return is_ban;
        }

        public int getIsCollect() {
            return is_collect;
        }

        public int getIsCream() {
            return is_cream;
        }

        public int getIsOwn() {
            return is_own;
        }

        public int getIsSubscribe() {
            return is_subscribe;
        }

        public int getIsSupport() {
            return is_support;
        }

        public long getMediaId() {
            return media_id;
        }

        /**
         * Returns the stored list or null; an unset list fails at the first iteration.
         */
        public List<String> getMediaKey() {
            return media_key;
        }

        public String getMediaUserAvatar() {
            return media_user_avatar;
        }

        public long getMediaUserId() {
            return media_user_id;
        }

        public String getMediaUserNickname() {
            return media_user_nickname;
        }

        public int getMtype() {
            return mtype;
        }

        /**
         * Returns the pet rows list itself, so edits made through it change this bean.
         */
        public List<PetRowsBean> getPetRows() {
            return petRows;
        }

        public int getShareCount() {
            return share_count;
        }

        public int getShow() {
            return show;
        }

        public int getStatus() {
            return status;
        }

        public int getSupportCount() {
            return support_count;
        }

        public int getUserType() {
            return user_type;
        }

        /**
         * Pet summary that uses pet_name, unlike the pet row in petFamilyMemberApi, which uses
         * nickname and also carries sort and user_id.
         */
        public static class PetRowsBean {

            private String avatar;
            /**
             * gender is a plain int whose values this class does not define.
             */
            private int gender;
            private String pet_name;
            /**
             * pet_id is a long, matching the long ids used elsewhere.
             */
            private long pet_id;

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            public long getPetId() {
                return pet_id;
            }

            /**
             * Returns pet_name as stored, or null if it was never set.
             */
            public String getPetName() {
                return pet_name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setPetId(long pet_id) {
                this.pet_id = pet_id;
            }

            /**
             * Assigns without trimming or checking, so an empty name is kept.
             */
            public void setPetName(String pet_name) {
                this.pet_name = pet_name;
            }
        }
    }
}
