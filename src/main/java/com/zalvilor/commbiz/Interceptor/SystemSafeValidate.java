/*
 * Marks a controller method for the interceptor's safety checks. Each flag turns on one extra
 * check and all three are off by default, so a bare annotation still requires a valid token.
 */
package com.zalvilor.commbiz.Interceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SystemSafeValidate {
    /**
     * 是否对手机号段判断
     *
     * @return
     */
    boolean mobileSegCheck() default false;

    /**
     * 是否对IP地址判断
     *
     * @return
     */
    boolean ipCheck() default false;

    /**
     * 是否对sdk的设备id关联校验
     *
     * @return
     */
    boolean regIdCheck() default false;

}
