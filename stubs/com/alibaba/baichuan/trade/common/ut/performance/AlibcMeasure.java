// Replacement for the Baichuan SDK's UT performance value class, written from its callers
// (AlibcMeasureSet): a named measure whose equality is its name.
package com.alibaba.baichuan.trade.common.ut.performance;

public class AlibcMeasure {
    private final String name;

    public AlibcMeasure(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlibcMeasure)) return false;
        String other = ((AlibcMeasure) o).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
