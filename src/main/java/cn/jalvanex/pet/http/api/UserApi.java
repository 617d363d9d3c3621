/*
 * Describes one user-related HTTP request whose path the caller chooses at construction. Its
 * parameters are the fields below that are not ignored. Callers create it with an endpoint path,
 * chain the setters that endpoint needs, and pass the object to the request layer, which reads
 * getApi() for the path. Nothing here checks which fields a given path needs, so any combination
 * may be set. It extends RequestServer as well as implementing IRequestApi.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class UserApi extends RequestServer implements IRequestApi {

    /**
     * Marked with HttpIgnore so the path itself is kept apart from the fields that are sent.
     */
    @HttpIgnore
    private final String mApi;
    /**
     * Field names keep the snake_case spelling used as parameter keys. Renaming a field would
     * change the key that a field-reflecting request builder emits, while the camelCase setter
     * names can change freely.
     */
    private String access_token;
    private String avatar;
    private String cancel_desc;
    /**
     * Integer and Long fields stay null until their setter runs, so an unset value can be told
     * apart from an explicit 0.
     */
    private Integer cancel_type;
    private Integer circle;
    private String code;
    private Integer comment_at;
    private Integer fans;
    private Integer get_type;
    private Integer like;
    private String mobile;
    private String mobile_area;
    private String mobile_token;
    private String nickname;
    private String oauth;
    private String old_mobile; //(更换手机号旧手机号)
    private String openid;
    private Integer system;
    /**
     * The target-related ids differ in type: to_id is Long, to_pet_user_id is Integer and
     * to_user_id is String.
     */
    private Long to_id;
    private Integer to_pet_user_id;
    private Integer to_type;
    private String to_user_id;
    private String unionid;
    private String wxcode;

    /**
     * api is the endpoint path returned by getApi(); it cannot change after construction.
     */
    public UserApi(String api) {
        this.mApi = api;
    }

    /**
     * Each setter stores its argument and returns this, so calls chain, for example new
     * UserApi(path).setMobile(m).setCode(c). Passing null puts the field back to unset.
     */
    public UserApi setToType(Integer to_type) {
        this.to_type = to_type;
        return this;
    }

    public UserApi setToUserId(String to_user_id) {
        this.to_user_id = to_user_id;
        return this;
    }

    public UserApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public UserApi setWxcode(String wxcode) {
        this.wxcode = wxcode;
        return this;
    }

    /**
     * Returns the path given to the constructor unchanged; no prefix or parameters are added here.
     */
    @Override
    public String getApi() {
        return mApi;
    }

    public UserApi setAccessToken(String access_token) {
        this.access_token = access_token;
        return this;
    }

    public UserApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public UserApi setCancelDesc(String cancel_desc) {
        this.cancel_desc = cancel_desc;
        return this;
    }

    public UserApi setCancelType(Integer cancel_type) {
        this.cancel_type = cancel_type;
        return this;
    }

    public UserApi setCircle(Integer circle) {
        this.circle = circle;
        return this;
    }

    public UserApi setCode(String code) {
        this.code = code;
        return this;
    }

    public UserApi setCommentAt(Integer comment_at) {
        this.comment_at = comment_at;
        return this;
    }

    public UserApi setFans(Integer fans) {
        this.fans = fans;
        return this;
    }

    public UserApi setLike(Integer like) {
        this.like = like;
        return this;
    }

    public UserApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public UserApi setMobileArea(String mobile_area) {
        this.mobile_area = mobile_area;
        return this;
    }

    public UserApi setMobileToken(String mobile_token) {
        this.mobile_token = mobile_token;
        return this;
    }

    public UserApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public UserApi setOauth(String oauth) {
        this.oauth = oauth;
        return this;
    }

    public UserApi setOldMobile(String old_mobile) {
        this.old_mobile = old_mobile;
        return this;
    }

    public UserApi setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public UserApi setGetType(Integer get_type) {
        this.get_type = get_type;
        return this;
    }

    public UserApi setSystem(Integer system) {
        this.system = system;
        return this;
    }

    public UserApi setToId(Long to_id) {
        this.to_id = to_id;
        return this;
    }

    public UserApi setToPetUserId(Integer to_pet_user_id) {
        this.to_pet_user_id = to_pet_user_id;
        return this;
    }
}
