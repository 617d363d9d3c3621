/*
 * Runs one real app request against a local JDK HttpServer on a loopback port. The server records
 * the path, body and token header of each request and replies with whatever JSON the test put in
 * answer. send() posts UserApi "account/send" through EasyHttp and drains the paused main looper
 * until the callback stores the data or the exception in result. The three tests vary the answer
 * to check a success, a refused action that carries the server's message, and an expired login
 * that clears the stored token.
 */
package cn.jalvanex.pet.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.TokenException;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** An app request goes to the configured host as a form and comes back through RequestHandler, as AppApplication sets them up. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RequestHandlerTest {

    private HttpServer server;
    /**
     * The reply body; each test sets it before calling send().
     */
    private String answer;
    /**
     * These three are written by the server thread for the last request and read by the test once
     * send() returns.
     */
    private String path;
    private String body;
    private String token;
    /**
     * HttpData on success or the Exception on failure, and null until a callback has run.
     */
    private Object result;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Context "/" matches every path, so the handler sees whatever path the api builds.
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            token = exchange.getRequestHeaders().getFirst("token");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The trailing slash matters because the test expects "account/send" to arrive as
        // /account/send.
        System.setProperty("pet.server.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // AppApplication has set EasyConfig up with RequestServer, RequestHandler and the token header
        MMKV.defaultMMKV().encode("token", "t-1");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("pet.server.host");
    }

    private void send() throws InterruptedException {
        // Reset so that the loop below waits for this call's callback and not an older one.
        result = null;
        EasyHttp.post(new ApplicationLifecycle())
                .api(new UserApi("account/send").setMobile("13800000000").setMobileArea("86"))
                .request(new HttpCallback<HttpData<Void>>((OnHttpListener<Object>) null) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        result = data;
                    }

                    @Override
                    public void onFail(Exception e) {
                        result = e;
                    }
                });
        // Waits up to 500 rounds of 10 ms, about 5 s. In PAUSED looper mode a callback posted to
        // the main thread runs only when idle() drains the queue. On timeout result stays null and
        // the assertions fail.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successUnwrapsHttpData() throws Exception {
        answer = "{\"code\":0,\"msg\":\"\",\"data\":null}";
        send();
        assertEquals("/account/send", path);
        assertTrue(body, body.contains("mobile=13800000000") && body.contains("mobile_area=86"));
        // The form holds only the request's fields, with no field named mApi.
        assertTrue(body, !body.contains("mApi"));
        assertEquals("t-1", token);
        assertEquals(0, ((HttpData<?>) result).getCode());
    }

    @Test
    public void refusedActionFailsWithTheServerMessage() throws Exception {
        // A nonzero code that is not the login-expired code fails with a ResultException that
        // carries msg as its message.
        answer = "{\"code\":1,\"msg\":\"验证码错误\",\"data\":null}";
        send();
        assertTrue(String.valueOf(result), result instanceof ResultException);
        assertEquals("验证码错误", ((ResultException) result).getMessage());
    }

    @Test
    public void expiredLoginClearsTheToken() throws Exception {
        // Code 10010 fails with a TokenException, and the handler also removes the stored token.
        answer = "{\"code\":10010,\"msg\":\"登录已失效\",\"data\":null}";
        send();
        assertTrue(String.valueOf(result), result instanceof TokenException);
        assertNull(MMKV.defaultMMKV().decodeString("token"));
    }
}
