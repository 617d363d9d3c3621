/*
 * Supplies the request host and the form-encoded body type that EasyHttp uses for requests built
 * with this server.
 */
package cn.jalvanex.pet.http.model;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * 服务器域名
 */
public class UserServer implements IRequestServer {
    @Override
    public String getHost() {
        return "https://server.example/";
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
}
