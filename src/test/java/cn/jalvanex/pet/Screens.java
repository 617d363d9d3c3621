package cn.jalvanex.pet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalvanex.pet.server.PetServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a person sees and does on the running app, for the start command and the tests. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main thread until the condition holds (real HTTP answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets posted and delayed work of the main thread run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The next activity the app started, created and resumed. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible views with an id, and their text: one line each. */
    public static String shown(View root) {
        StringBuilder out = new StringBuilder();
        print(root, out);
        return out.toString();
    }

    public static String shown(Activity activity) {
        return activity.getClass().getSimpleName() + "\n" + shown(activity.getWindow().getDecorView());
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String name = view.getResources().getResourceEntryName(view.getId());
            out.append("  ").append(name);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                out.append(": ").append(text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Starts the app from its launcher and logs in with a phone and the code the server sent, as a user
     * does (agreeing to the privacy terms on a first start); returns the Home screen. Another phone
     * logs in as another user.
     */
    public static Activity login(cn.jalvanex.pet.server.PetServer server, String phone) {
        Robolectric.buildActivity(cn.jalvanex.pet.ui.activity.SplashActivity.class).setup();
        settle();
        Dialog consent = dialog();
        if (consent != null) {
            click(consent.getWindow().getDecorView(), R.id.tv_ui_confirm);
        }
        Activity login = next();
        View root = login.getWindow().getDecorView();
        ((android.widget.CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        type(root, R.id.et_phone, phone);
        click(root, R.id.btn_get_code);
        waitUntil(() -> server.lastCode(phone) != null && root.findViewById(R.id.vcv_code) != null
                && root.findViewById(R.id.vcv_code).isShown());
        type(root, R.id.vcv_code, server.lastCode(phone));
        waitUntil(() -> com.tencent.mmkv.MMKV.defaultMMKV().decodeString("token") != null);
        Activity home = next();
        settle();
        return home;
    }

    /** Logs the current user out locally, so that the next login() starts again from the login screen. */
    public static void logout() {
        com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("token");
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A form body of name/value pairs. */
    public static RequestBody form(String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return form.build();
    }

    /** A request straight to the server, as another device would send it; returns "data". */
    public static JsonObject post(PetServer server, String path, String token, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.host() + path).post(body);
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (answer.get("code").getAsInt() != 0) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        }
    }
}
