/*
 * Keeps an ordered list of measures, filled from a collection, an array or chained addMeasure
 * calls, each of which skips a measure the list already contains. getMeasure then finds one by
 * name with a linear scan.
 */
package com.alibaba.baichuan.trade.common.ut.performance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AlibcMeasureSet {
    private List<AlibcMeasure> measures = new ArrayList<>(3);

    private AlibcMeasureSet() {
    }

    public static AlibcMeasureSet create() {
        return new AlibcMeasureSet();
    }

    public static AlibcMeasureSet create(Collection<String> measures) {
        AlibcMeasureSet set = new AlibcMeasureSet();
        if (measures != null) {
            for (String name : measures) {
                set.addMeasure(name);
            }
        }
        return set;
    }

    public static AlibcMeasureSet create(String[] measures) {
        AlibcMeasureSet set = new AlibcMeasureSet();
        if (measures != null) {
            for (String name : measures) {
                set.addMeasure(name);
            }
        }
        return set;
    }

    /**
     * Duplicates are detected with List.contains, so this relies on how AlibcMeasure defines
     * equals. The set is returned for chaining.
     */
    public AlibcMeasureSet addMeasure(AlibcMeasure measure) {
        if (!this.measures.contains(measure)) {
            this.measures.add(measure);
        }
        return this;
    }

    public AlibcMeasureSet addMeasure(String measureName) {
        return addMeasure(new AlibcMeasure(measureName));
    }

    /**
     * Returns the first measure whose name equals measureName, or null when none matches. A null
     * measureName throws NullPointerException as soon as the list is non-empty.
     */
    public AlibcMeasure getMeasure(String measureName) {
        for (AlibcMeasure measure : this.measures) {
            if (measureName.equals(measure.getName())) {
                return measure;
            }
        }
        return null;
    }

    public List<AlibcMeasure> getMeasures() {
        return this.measures;
    }
}
