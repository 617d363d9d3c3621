/*
 * Subscribe or unsubscribe request to subscribe/subscribeUnFollow, naming the target by id,
 * pet-owner id and type; the nested Bean reads is_subscribe back as an int flag from the reply.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 订阅/取消订阅
 */
public final class FollowApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return "subscribe/subscribeUnFollow";
    }

    private long to_id;

    public FollowApi setToId(long to_id) {
        this.to_id = to_id;
        return this;
    }

    private long to_pet_user_id;

    public FollowApi setToPetUserId(long to_pet_user_id) {
        this.to_pet_user_id = to_pet_user_id;
        return this;
    }

    /**
     * to_type is an int that stays 0 when setToType is never called.
     */
    private int to_type;

    public FollowApi setToType(int to_type) {
        this.to_type = to_type;
        return this;
    }

    public static class Bean {

        private int is_subscribe;
        public int getIsSubscribe() {
            return is_subscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.is_subscribe = isSubscribe;
        }
    }
}
