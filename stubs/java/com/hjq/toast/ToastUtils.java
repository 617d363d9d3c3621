/* Stand-in for the Toast library (com.hjq.toast): static helpers that show a text as a real android.widget.Toast in the set style. */
package com.hjq.toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

/**
 * Shows texts as toasts from any thread: the toast is built and shown on the main thread, the
 * previous one is cancelled, and texts longer than 20 characters stay up longer. Call
 * {@link #init(Application)} first.
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static IToastStyle<?> sToastStyle;
    private static IToastInterceptor sToastInterceptor;
    private static Toast sToast;

    private ToastUtils() {}

    public static void init(Application application) {
        init(application, null);
    }

    public static void init(Application application, IToastStyle<?> style) {
        sApplication = application;
        if (style == null) {
            style = new BlackToastStyle();
        }
        setStyle(style);
    }

    public static void setStyle(IToastStyle<?> style) {
        if (style == null) {
            return;
        }
        sToastStyle = style;
    }

    public static void setInterceptor(IToastInterceptor interceptor) {
        sToastInterceptor = interceptor;
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(int id) {
        checkInit();
        try {
            show(sApplication.getResources().getText(id));
        } catch (Resources.NotFoundException ignored) {
            show(String.valueOf(id));
        }
    }

    public static void show(CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) {
            return;
        }
        if (sToastInterceptor != null && sToastInterceptor.intercept(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(sApplication, text, duration);
        IToastStyle<?> style = sToastStyle != null ? sToastStyle : new BlackToastStyle();
        View view = style.createView(sApplication);
        TextView messageView = view instanceof TextView ? (TextView) view
                : (TextView) view.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setText(text);
        }
        toast.setView(view);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        sToast = toast;
        toast.show();
    }

    private static void checkInit() {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
    }
}
