// Stand-in for MPAndroidChart (not served by the registries here): the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    /** Bars are not drawn here, so grouping moves nothing. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
    }
}
