/*
 * Lets every toast through, and only in debug builds logs its text together with the caller's code
 * line, found by walking the stack while skipping helper frames.
 */
package cn.jalvanex.pet.other;

import com.hjq.toast.ToastLogInterceptor;

/**
 *    desc   : 自定义 Toast 拦截器（用于追踪 Toast 调用的位置）
 *
 * Every toast is shown; in debug builds its text is also logged with the code line that asked
 * for it.
 */
public final class ToastDelegate extends ToastLogInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
        if (AppUtils.isDebug()) {
            // 只有在 Debug 模式下才会打印日志
            printToast(text);
        }
        // Returning false means the toast is not intercepted, so it is always shown.
        return false;
    }

    @Override
    protected boolean filterClass(String className) {
        // Frames of the app's own toast helpers are skipped, so the line shown is the real caller.
        return className.equals(ToastDelegate.class.getName())
                || className.startsWith("app.base.")
                || className.startsWith("com.hjq.base.");
    }
}
