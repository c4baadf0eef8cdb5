/*
 * Holds a value for work that RxTaskScheduler.runOnIo runs through doInBackground on an IO
 * scheduler thread.
 */
package com.lorridor.utils.rxjava;

public abstract class IOTask<T> {

    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public IOTask(T value) {
        setValue(value);
    }

    public abstract void doInBackground();
}
