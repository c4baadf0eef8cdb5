/*
 * Holds one boolean, given at construction and changeable through setFlag.
 */
package com.belrilin.event;

public class FlagEvent {

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    boolean flag;

    public FlagEvent(boolean flag){
        this.flag = flag;
    }
}
