// Stand-in for MPAndroidChart (not served by the registries here): the members this app calls.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    /** The slice's value is its y; data is not kept. */
    public PieEntry(float value, String label, Object data) {
        super(0, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
