/*
 * Sends a pet's profile edit to the fixed path pet/compilePetArchives and models the returned
 * profile. Callers fill the request through eleven chained setters, one for each field, and then
 * send it. The nested Bean mirrors the profile and carries names for the type and the variety
 * alongside their ids.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class PetEditApi extends RequestServer implements IRequestApi {


    /**
     * name 宠物名称
     **/
    private String name;
    /**
     * image 宠物头像
     **/
    private File image;
    /**
     * birthday
     * 宠物生日
     **/
    private String birthday;
    /**
     * gender
     * 性别
     **/
    private int gender;
    /**
     * pet_type
     * 种类id
     **/
    private String pet_type;
    /**
     * variety
     * 品种id
     **/
    private String variety;
    /**
     * area
     * string
     * 城市
     **/
    private String area;
    /**
     * sign	string	宠物签名
     **/
    private String sign;
    /**
     * pet_id	宠物id
     **/
    private long pet_id;

    /**
     * age	int	宠物年龄
     **/
    private int age;
    /**
     * family_id	圈子id
     **/
    private String family_id;


    @Override
    public String getApi() {
        return "pet/compilePetArchives";
    }

    /**
     * An int with no range check. age and birthday are separate fields, so nothing here keeps them
     * consistent.
     */
    public PetEditApi setAge(int age) {
        this.age = age;
        return this;
    }

    public PetEditApi setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * The code is stored as given; left unset it stays 0.
     */
    public PetEditApi setGender(int gender) {
        this.gender = gender;
        return this;
    }

    /**
     * An unset pet_id stays 0, since the field is a primitive long.
     */
    public PetEditApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    /**
     * Stores the File reference only; nothing here checks that the file exists or can be read.
     */
    public PetEditApi setImage(File image) {
        this.image = image;
        return this;
    }

    /**
     * The birthday is sent as a string, and no format is checked here.
     */
    public PetEditApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    /**
     * In the request pet_type and variety are strings, while the reply Bean types pet_type as int
     * and variety as String.
     */
    public PetEditApi setPetType(String pet_type) {
        this.pet_type = pet_type;
        return this;
    }

    public PetEditApi setVariety(String variety) {
        this.variety = variety;
        return this;
    }

    /**
     * Stored as a string, while pet_id in this class is a long.
     */
    public PetEditApi setFamilyId(String family_id) {
        this.family_id = family_id;
        return this;
    }

    public PetEditApi setArea(String area) {
        this.area = area;
        return this;
    }

    public PetEditApi setSign(String sign) {
        this.sign = sign;
        return this;
    }


    /**
     * The returned profile has the same core fields as the request plus avatar, pet_type_name and
     * variety_name. It has no image or family_id field, so those sent values do not come back
     * here.
     */
    public static class Bean {

        private int age;
        private String area;
        private String avatar;
        private String birthday;
        private int gender;
        private String name;
        private long pet_id;
        private int pet_type;
        private String pet_type_name;
        private String sign;
        private String variety;
        private String variety_name;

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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPetId() {
            return pet_id;
        }

        public void setPetId(long pet_id) {
            this.pet_id = pet_id;
        }

        public int getPetType() {
            return pet_type;
        }

        public void setPetType(int pet_type) {
            this.pet_type = pet_type;
        }

        public String getPetTypeName() {
            return pet_type_name;
        }

        public void setPetTypeName(String pet_type_name) {
            this.pet_type_name = pet_type_name;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getVariety() {
            return variety;
        }

        public void setVariety(String variety) {
            this.variety = variety;
        }

        /**
         * Returns null when nothing has set the name.
         */
        public String getVarietyName() {
            return variety_name;
        }

        public void setVarietyName(String variety_name) {
            this.variety_name = variety_name;
        }
    }
}
