/*
 * Runtime class marker; RowBinder only instantiates and fills annotated types and returns null for
 * any other class.
 */
package com.lorretra.aarticollection.csv.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CsvEntity {
}
