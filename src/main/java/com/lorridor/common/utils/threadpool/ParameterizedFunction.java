/*
 * Callback contract that takes one value of type T and returns nothing.
 */
package com.lorridor.common.utils.threadpool;

public interface ParameterizedFunction<T> {
    public void accept(T t);
}
