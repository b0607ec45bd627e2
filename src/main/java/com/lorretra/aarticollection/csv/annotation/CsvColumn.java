/*
 * Runtime field marker read by RowBinder; an empty columnName means the header equal to the
 * field's own name is used.
 */
package com.lorretra.aarticollection.csv.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CsvColumn {
    String columnName() default "";
}
