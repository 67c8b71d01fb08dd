// Stand-in for MPAndroidChart (not served by the registries here): the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** Keeps the list it is given, as it is given; the label and colours are not kept, since nothing is drawn. */
public abstract class DataSet<E extends Entry> implements IDataSet<E> {

    private final List<E> entries;

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
    }

    public void setColors(List<Integer> colors) {
    }

    public void setValueTextColor(int color) {
    }
}
