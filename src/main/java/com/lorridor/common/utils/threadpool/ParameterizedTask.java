/*
 * Runnable pairing one value with a ParameterizedFunction; running it passes the value to the
 * function, or does nothing if the function is null.
 */
package com.lorridor.common.utils.threadpool;

public class ParameterizedTask<T> implements Runnable {

    private T value;

    private ParameterizedFunction<T> callback;

    public ParameterizedTask(T v, ParameterizedFunction<T> function) {
        value = v;
        callback = function;
    }

    public T getValue() {
        return value;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.accept(value);
        }
    }
}
