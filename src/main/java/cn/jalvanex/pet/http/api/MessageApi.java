package cn.jalvanex.pet.http.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 * Unlike its siblings, this class does not extend RequestServer, so it gets none of that class's
 * behaviour. Ids are held as strings.
 */
public class MessageApi implements IRequestApi {

    /**
     * next_token	string	下一页请求 token [传第一页 不传]
     **/
    private String next_token;

    /**
     * subscribe_type	string	订阅类型 【0 全部  1 只看宠物】 必传
     **/
    private String subscribe_type;

    /**
     * search_name
     * string
     * 搜索关键字【昵称 or 标题】模糊搜索 根据类型搜索【不传】
     **/
    private String search_name;
    /**
     * type
     * 类型 4：通知
     **/
    private Integer type;


    /**
     * pet_id	string	搜索宠物id 【不传 或者 0 代表 全部】
     **/
    private String pet_id;

    /**
     * to_user_id	string	用户id
     **/
    private String to_user_id;

    /**
     * family_id	string	会话Id
     **/
    private String family_id;

    @HttpIgnore
    private final String mApi;

    /**
     * The path given here is returned by getApi().
     */
    public MessageApi(String api) {
        this.mApi = api;
    }


    public MessageApi setSubscribeType(String subscribe_type) {
        this.subscribe_type = subscribe_type;
        return this;
    }

    public MessageApi setSearchName(String search_name) {
        this.search_name = search_name;
        return this;
    }

    public MessageApi setToUserId(String to_user_id) {
        this.to_user_id = to_user_id;
        return this;
    }


    public MessageApi setFamilyId(String family_id) {
        this.family_id = family_id;
        return this;
    }

    public MessageApi setType(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * Leave this null for the first page. For later pages, pass the token from the previous
     * response.
     */
    public MessageApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    public MessageApi setPetId(String pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    /**
     * api地址
     */
    @Override
    public String getApi() {
        return mApi;
    }


    /**
     * The key field sits after getApi(), but it is still an ordinary request field like the others.
     */
    private String key;

    public MessageApi setKey(String key) {
        this.key = key;
        return this;
    }
}
