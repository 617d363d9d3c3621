/*
 * Wraps every method annotated with CheckNet and skips its body, showing a toast, when the active
 * network is missing or not connected. aspectOf hands out one shared instance of the aspect.
 */
package cn.jalvanex.pet.aop;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.manager.ActivityManager2;

import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * des:仅仅只是检测
 */
@Aspect
public class CheckNetAspect {

    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    /**
     * 如果没有网络就不执行方法逻辑代码
     */
    @Pointcut("execution(@cn.jalvanex.pet.aop.CheckNet * *(..))")
    public void method() {}

    @Around("method() && @annotation(checkNet)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {
        // If the application or the connectivity service is unavailable, no check is made and the
        // method runs.
        Application application = ActivityManager2.getInstance().getApplication();
        if (application != null) {
            ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    ToastUtils.show(R.string.common_network_hint);
                    return;
                }
            }
        }

        // The network was found connected or could not be checked, so the original method body
        // runs.
        joinPoint.proceed();
    }

    /**
     * 切面的单例（应用没有 AspectJ 织入，调用方显式取得）
     */
    public static CheckNetAspect aspectOf() {
        // The same instance, created when the class loads, is returned on every call.
        return INSTANCE;
    }
}
