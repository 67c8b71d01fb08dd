// Stand-in for MPAndroidChart (not served by the registries here): the members this app calls.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {

    /** No axis labels are drawn, so the values are not kept. */
    public IndexAxisValueFormatter(String[] values) {
    }
}
