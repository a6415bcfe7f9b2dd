// Stand-in for MPAndroidChart's PieDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * Stored as given; MPAndroidChart clamps it to 0-20 and converts it from dp to pixels.
     */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }
}
