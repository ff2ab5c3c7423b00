/*
 * Runtime-visible field annotation that maps a field to a column by name; TableClassHelper reads
 * only name().
 */
package com.soldedor.sql.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
   String name();
   /**
    * 默认empty字符串
    */
   String type() default "";

   int length() default 0;

   boolean jsonToObj() default false;
}
