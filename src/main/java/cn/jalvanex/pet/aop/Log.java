package cn.jalvanex.pet.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *    desc   : Debug 日志注解（打印方法的入参、返回值和耗时）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Log {

    /**
     * 日志的 TAG
     */
    String value() default "AppLog";
}
