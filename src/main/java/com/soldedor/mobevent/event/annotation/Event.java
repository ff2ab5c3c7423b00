/*
 * Runtime method annotation whose id MobEvent sends as the event id on each proxied call; desc is
 * stored but not sent.
 */
package com.soldedor.mobevent.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Event {
    String id();

    String desc() default "";
}
