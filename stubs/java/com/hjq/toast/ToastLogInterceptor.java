/* Stand-in for the Toast library (com.hjq.toast): interceptor that logs each toast text with the code line that asked for it. */
package com.hjq.toast;

import android.util.Log;

import com.hjq.toast.config.IToastInterceptor;

/**
 * Logs every toast text together with the first caller outside the toast library, and lets the
 * toast through.
 */
public class ToastLogInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
        printToast(text);
        return false;
    }

    protected void printToast(CharSequence text) {
        StackTraceElement caller = null;
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().startsWith("com.hjq.toast.")
                    && !filterClass(element.getClassName())) {
                caller = element;
                break;
            }
        }
        if (caller != null) {
            Log.i("ToastUtils", "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + text);
        } else {
            Log.i("ToastUtils", String.valueOf(text));
        }
    }

    /**
     * Whether frames of this class are skipped when looking for the caller.
     */
    protected boolean filterClass(String className) {
        return false;
    }
}
