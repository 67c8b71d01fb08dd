// Stand-in for MPAndroidChart (not served by the registries here): the members this app calls.
package com.github.mikephil.charting.utils;

public class MPPointF {

    /** No icons are drawn, so the offset is not kept. */
    public MPPointF(float x, float y) {
    }
}
