/*
 * Request for a pet's picture, sent to the path given to the constructor. It carries file, pet_id,
 * sort_num and sort_num_new, each set by a chained setter, while api is kept out by HttpIgnore.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public final class PetCoverApi extends RequestServer implements IRequestApi {

    @HttpIgnore
    private final String api;

    public PetCoverApi(String api) {
        this.api = api;
    }

    /**
     * api地址
     */
    @Override
    public String getApi() {
        return api;
    }

    /**
     * 文件
     */
    private String file;

    /**
     * pet_id
     */
    private long pet_id;


    /**
     * sort_num
     * 图片序号
     **/
    private int sort_num;

    /**
     * sort_num_new
     * 修改后图片序号
     **/
    private int sort_num_new;

    public PetCoverApi setFile(String file) {
        this.file = file;
        return this;
    }

    public PetCoverApi setPetId(long petId) {
        this.pet_id = petId;
        return this;
    }

    /**
     * sort_num and sort_num_new default to 0; to move a picture from position 2 to 5, call
     * setSortNum(2) and setSortNumNew(5).
     */
    public PetCoverApi setSortNum(int sortNum) {
        this.sort_num = sortNum;
        return this;
    }

    public PetCoverApi setSortNumNew(int sortNumNew) {
        this.sort_num_new = sortNumNew;
        return this;
    }
}
