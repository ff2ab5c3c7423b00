/*
 * Type annotation that MobEvent.get requires on an event interface; only its presence is checked,
 * and its value is never read.
 */
package com.soldedor.mobevent.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventModule {

    String value() default "";

}
