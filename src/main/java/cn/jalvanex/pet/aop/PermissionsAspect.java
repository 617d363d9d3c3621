/*
 * Intercepts methods that carry the Permissions annotation and, instead of running them, picks an
 * Activity and asks XXPermissions for the listed permissions. The original method is resumed from
 * the grant callback. If no live Activity is available, the call is dropped with an error log. Any
 * exception from the resumed method is logged and posted to CrashReport instead of being thrown to
 * the caller.
 */
package cn.jalvanex.pet.aop;

import android.app.Activity;

import cn.jalvanex.pet.manager.ActivityManager2;
import cn.jalvanex.pet.other.PermissionCallback;

import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import java.util.List;

import timber.log.Timber;

/**
 *    desc   : 权限申请切面
 *
 * Runs the annotated method only once every permission it names is granted. The request is made
 * from the first Activity among the method's arguments, or else from the top Activity. Without
 * the AspectJ weaver, callers reach the aspect through {@link #aspectOf()}.
 */
@Aspect
public class PermissionsAspect {

    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    /**
     * 方法切入点
     */
    @Pointcut("execution(@cn.jalvanex.pet.aop.Permissions * *(..))")
    public void method() {}

    /**
     * 在连接点进行方法替换
     */
    @Around("method() && @annotation(permissions)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) {
        Activity activity = null;

        // 方法参数值
        Object[] parameterValues = joinPoint.getArgs();
        // Only the first Activity argument is used; any later ones are ignored.
        for (Object arg : parameterValues) {
            if (!(arg instanceof Activity)) {
                continue;
            }
            activity = (Activity) arg;
            break;
        }

        // A finishing or destroyed argument Activity is replaced by ActivityManager2's top
        // Activity, which is checked again below.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = ActivityManager2.getInstance().getTopActivity();
        }

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Timber.e("The activity has been destroyed and permission requests cannot be made");
            return;
        }

        // The advice returns right after the request is made, so the original method may run after
        // its caller has moved on, and any value it returns is never passed back.
        requestPermissions(joinPoint, activity, permissions.value());
    }

    private void requestPermissions(ProceedingJoinPoint joinPoint, Activity activity, String[] permissions) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new PermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does not run the method.
                        if (!all) {
                            return;
                        }
                        try {
                            // 获得权限，执行原方法
                            joinPoint.proceed();
                        } catch (Throwable e) {
                            Timber.e(e);
                            CrashReport.postCatchedException(e);
                        }
                    }
                });
    }

    /**
     * 切面的单例
     */
    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }
}
