/*
 * Sends circle details with an avatar File to circle/create and reads back the id in a one-field
 * Bean. It also has a circle_id setter, so the same request object can carry an existing circle's
 * id; when left unset, that long stays 0.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class CircleCreateApi extends RequestServer implements  IRequestApi {



    @Override
    public String getApi() {
        return "circle/create";
    }

    public CircleCreateApi(){

    }




    /** 家圈头像 */
    private File image;
    /** 加入要求类型 */
    private int add_type;
    /** 家圈名 */
    private String circle_name;
    /** 家圈宣言 */
    private String circle_desc;
    /** 家圈ID */
    private long circle_id;

    public CircleCreateApi setImage(File image) {
        this.image = image;
        return this;
    }

    public CircleCreateApi setAddType(int add_type) {
        this.add_type = add_type;
        return this;
    }

    public CircleCreateApi setCircleName(String circle_name) {
        this.circle_name = circle_name;
        return this;
    }

    public CircleCreateApi setCircleDesc(String circle_desc) {
        this.circle_desc = circle_desc;
        return this;
    }

    public CircleCreateApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }


    /**
     * Reply holding only the circle id. Its accessors use camelCase while the field keeps
     * snake_case.
     */
    public static class  Bean{

        private long circle_id;

        public long getCircleId() {
            return circle_id;
        }

        public void setCircleId(long circle_id) {
            this.circle_id = circle_id;
        }
    }
}
