/*
 * Keeps a value beside the OnSubscribe callback so an anonymous subclass can read it back with
 * getValue() when subscribed.
 */
package com.lorridor.utils.rxjava;

import rx.Observable;

public abstract class MyOnSubscribe<T> implements Observable.OnSubscribe<T> {

    private T value;

    public MyOnSubscribe(T value) {
        setValue(value);
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
