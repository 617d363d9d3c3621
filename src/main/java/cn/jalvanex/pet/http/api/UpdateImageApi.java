/*
 * Builds the update/image request, which carries one File. The file is null until setImage is
 * called.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 *    desc   : 图片上传文件
 */
public final class UpdateImageApi implements IRequestApi {

    private File image;

    public UpdateImageApi setImage(File file) {
        image = file;
        return this;
    }

    @Override
    public String getApi() {
        return "update/image";
    }
}
