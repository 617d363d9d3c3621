/*
 * Requests a page from pet/petApplyJointlyList using only next_token; this is the same path
 * PetApplyApi uses, and that class also declares the reply model.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public class PetAdoptApplyApi extends RequestServer implements IRequestApi {


    /**
     * next_token	string	下一页请求 token [传第一页 不传]
     **/
    private String next_token;

    @Override
    public String getApi() {
        return "pet/petApplyJointlyList";
    }

    public PetAdoptApplyApi setNextToken(String nextToken) {
        this.next_token = nextToken;
        return this;
    }
}
