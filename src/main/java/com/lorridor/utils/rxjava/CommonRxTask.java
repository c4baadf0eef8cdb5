/*
 * Holds a value for a two-phase task. RxTaskScheduler.runCommonDelayed calls doInBackground on an
 * IO thread and then onPostExecute on the main thread.
 */
package com.lorridor.utils.rxjava;

import rx.Observable;

/**
 * Common Task
 * @param <T> task value
 */
public abstract class CommonRxTask<T> {

    private T value;

    public CommonRxTask(T value) {
        setValue(value);
    }

    public CommonRxTask() {
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();


    /**
     * This is a non-static inner holder, so each instance needs an enclosing CommonRxTask; it
     * implements the raw OnSubscribe type.
     */
    public abstract class MyOnSubscribe<C> implements Observable.OnSubscribe {

        private C value;

        public MyOnSubscribe(C value) {
            setValue(value);
        }

        public C getValue() {
            return value;
        }

        public void setValue(C value) {
            this.value = value;
        }
    }
}
