/*
 * Describes a profile-related request whose path the caller passes to the constructor. Every value
 * is held as a String except an optional File. Callers chain the setters they need and the request
 * layer reads getApi() for the path; fields never set stay null.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.io.File;

public class UserInfoEditApi implements IRequestApi {

    /**
     * Ids such as pet_id, to_id and user_id are Strings here, so callers must convert numeric ids
     * themselves before setting them.
     */
    private String next_token;
    private String sign;
    private String gender;
    private String pet_id;
    private String birthday;
    private String search_name;
    /**
     * HttpIgnore keeps the path apart from the sent fields.
     */
    @HttpIgnore
    private final String mApi;
    private String to_id;
    private String to_pet_user_id;
    private String to_type;

    private String subscribe_type;
    private String to_user_id;

    public UserInfoEditApi(String mApi) {
        this.mApi = mApi;
    }

    public UserInfoEditApi setArea(String area) {
        this.area = area;
        return this;
    }

    public UserInfoEditApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    /**
     * Keeps the File reference as given; nothing here checks that the file exists or can be read.
     */
    public UserInfoEditApi setFile(File file) {
        this.file = file;
        return this;
    }

    public UserInfoEditApi setGender(String gender) {
        this.gender = gender;
        return this;
    }

    /**
     * Like every setter in this class, it returns this so calls can chain.
     */
    public UserInfoEditApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    @Override
    public String getApi() {
        return mApi;
    }

    public UserInfoEditApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    /**
     * These fields are declared after the setters that assign them, which Java allows because a
     * method may refer to any field of its class.
     */
    private String nickname;
    private String area;
    private File file;

    public UserInfoEditApi setPetId(String pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    public UserInfoEditApi setSearchName(String search_name) {
        this.search_name = search_name;
        return this;
    }

    public UserInfoEditApi setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public UserInfoEditApi setSubscribeType(String subscribe_type) {
        this.subscribe_type = subscribe_type;
        return this;
    }

    public UserInfoEditApi setToId(String to_id) {
        this.to_id = to_id;
        return this;
    }

    public UserInfoEditApi setToPetUserId(String to_pet_user_id) {
        this.to_pet_user_id = to_pet_user_id;
        return this;
    }

    public UserInfoEditApi setToType(String to_type) {
        this.to_type = to_type;
        return this;
    }

    public UserInfoEditApi setToUserId(String to_user_id) {
        this.to_user_id = to_user_id;
        return this;
    }

    /**
     * Distinct from to_user_id; the two are set independently.
     */
    private String user_id;

    public UserInfoEditApi setUserId(String user_id) {
        this.user_id = user_id;
        return this;
    }
}
