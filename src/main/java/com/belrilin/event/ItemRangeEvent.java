/*
 * Carries a label with a start index, an end index and a total, all given to the constructor and
 * each replaceable through its own setter. No values are checked, so start may exceed end or
 * total.
 */
package com.belrilin.event;

public class ItemRangeEvent {
    private String label;
    private int startIndex;
    private int endIndex;
    private int total;

    /**
     * Stores the values as passed, in the same order.
     */
    public ItemRangeEvent(String label, int startIndex, int endIndex, int total) {
        this.label = label;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.total = total;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
