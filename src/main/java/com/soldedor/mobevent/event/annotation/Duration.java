/*
 * Marks the primitive long parameter of an event method that MobEvent sends as the event's
 * duration.
 */
package com.soldedor.mobevent.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface Duration {
}
