/*
 * Builds a request for the details of one media post and describes the reply. The caller passes
 * the endpoint path to the constructor, sets the post id and the publisher's user id through
 * chained setters, and hands the object to the HTTP layer. That layer reads the path from getApi()
 * and takes the other fields, except the HttpIgnore one, as request values. The nested Bean holds
 * the reply: the post, the circle it belongs to, a pet list and five int settings. MediaBean,
 * PetRowsBean and CircleBean are plain holders with getters and setters and no other logic.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * An instance carries one request's values, and each setter returns this; new
 * MediaDetailApi(path).setMediaId(12).setMediaUserId(34) leaves media_id at 12 and media_user_id
 * at 34, ready to send.
 */
public final class MediaDetailApi extends RequestServer implements IRequestApi {

    /**
    * media_id	int	动态id
     **/
    private long media_id;

    /**
     * media_user_id	int	动态发布人user_id
     **/
    private long media_user_id;

    /**
     * Fixed at 1 with no setter, so every instance holds the same view value; unlike api it has no
     * HttpIgnore marker.
     */
    private final int view = 1;

    /**
     * Marked with HttpIgnore, unlike the other fields. Keep that marker if the field is renamed or moved.
     */
    @HttpIgnore
    private final String api;


    /**
     * The path given here is returned unchanged by getApi(). A null path gives a null getApi().
     */
    public MediaDetailApi(String api){
        // Stored without any check; api is final, so one instance always targets the path it was
        // built with and cannot be pointed elsewhere later.
        this.api = api;
    }

    /**
     * Lets one class serve whichever path the caller chooses, unlike the classes here whose
     * getApi() returns a fixed string.
     */
    @Override
    public String getApi() {
        return api;
    }

    /**
     * Overwrites any earlier id, so calling it twice keeps only the last value; returns this so it
     * chains with setMediaUserId in either order.
     */
    public MediaDetailApi setMediaId(long mediaId) {
        this.media_id = mediaId;
        return this;
    }

    /**
     * Same pattern as setMediaId: the last call wins, and the return value is this instance.
     */
    public MediaDetailApi setMediaUserId(long mediaUserId) {
        this.media_user_id = mediaUserId;
        return this;
    }

    /**
     * Reply model for the detail call. Each field starts as null or 0 and keeps that default until
     * something fills it, so callers should check the object fields for null before use.
     */
    public static class Bean{

        /**
         * Typed as HomeMediaBean.RowsBean, not as the MediaBean class declared inside this Bean,
         * so readers of getMedia() work with the RowsBean getters.
         */
        private HomeMediaBean.RowsBean media;
        private CircleBean circle;
        /**
         * These five ints are stored as received with no range check; a value that is never set
         * reads as 0, which callers should treat as a possible reply.
         */
        private int upload_comment_video_size;
        private int upload_comment_image_size;
        private int upload_compress_size;
        private int upload_compress_quality;
        private int video_compress;
        /**
         * setPet stores the caller's list reference without copying, so later changes to that list
         * show through getPet().
         */
        private List<PetBean> pet;

        public HomeMediaBean.RowsBean getMedia() {
            return media;
        }

        public void setMedia(HomeMediaBean.RowsBean media) {
            this.media = media;
        }

        public CircleBean getCircle() {
            return circle;
        }

        public void setCircle(CircleBean circle) {
            this.circle = circle;
        }

        public int getUploadCommentVideoSize() {
            return upload_comment_video_size;
        }

        public void setUploadCommentVideoSize(int upload_comment_video_size) {
            this.upload_comment_video_size = upload_comment_video_size;
        }

        public int getUploadCommentImageSize() {
            return upload_comment_image_size;
        }

        public void setUploadCommentImageSize(int upload_comment_image_size) {
            this.upload_comment_image_size = upload_comment_image_size;
        }

        public int getUploadCompressSize() {
            return upload_compress_size;
        }

        public void setUploadCompressSize(int upload_compress_size) {
            this.upload_compress_size = upload_compress_size;
        }

        public int getUploadCompressQuality() {
            return upload_compress_quality;
        }

        public void setUploadCompressQuality(int upload_compress_quality) {
            this.upload_compress_quality = upload_compress_quality;
        }

        public int getVideoCompress() {
            return video_compress;
        }

        public void setVideoCompress(int video_compress) {
            this.video_compress = video_compress;
        }

        /**
         * Returns the stored list itself, or null when unset, so check before iterating and expect
         * edits to reach this bean.
         */
        public List<PetBean> getPet() {
            return pet;
        }

        public void setPet(List<PetBean> pet) {
            this.pet = pet;
        }

        /**
         * Flat holder for one post's values: ids, author, text, cover and video size, counters,
         * flags and pets. Flag-like values such as is_collect stay plain ints; nothing here maps
         * them to booleans, so readers compare the numbers themselves.
         */
        public static class MediaBean {

            private long media_id;
            private long media_user_id;
            /**
             * Raw int with no mapping here; MediaPrivacyApi sends a request field with the same
             * name.
             */
            private int view_type;
            private String media_user_nickname;
            private String media_user_avatar;
            private int user_type;
            private String content;
            private String cover_image_key;
            private int mtype;
            /**
             * Cover width and height are separate ints, so an aspect ratio needs floating point
             * and a nonzero height: for 720 by 1280, int division gives 0 while 720.0 / 1280 gives
             * 0.5625.
             */
            private int video_cover_width;
            private int video_cover_height;
            /**
             * support_count and is_support are separate fields, so a local change to one through
             * its setter leaves the other as it was.
             */
            private int support_count;
            private int comment_count;
            /**
             * An int, not a long, and this class fixes no unit for it.
             */
            private int create_time;
            private String area;
            private int is_ban;
            private int show;
            /**
             * is_collect and collect_count are independent in the same way; updating one does not
             * touch the other.
             */
            private int is_collect;
            private int collect_count;
            private int share_count;
            private int status;
            private int is_subscribe;
            private int is_own;
            private int is_support;
            private int view_count;
            private int is_cream;
            /**
             * Holds the list reference given to setMediaKey, or null when unset; it is not copied.
             */
            private List<String> media_key;
            private int duration;
            /**
             * CircleBean has its own circle_id; the two are stored apart and nothing here keeps
             * them equal.
             */
            private long circle_id;
            private List<PetBean> petRows;


            public int getIsOwn() {
                return is_own;
            }

            public void setIsOwn(int is_own) {
                this.is_own = is_own;
            }

            public int getVideoCoverHeight() {
                return video_cover_height;
            }

            public void setVideoCoverHeight(int video_cover_height) {
                this.video_cover_height = video_cover_height;
            }

            public int getVideoCoverWidth() {
                return video_cover_width;
            }

            public void setVideoCoverWidth(int video_cover_width) {
                this.video_cover_width = video_cover_width;
            }

            public int getViewCount() {
                return view_count;
            }

            public void setViewCount(int view_count) {
                this.view_count = view_count;
            }

            public int getIsCream() {
                return is_cream;
            }

            public void setIsCream(int is_cream) {
                this.is_cream = is_cream;
            }

            public int getViewType() {
                return view_type;
            }

            public void setViewType(int view_type) {
                this.view_type = view_type;
            }

            public int getIsSubscribe() {
                return is_subscribe;
            }

            public void setIsSubscribe(int is_subscribe) {
                this.is_subscribe = is_subscribe;
            }

            /**
             * 是否已点赞：1 已点赞 0 未点赞
             */
            public int getIsSupport() {
                return is_support;
            }

            public void setIsSupport(int is_support) {
                this.is_support = is_support;
            }

            public long getCircleId() {
                return circle_id;
            }

            public void setCircleId(long circle_id) {
                this.circle_id = circle_id;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            /**
             * Returns the stored list, or null when unset; callers that edit it change this bean's
             * list too.
             */
            public List<PetBean> getPetRows() {
                return petRows;
            }

            public void setPetRows(List<PetBean> petRows) {
                this.petRows = petRows;
            }

            public long getMediaId() {
                return media_id;
            }

            public void setMediaId(long media_id) {
                this.media_id = media_id;
            }

            public long getMediaUserId() {
                return media_user_id;
            }

            public void setMediaUserId(long media_user_id) {
                this.media_user_id = media_user_id;
            }

            public String getMediaUserNickname() {
                return media_user_nickname;
            }

            public void setMediaUserNickname(String media_user_nickname) {
                this.media_user_nickname = media_user_nickname;
            }

            public String getMediaUserAvatar() {
                return media_user_avatar;
            }

            public void setMediaUserAvatar(String media_user_avatar) {
                this.media_user_avatar = media_user_avatar;
            }

            public int getUserType() {
                return user_type;
            }

            public void setUserType(int user_type) {
                this.user_type = user_type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCoverImageKey() {
                return cover_image_key;
            }

            public void setCoverImageKey(String cover_image_key) {
                this.cover_image_key = cover_image_key;
            }

            public int getMtype() {
                return mtype;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            public int getSupportCount() {
                return support_count;
            }

            public void setSupportCount(int support_count) {
                this.support_count = support_count;
            }

            public int getCommentCount() {
                return comment_count;
            }

            public void setCommentCount(int comment_count) {
                this.comment_count = comment_count;
            }

            public int getCreateTime() {
                return create_time;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public int getIsBan() {
                return is_ban;
            }

            public void setIsBan(int is_ban) {
                this.is_ban = is_ban;
            }

            public int getShow() {
                return show;
            }

            public void setShow(int show) {
                this.show = show;
            }

            public int getIsCollect() {
                return is_collect;
            }

            public void setIsCollect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getCollectCount() {
                return collect_count;
            }

            public void setCollectCount(int collect_count) {
                this.collect_count = collect_count;
            }

            public int getShareCount() {
                return share_count;
            }

            public void setShareCount(int share_count) {
                this.share_count = share_count;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns the stored list, or null when unset, with no copy.
             */
            public List<String> getMediaKey() {
                return media_key;
            }

            public void setMediaKey(List<String> media_key) {
                this.media_key = media_key;
            }

            /**
             * Holder for one pet's avatar, gender, id and name, with one getter and one setter for
             * each.
             */
            public static class PetRowsBean {
                private String avatar;
                private int gender;//gender	int	宠物性别：0 未知  1 男孩   2 女孩
                private long pet_id;
                private String pet_name;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                /**
                 * Returns the raw code with no check, so a value outside the codes listed on the
                 * field passes through unchanged.
                 */
                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public long getPetId() {
                    return pet_id;
                }

                public void setPetId(long pet_id) {
                    this.pet_id = pet_id;
                }

                public String getPetName() {
                    return pet_name;
                }

                public void setPetName(String pet_name) {
                    this.pet_name = pet_name;
                }
            }
        }

        /**
         * Holder for the circle attached to the reply; Bean.getCircle() returns it, or null when
         * nothing set it.
         */
        public static class CircleBean {

            private long circle_id;
            private String avatar;
            private String circle_name;
            /**
             * is_can_del is kept as a raw int; nothing here turns it into a boolean.
             */
            private int is_can_del;
            /**
             * Shares its name with MediaBean.user_type, but the two fields are stored separately.
             */
            private int user_type;

            public long getCircleId() {
                return circle_id;
            }

            public void setCircleId(long circle_id) {
                this.circle_id = circle_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCircleName() {
                return circle_name;
            }

            public void setCircleName(String circle_name) {
                this.circle_name = circle_name;
            }

            public int getIsCanDel() {
                return is_can_del;
            }

            public void setIsCanDel(int is_can_del) {
                this.is_can_del = is_can_del;
            }

            public int getUserType() {
                return user_type;
            }

            public void setUserType(int user_type) {
                this.user_type = user_type;
            }
        }


    }

}
