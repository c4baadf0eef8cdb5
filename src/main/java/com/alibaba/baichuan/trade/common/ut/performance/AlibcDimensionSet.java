/*
 * Keeps an ordered list of dimensions. Static factories build the list empty or from a collection
 * of names, and chained addDimension calls add entries while skipping any already present.
 */
package com.alibaba.baichuan.trade.common.ut.performance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AlibcDimensionSet {
    private List<AlibcDimension> dimensions = new ArrayList<>(3);

    private AlibcDimensionSet() {
    }

    public static AlibcDimensionSet create() {
        return new AlibcDimensionSet();
    }

    /**
     * A null collection yields an empty set. Each name is wrapped and goes through the same
     * contains check as addDimension.
     */
    public static AlibcDimensionSet create(Collection<String> dimensions) {
        AlibcDimensionSet set = new AlibcDimensionSet();
        if (dimensions != null) {
            for (String name : dimensions) {
                set.addDimension(new AlibcDimension(name));
            }
        }
        return set;
    }

    public AlibcDimensionSet addDimension(AlibcDimension dimension) {
        if (!this.dimensions.contains(dimension)) {
            this.dimensions.add(dimension);
        }
        return this;
    }

    public AlibcDimensionSet addDimension(String dimensionName) {
        return addDimension(new AlibcDimension(dimensionName));
    }

    /**
     * Returns the internal list itself, so changes made through it bypass the duplicate check.
     */
    public List<AlibcDimension> getDimensions() {
        return this.dimensions;
    }
}
