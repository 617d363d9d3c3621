/*
 * Requests one page of posts for a user or a pet from a path given to the constructor, and models
 * the reply. pet_id, user_id and next_token are set through chained setters. The reply Bean
 * returns the token for the following page, a pet record and rows typed as CommentBean.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class PersonalMediaApi extends RequestServer implements IRequestApi {


    /**
     * pet_id	int	宠物id [传 获取宠物动态]
     **/
    private long pet_id;
    /**
     * user_id	int	user_id [不传]
     **/
    private long user_id;

    /**
     * next_token	string	下一次请求token[第一次传空]
     **/
    private String next_token;

    /**
     * Keeps the path out of the request values, so only pet_id, user_id and next_token remain.
     */
    @HttpIgnore
    private final String api;


    public PersonalMediaApi(String api) {
        this.api = api;
    }

    @Override
    public String getApi() {
        return api;
    }

    /**
     * An unset pet_id stays 0, since the field is a primitive long.
     */
    public PersonalMediaApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    public PersonalMediaApi setUserId(long user_id) {
        this.user_id = user_id;
        return this;
    }

    public PersonalMediaApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }


    /**
     * pet and rows are null when nothing filled them; callers check before use.
     */
    public static class Bean {

        private String next_token;
        private MyPetInfoBean pet;

        private List<CommentBean> rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public MyPetInfoBean getPet() {
            return pet;
        }

        public void setPet(MyPetInfoBean pet) {
            this.pet = pet;
        }

        public List<CommentBean> getRows() {
            return rows;
        }

        public void setRows(List<CommentBean> rows) {
            this.rows = rows;
        }


    }

}
