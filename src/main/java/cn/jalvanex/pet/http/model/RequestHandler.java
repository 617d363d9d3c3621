/*
 * Turns raw HTTP responses into results for the request library. The body text is parsed with the
 * shared Gson into the requested type, and results that are not HttpData pass through unchanged.
 * For HttpData, an expired login clears the stored token, restarts the UI at LoginActivity and
 * throws TokenException. Any other non-success code throws ResultException, so a request's
 * onSucceed only sees successful data. Failures are mapped too: I/O errors become a
 * NetworkException with the common network message.
 */
package cn.jalvanex.pet.http.model;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.ui.activity.LoginActivity;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.TokenException;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 *    desc   : 请求处理类：解析返回的 HttpData，code 不为 0 时交给 onFail
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        ResponseBody body = response.body();
        // The body can be read only once, so the whole text is taken here. With no body the text
        // is "", for which Gson returns null; null is not HttpData and is returned as is.
        String text = body != null ? body.string() : "";
        Object result = GsonFactory.getSingletonGson().fromJson(text, type);
        if (!(result instanceof HttpData)) {
            return result;
        }
        HttpData<?> model = (HttpData<?>) result;
        if (model.isLoginExpired()) {
            // 登录失效：清除本地的 token
            MMKV.defaultMMKV().removeValueForKey("token");
            // 跳转到登录页
            Intent intent = new Intent(mApplication, LoginActivity.class);
            // NEW_TASK is required to start an Activity from the Application context. CLEAR_TASK
            // removes the screens still open, so login is the only one left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mApplication.startActivity(intent);
            // Throwing after the navigation keeps the request's success path from running with the
            // expired result.
            throw new TokenException(model.getMsg());
        }
        if (!model.isSuccess()) {
            throw new ResultException(model.getMsg(), model);
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        if (e instanceof IOException) {
            // Only IOExceptions are replaced, and the original is kept as the cause. Exceptions
            // thrown in requestSucceed, such as TokenException and ResultException, are returned
            // unchanged.
            return new NetworkException(mApplication.getString(R.string.common_network_hint), e);
        }
        return e;
    }
}
