/*
 * Runtime marker on a field; setContentValues leaves fields marked with it out of updates.
 */
package com.soldedor.sql.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {

}
