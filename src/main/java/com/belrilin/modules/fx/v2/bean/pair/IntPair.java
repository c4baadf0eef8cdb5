package com.belrilin.modules.fx.v2.bean.pair;

/**
 * equals and hashCode are not overridden, so two pairs holding the same values are not equal.
 */
public class IntPair {
    int first;
    int second;

    // The first argument is stored as second, the second as first.
    public IntPair(int offset, int end) {
        // Example: new IntPair(3, 8) gives getFirst() == 8 and getSecond() == 3.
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
