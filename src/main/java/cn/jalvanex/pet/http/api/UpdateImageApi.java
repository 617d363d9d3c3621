package cn.jalvanex.pet.http.api;

import d.n.d.i.c_2;

import java.io.File;

/**
 *    desc   : 图片上传文件
 */
public final class UpdateImageApi implements c_2 {

    /**
     * The file is sent as the image field, and a null file is stored as null.
     */
    private File image;

    public UpdateImageApi setImage(File file) {
        image = file;
        return this;
    }

    @Override
    public String f() {
        return "update/image";
    }
}
