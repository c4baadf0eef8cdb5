/*
 * Method annotation kept at runtime so it can be read by reflection. It carries an executor type
 * that defaults to DEFAULT.
 */
package com.alibaba.triver.preload.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Preload {
    PreloadExecutorType executor() default PreloadExecutorType.DEFAULT;
}
