// Replacement for the Baichuan SDK's UT performance value class, written from its callers
// (AlibcDimensionSet): a named dimension whose equality is its name.
package com.alibaba.baichuan.trade.common.ut.performance;

public class AlibcDimension {
    private final String name;

    public AlibcDimension(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlibcDimension)) return false;
        String other = ((AlibcDimension) o).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
