package com.lorridor.utils.rxjava;

/**
 * UI Thread Task, Run On Main Thread
 * @param <T> UITask Value
 */
public abstract class UITask<T> {

    private T value;

    public UITask(T value) {
        setValue(value);
    }

    public UITask() {
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Invoked on the main thread by RxTaskScheduler.runOnUi or runOnUiDelayed.
     */
    public abstract void run();

}
