/*
 * Mutable name/value pair that sorts by name, so a list of parameters can be ordered with
 * Collections.sort.
 */
package com.lorridor.common.bean;

import android.support.annotation.NonNull;

/**
 * 约定的参数对
 */
public class ParamPair implements NameValuePair,Cloneable,Comparable {
    private String name;
    private String value;

    /**
     * Casts its argument, so any object that is not a ParamPair throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return compareByName((ParamPair)o);
    }

    public ParamPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Plain String ordering on names that ignores values: 'appId' sorts before 'sign', and equal
     * names give 0. A null name throws NullPointerException.
     */
    public int compareByName(@NonNull ParamPair other) {
        return this.getName().compareTo(other.getName());

    }

    @Override
    public String toString() {
        return "[name:'"+name+"', value:'"+value+"']";
    }


}
