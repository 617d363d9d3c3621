/*
 * Fetches the data for the publish page from media/page without parameters. Bean returns the
 * circles and pets the user can post under, along with upload and compression settings. It uses
 * nested CirclesBean and PetsBean lists. Every field has a getter and setter and no logic.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class PublishPageApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return "media/page";
    }

    public static final class Bean {


        /**
         * Either list stays null if the response omits it, so callers check before iterating.
         */
        private List<CirclesBean> circles;
        private List<PetsBean> pets;
        /**
         * This field and the size and compress fields below are numbers the server supplies. Their
         * units and ranges are not stated or checked here, and each defaults to 0 when absent.
         */
        private int upload_compress_quality;
        private int upload_compress_size;
        private int upload_image_size;
        /**
         * A long while the image size is an int, so a video limit above 2147483647 still fits.
         */
        private long upload_video_size;
        /**
         * An int, not a boolean; any meaning of its values is decided by the code that reads it.
         */
        private int video_compress;

        public List<CirclesBean> getCircles() {
            return circles;
        }

        public List<PetsBean> getPets() {
            return pets;
        }

        public int getUploadCompressQuality() {
            return upload_compress_quality;
        }

        public int getUploadCompressSize() {
            return upload_compress_size;
        }

        public int getUploadImageSize() {
            return upload_image_size;
        }

        public long getUploadVideoSize() {
            return upload_video_size;
        }

        public int getVideoCompress() {
            return video_compress;
        }

        public void setCircles(List<CirclesBean> circles) {
            this.circles = circles;
        }

        public void setPets(List<PetsBean> pets) {
            this.pets = pets;
        }

        public void setUploadCompressQuality(int upload_compress_quality) {
            this.upload_compress_quality = upload_compress_quality;
        }

        public void setUploadCompressSize(int upload_compress_size) {
            this.upload_compress_size = upload_compress_size;
        }

        public void setUploadImageSize(int upload_image_size) {
            this.upload_image_size = upload_image_size;
        }

        public void setUploadVideoSize(long upload_video_size) {
            this.upload_video_size = upload_video_size;
        }

        public void setVideoCompress(int video_compress) {
            this.video_compress = video_compress;
        }

        /**
         * One circle choice: its id, display name and avatar.
         */
        public static class CirclesBean {

            private String avatar;
            /**
             * A long here, while PublishCircleApis takes circle_id as a String, so callers convert
             * it when they post.
             */
            private long circle_id;
            private String circle_name;

            public String getAvatar() {
                return avatar;
            }

            public long getCircleId() {
                return circle_id;
            }

            public String getCircleName() {
                return circle_name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCircleId(long circle_id) {
                this.circle_id = circle_id;
            }

            public void setCircleName(String circle_name) {
                this.circle_name = circle_name;
            }
        }

        /**
         * One pet choice: its id, name and avatar.
         */
        public static class PetsBean {

            private String avatar;
            private String name;
            /**
             * A long, while the publish request takes pet_id as a String, so it is converted
             * before sending.
             */
            private long pet_id;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public long getPetId() {
                return pet_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPetId(long pet_id) {
                this.pet_id = pet_id;
            }
        }
    }
}
