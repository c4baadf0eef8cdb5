package com.belrilin.modules.fx.v2.bean.pair;

public class MutableIntPair {
    int first;
    int second;

    /**
     * Both values stay 0 until a setter is called.
     */
    public MutableIntPair(){}

    // The first argument is stored as second, the second as first.
    public MutableIntPair(int offset, int end) {
        // Example: new MutableIntPair(3, 8) gives getFirst() == 8 and getSecond() == 3.
        this.first = end;
        this.second = offset;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
