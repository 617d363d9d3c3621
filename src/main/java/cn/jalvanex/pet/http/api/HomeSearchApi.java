/*
 * Search request to search/post: the caller sets a search type, a key, a paging token for media
 * and a page number for circles, then reads one Bean that may hold media rows, circles, pets and
 * users at once. Media rows reuse HomeMediaBean.RowsBean, while pets, users and circles have their
 * own nested classes here. Paging runs on two tracks, a string token for media and an int page for
 * circles.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    desc   : 搜索
 */
public final class HomeSearchApi extends RequestServer implements IRequestApi {
    /**
     * The path is fixed; the search category comes from the type field rather than from a
     * different path.
     */
    @Override
    public String getApi() {
        return "search/post";
    }

    /**
     * type is an int and defaults to 0 if setType is never called, so that value is sent unless
     * the caller picks another.
     */
    private int type;
    /**
     * Circle paging uses a plain int page number, separate from the string next_token used for
     * media.
     */
    private int circle_next_page;

    /**
     * Returns this, as every setter of this request does, so a call can chain setType, setKey and
     * the paging setters.
     */
    public HomeSearchApi setType(int type) {
        this.type = type;
        return this;
    }

    public HomeSearchApi setCircleNextPage(int circle_next_page) {
        this.circle_next_page = circle_next_page;
        return this;
    }

    /**
     * Expects the next_token read from a previous Bean through getNextToken, to fetch the
     * following page of media.
     */
    public HomeSearchApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    public HomeSearchApi setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * Both stay null until their setters run.
     */
    private String next_token;
    private String key;

    /**
     *  {
     *      "medias":[],       //动态列表
     *      "circles":[],      //圈子列表
     *      "next_token":""    //翻页符(动态)
     *  }
     */
    public static final class Bean{

        /**
         * Media entries reuse the row type of HomeMediaBean, so search and home lists share one
         * row class.
         */
        private List<HomeMediaBean.RowsBean> medias;

        private List<CirclesBean> circles;

        /**
         * Held alongside medias and circles even though the JSON sketch above leaves them out.
         */
        private List<PetsBean> pets;
        private List<UsersBean> users;
        /**
         * No list here is initialised, so each stays null until assigned by a setter or by
         * parsing.
         */
        private String next_token;


        /**
         * The accessors come in a mixed order of getters and setters; each returns or assigns its
         * field directly, with no copying.
         */
        public List<CirclesBean> getCircles() {
            return circles;
        }

        public List<HomeMediaBean.RowsBean> getMedias() {
            return medias;
        }

        public String getNextToken() {
            return next_token;
        }

        public void setCircles(List<CirclesBean> circles) {
            this.circles = circles;
        }

        public void setMedias(List<HomeMediaBean.RowsBean> medias) {
            this.medias = medias;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public List<PetsBean> getPets() {
            return pets;
        }

        public void setPets(List<PetsBean> pets) {
            this.pets = pets;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * One pet hit, carrying the owner's user_id next to the pet's own pet_id, both long.
         */
        public static class PetsBean {

            private long user_id;
            private long pet_id;
            private String name;
            private String avatar;
            private String sign;
            /**
             * is_subscribe and is_own are int flags rather than booleans, matching how
             * FollowApi.Bean reads is_subscribe.
             */
            private int is_subscribe;
            private int is_own;
            private int fans_count;

            /**
             * Getters and setters use camel case while the fields keep the snake-case names of the
             * reply.
             */
            public long getUserId() {
                return user_id;
            }

            public void setUserId(long userId) {
                this.user_id = userId;
            }

            public long getPetId() {
                return pet_id;
            }

            public void setPetId(long petId) {
                this.pet_id = petId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getIsSubscribe() {
                return is_subscribe;
            }

            public void setIsSubscribe(int isSubscribe) {
                this.is_subscribe = isSubscribe;
            }

            public int getIsOwn() {
                return is_own;
            }

            public void setIsOwn(int isOwn) {
                this.is_own = isOwn;
            }

            /**
             * fans_count is an int; PetsBean and UsersBean both expose it through getFansCount.
             */
            public int getFansCount() {
                return fans_count;
            }

            public void setFansCount(int fansCount) {
                this.fans_count = fansCount;
            }
        }

        /**
         * One user hit; it has the same counters and flags as PetsBean but a nickname in place of
         * name and no pet_id.
         */
        public static class UsersBean {

            private long user_id;
            private String nickname;
            private String avatar;
            private String sign;
            private int is_subscribe;
            private int is_own;
            private int fans_count;

            public long getUserId() {
                return user_id;
            }

            public void setUserId(long userId) {
                this.user_id = userId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getIsSubscribe() {
                return is_subscribe;
            }

            public void setIsSubscribe(int isSubscribe) {
                this.is_subscribe = isSubscribe;
            }

            public int getIsOwn() {
                return is_own;
            }

            public void setIsOwn(int isOwn) {
                this.is_own = isOwn;
            }

            public int getFansCount() {
                return fans_count;
            }

            public void setFansCount(int fansCount) {
                this.fans_count = fansCount;
            }
        }

        /**
         * One circle hit, with separate image, text and video counts plus a people count and a
         * general count.
         */
        public static class CirclesBean {

            /**
             * circle_id is the only long here; the counts are all int.
             */
            private long circle_id;
            private int image_count;
            private int is_subscribe;
            private int people_count;
            private int text_count;
            private int video_count;
            private String avatar;
            private String circle_name;
            private int count;

            public long getCircleId() {
                return circle_id;
            }

            public void setCircleId(long circleId) {
                this.circle_id = circleId;
            }

            public int getImageCount() {
                return image_count;
            }

            public void setImageCount(int imageCount) {
                this.image_count = imageCount;
            }

            public int getIsSubscribe() {
                return is_subscribe;
            }

            public void setIsSubscribe(int isSubscribe) {
                this.is_subscribe = isSubscribe;
            }

            public int getPeopleCount() {
                return people_count;
            }

            public void setPeopleCount(int peopleCount) {
                this.people_count = peopleCount;
            }

            public int getTextCount() {
                return text_count;
            }

            public void setTextCount(int textCount) {
                this.text_count = textCount;
            }

            public int getVideoCount() {
                return video_count;
            }

            public void setVideoCount(int videoCount) {
                this.video_count = videoCount;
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

            public void setCircleName(String circleName) {
                this.circle_name = circleName;
            }

            /**
             * Returns count, kept apart from image_count, text_count and video_count; the code
             * sets no link between them.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }

}
