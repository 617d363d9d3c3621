/*
 * Request that creates a family at family/create, carrying a name, an id and an image File set
 * through chained setters that each return this.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * desc  : 创建宠物亲子家族
 */
public class CreateFamilyApi extends RequestServer implements IRequestApi {

    /**
     * Declared before getApi but assigned only through setImage further down.
     */
    private File image;

    @Override
    public String getApi() {
        return "family/create";
    }

    private String name;

    public CreateFamilyApi setName(String name) {
        this.name = name;
        return this;
    }
    private long id;

    public CreateFamilyApi setId(long id) {
        this.id = id;
        return this;
    }

    public CreateFamilyApi setImage(File image) {
        this.image = image;
        return this;
    }


}
