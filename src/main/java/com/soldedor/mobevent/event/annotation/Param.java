/*
 * MobEvent uses the value as the map key for this argument's string form, independent of the Java
 * parameter name.
 */
package com.soldedor.mobevent.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 事件方法的参数描述
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface Param {
    String value();
}
