/*
 * Wraps one mutable int so every holder reference shares and changes the same value.
 */
package com.lorridor.common.bean.holder;

public class IntHolder
{

    public IntHolder(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
    public void setValue(int value)
    {
        this.value = value;
    }
    int value;
    public static final int DEFAULT_VALUE=1;
}
