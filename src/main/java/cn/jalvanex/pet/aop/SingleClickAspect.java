/*
 * Throttles repeated calls of methods marked with SingleClick. aroundJoinPoint builds a tag from
 * the called method and its arguments, and lets the call through only when that tag differs from
 * the last accepted one or the annotation's interval has passed. The last accepted time and tag
 * live in the one shared instance that aspectOf returns. The static accessors at the end read and
 * write those same two fields, so throttling done elsewhere shares the same window.
 */
package cn.jalvanex.pet.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;

import timber.log.Timber;

/**
 *    desc   : 防重复点击切面
 *
 * The app is built without the AspectJ weaver, so annotated methods reach this aspect through
 * explicit calls: {@link #aspectOf()} gives the one instance, and code that inlines the advice
 * (UpdateDialog) reads and writes the last click through the static field accessors below.
 */
@Aspect
public class SingleClickAspect {

    /**
     * The one instance, created when the class loads. Every check compares against its mLastTime
     * and mLastTag, so all annotated methods share a single last-click record.
     */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** 最近一次点击的时间 */
    private long mLastTime;

    /** 最近一次点击的标记 */
    private String mLastTag;

    /**
     * 方法切入点
     */
    @Pointcut("execution(@cn.jalvanex.pet.aop.SingleClick * *(..))")
    public void method() {}

    /**
     * 在连接点进行方法替换
     */
    @Around("method() && @annotation(singleClick)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        // The tag is the type, the method name and the arguments, so clicks on different views
        // are never throttled against each other.
        Signature signature = (CodeSignature) joinPoint.getSignature();
        StringBuilder builder = new StringBuilder(signature.getDeclaringTypeName() + "." + signature.getName());
        builder.append("(");
        Object[] parameterValues = joinPoint.getArgs();
        for (int i = 0; i < parameterValues.length; i++) {
            if (i != 0) {
                builder.append(", ");
            }
            // StringBuilder.append(Object) goes through String.valueOf, so a null argument becomes
            // "null" and two arguments with equal string forms give the same tag.
            builder.append(parameterValues[i]);
        }
        builder.append(")");
        String tag = builder.toString();
        long currentTimeMillis = System.currentTimeMillis();
        // mLastTime starts at 0, so the first click always passes. With value 1000: a click at
        // 5000 ms is accepted; the same tag at 5600 gives 600 < 1000 and is dropped, leaving
        // mLastTime at 5000; at 6100 the gap is 1100 and the click is accepted. A different tag
        // always passes, whatever the gap.
        if (currentTimeMillis - mLastTime < singleClick.value() && tag.equals(mLastTag)) {
            Timber.tag("SingleClick");
            Timber.i("%s 毫秒内发生快速点击：%s", singleClick.value(), tag);
            return;
        }
        // Only accepted clicks move the window.
        mLastTime = currentTimeMillis;
        mLastTag = tag;
        // 执行原方法
        joinPoint.proceed();
    }

    /**
     * 切面的单例
     */
    public static SingleClickAspect aspectOf() {
        // Always the same instance, so callers outside the aspect see the state that
        // aroundJoinPoint keeps.
        return INSTANCE;
    }

    /**
     * Returns the last accepted click time of the given instance. It and the three accessors below
     * touch the same fields that aroundJoinPoint compares and updates.
     */
    public static long ajc$inlineAccessFieldGet$cn_jalvanex_pet_aop_SingleClickAspect$cn_jalvanex_pet_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    public static void ajc$inlineAccessFieldSet$cn_jalvanex_pet_aop_SingleClickAspect$cn_jalvanex_pet_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long lastTime) {
        aspect.mLastTime = lastTime;
    }

    public static String ajc$inlineAccessFieldGet$cn_jalvanex_pet_aop_SingleClickAspect$cn_jalvanex_pet_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$cn_jalvanex_pet_aop_SingleClickAspect$cn_jalvanex_pet_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String lastTag) {
        aspect.mLastTag = lastTag;
    }
}
