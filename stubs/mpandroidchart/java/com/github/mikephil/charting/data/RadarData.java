// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) com.github.mikephil.charting.data.RadarData: not served here.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(List<RadarDataSet> dataSets) {
        super(dataSets);
    }

    public RadarData(RadarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    /**
     * Gives the largest set size here, whereas the library's ChartData sums all sets.
     */
    public int getEntryCount() {
        int max = 0;
        for (RadarDataSet s : mDataSets) max = Math.max(max, s.getEntryCount());
        return max;
    }
}
