/*
 * Static entry point that forwards every call unchanged to Glide, adding no state or checks of its
 * own. get returns the shared Glide instance. Each with overload returns a RequestManager whose
 * requests are started, paused and cleared along with the lifecycle of the object passed in.
 */
package app.image.loader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 *    desc   : 图片加载入口（Glide 的门面，代替注解处理器生成的 GlideApp）
 *
 * {@code ImageLoader.with(context | activity | fragment | view).load(model)...into(view)} starts a
 * Glide request tied to the lifecycle of what is passed in; {@code ImageLoader.get(context)} is the
 * Glide instance, for clearing its caches and trimming memory.
 */
public final class ImageLoader {

    /**
     * Private so the class is never created; it only holds static forwarding methods.
     */
    private ImageLoader() {}

    /**
     * 获取 Glide 单例
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // An application context gives requests that live as long as the process, not a screen.
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        // Glide finds the fragment or activity that holds the view and uses that lifecycle.
        return Glide.with(view);
    }
}
