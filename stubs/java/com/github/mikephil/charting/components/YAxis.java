// Stand-in for MPAndroidChart (not served by the registries here): the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis {

    public void setAxisMinimum(float min) {
    }
}
