/*
 * Holds one pet's profile as private fields behind getter and setter pairs, with a nested list of
 * CoverImageBean entries. No method does more than read or write its own field, so any checking of
 * values is left to callers. Both classes implement Serializable, so the list object put in
 * cover_image must itself be serializable for the bean to serialize. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding or removing fields stops older
 * serialized copies from being read back.
 */
package cn.jalvanex.pet.http.model;

import java.io.Serializable;
import java.util.List;

public class MyPetInfoBean implements Serializable {

    private int age;
    private String area;
    private String avatar;
    private String birthday;
    /**
     * Identifiers such as circle_id, pet_id, pet_user_id and user_id are long, while the counts
     * and create_time are int.
     */
    private long circle_id;
    /**
     * Held as int, so it only holds values up to 2,147,483,647; the setter stores whatever it gets
     * without checks.
     */
    private int create_time;
    private int fans_count;
    private int gender;
    private int get_support_count;
    /**
     * is_own_pet and is_subscribe are int flags rather than booleans, so callers compare numbers
     * instead of testing true or false.
     */
    private int is_own_pet;
    private int is_subscribe;
    private String name;
    private int owner_count;
    private int owner_type;
    private long pet_id;
    private int pet_type;
    private long pet_user_id;
    private String sign;
    private long user_id;
    private String variety;
    private String variety_name;
    /**
     * Starts null until setCover_image is called; the getter hands back this same list object, so
     * changes made through it show in the bean.
     */
    private List<CoverImageBean> cover_image;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Accessor names keep the underscored field names, so renaming a field means renaming its
     * getter and setter to keep the pair matched.
     */
    public long getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(long circle_id) {
        this.circle_id = circle_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGet_support_count() {
        return get_support_count;
    }

    public void setGet_support_count(int get_support_count) {
        this.get_support_count = get_support_count;
    }

    public int getIs_own_pet() {
        return is_own_pet;
    }

    public void setIs_own_pet(int is_own_pet) {
        this.is_own_pet = is_own_pet;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOwner_count() {
        return owner_count;
    }

    public void setOwner_count(int owner_count) {
        this.owner_count = owner_count;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    public long getPet_id() {
        return pet_id;
    }

    public void setPet_id(long pet_id) {
        this.pet_id = pet_id;
    }

    public int getPet_type() {
        return pet_type;
    }

    public void setPet_type(int pet_type) {
        this.pet_type = pet_type;
    }

    public long getPet_user_id() {
        return pet_user_id;
    }

    public void setPet_user_id(long pet_user_id) {
        this.pet_user_id = pet_user_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public String getVariety_name() {
        return variety_name;
    }

    public void setVariety_name(String variety_name) {
        this.variety_name = variety_name;
    }

    public List<CoverImageBean> getCover_image() {
        return cover_image;
    }

    public void setCover_image(List<CoverImageBean> cover_image) {
        this.cover_image = cover_image;
    }

    /**
     * Static, so each entry holds no reference to an enclosing MyPetInfoBean and can be created or
     * serialized on its own.
     */
    public static class CoverImageBean implements Serializable{


        /**
         * bgtype, status, duration and the two video cover sizes are ints stored as given, with no
         * range checks in the setters.
         */
        private int bgtype;
        /**
         * cover_image_key and file_key are separate string keys; neither setter ties one to the
         * other.
         */
        private String cover_image_key;
        private int duration;
        private String file_key;
        private int status;
        private int video_cover_height;
        private int video_cover_width;

        public int getBgtype() {
            return bgtype;
        }

        public void setBgtype(int bgtype) {
            this.bgtype = bgtype;
        }

        public String getCover_image_key() {
            return cover_image_key;
        }

        public void setCover_image_key(String cover_image_key) {
            this.cover_image_key = cover_image_key;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getFile_key() {
            return file_key;
        }

        public void setFile_key(String file_key) {
            this.file_key = file_key;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getVideo_cover_height() {
            return video_cover_height;
        }

        public void setVideo_cover_height(int video_cover_height) {
            this.video_cover_height = video_cover_height;
        }

        public int getVideo_cover_width() {
            return video_cover_width;
        }

        public void setVideo_cover_width(int video_cover_width) {
            this.video_cover_width = video_cover_width;
        }
    }
}
