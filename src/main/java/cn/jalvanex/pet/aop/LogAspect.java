/*
 * Wraps every method or constructor that carries the Log annotation. aroundJoinPoint writes an
 * entry line with the class, method and argument values, runs the original code, then writes an
 * exit line with the elapsed milliseconds and any non-null result. Values in both lines go through
 * one formatting helper and are logged under the annotation's tag.
 */
package cn.jalvanex.pet.aop;

import android.os.Looper;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;

import java.lang.reflect.Array;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 *    desc   : Debug 日志切面
 *
 * Logs a method's arguments on entry, and its result and duration on exit, under the tag the
 * annotation gives. Lines go through Timber, so they appear only where a tree is planted (debug
 * builds). Without the AspectJ weaver, callers reach the aspect through {@link #aspectOf()}.
 */
@Aspect
public class LogAspect {

    /**
     * One shared instance is enough because the aspect holds no fields. aspectOf hands out this
     * object.
     */
    private static final LogAspect INSTANCE = new LogAspect();

    /**
     * 构造方法切入点
     */
    @Pointcut("execution(@cn.jalvanex.pet.aop.Log *.new(..))")
    public void constructor() {}

    /**
     * 方法切入点
     */
    @Pointcut("execution(@cn.jalvanex.pet.aop.Log * *(..))")
    public void method() {}

    /**
     * 在连接点进行方法替换
     */
    @Around("(method() || constructor()) && @annotation(log)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Log log) throws Throwable {
        enterMethod(joinPoint, log);

        long startNanos = System.nanoTime();
        // If proceed throws, the exception leaves before exitMethod runs, so a failing call logs
        // only its entry line.
        Object result = joinPoint.proceed();
        long stopNanos = System.nanoTime();

        // Elapsed time is truncated to whole milliseconds, so a 1.9 ms call is logged as 1ms.
        exitMethod(joinPoint, log, result, TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos));

        return result;
    }

    /**
     * 方法执行前切入
     */
    private void enterMethod(ProceedingJoinPoint joinPoint, Log log) {
        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();

        // 方法所在类名和方法名
        String className = codeSignature.getDeclaringTypeName();
        String methodName = codeSignature.getName();
        // 方法参数名和参数值
        String[] parameterNames = codeSignature.getParameterNames();
        Object[] parameterValues = joinPoint.getArgs();

        StringBuilder builder = new StringBuilder("\u21E2 ");
        builder.append(className).append(".").append(methodName).append('(');
        for (int i = 0; i < parameterValues.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // Parameter names can be absent, and then only values are printed. For example, a call
            // logged as Foo.bar(a=3, s="x") with names becomes Foo.bar(3, "x") without them.
            if (parameterNames != null && i < parameterNames.length) {
                builder.append(parameterNames[i]).append('=');
            }
            builder.append(toLogString(parameterValues[i]));
        }
        builder.append(')');

        // The thread name is added only off the main thread, so a line without it came from the
        // main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            builder.append(" [Thread:\"").append(Thread.currentThread().getName()).append("\"]");
        }

        // Timber.tag applies to the next log call only, so it is set right before each d call.
        Timber.tag(log.value());
        Timber.d(builder.toString());
    }

    /**
     * 方法执行完毕，切出
     */
    private void exitMethod(ProceedingJoinPoint joinPoint, Log log, Object result, long lengthMillis) {
        CodeSignature signature = (CodeSignature) joinPoint.getSignature();

        StringBuilder builder = new StringBuilder("\u21E0 ")
                .append(signature.getDeclaringTypeName())
                .append(".")
                .append(signature.getName())
                .append(" [")
                .append(lengthMillis)
                .append("ms]");

        // 判断方法是否有返回值
        if (result != null) {
            // A null result and a void method both leave out this part, so the log cannot tell
            // them apart.
            builder.append(" = ");
            builder.append(toLogString(result));
        }

        Timber.tag(log.value());
        Timber.d(builder.toString());
    }

    private static String toLogString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof CharSequence) {
            return "\"" + value + "\"";
        }
        // Arrays of any element type, primitive ones included, are expanded element by element,
        // and nested arrays recurse. For example, an int[] holding 1 and 2 becomes [1, 2].
        if (value.getClass().isArray()) {
            StringBuilder builder = new StringBuilder("[");
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(toLogString(Array.get(value, i)));
            }
            return builder.append(']').toString();
        }
        return value.toString();
    }

    /**
     * 切面的单例
     */
    public static LogAspect aspectOf() {
        return INSTANCE;
    }
}
