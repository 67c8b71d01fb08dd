// Stand-in for MPAndroidChart (not served by the registries here): the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Keeps the data it is given and draws nothing. A tap selects the entry of the first data set
 * under it, by its place across the width; a long press and a double tap go to the gesture
 * listener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private boolean touchEnabled = true;
    private final Description description = new Description();
    private final RectF contentRect = new RectF();
    private final GestureDetector detector;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectAt(e.getX());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onChartDoubleTapped(e);
                }
                return true;
            }
        });
    }

    private void selectAt(float x) {
        if (data == null || data.getDataSetCount() == 0 || selectionListener == null) {
            return;
        }
        IDataSet<? extends Entry> set = data.getDataSetByIndex(0);
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        // With 3 entries on a 300-pixel view, x = 150 gives (int)(450 / 300) = 1. MPAndroidChart
        // instead picks the entry nearest the touched value.
        Entry entry = set.getEntryForIndex(Math.min(count - 1, (int) (x * count / getWidth())));
        selectionListener.onValueSelected(entry, new Highlight(entry.getX(), 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && detector.onTouchEvent(event);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    /**
     * Does nothing here. In MPAndroidChart it recalculates axes and bounds from the data before
     * the next draw.
     */
    public void notifyDataSetChanged() {
    }

    /**
     * Keeps nothing; MPAndroidChart stores these highlights and redraws.
     */
    public void highlightValues(Highlight[] highs) {
    }

    /**
     * No animation runs here, so new data counts as shown at once. MPAndroidChart animates over
     * the given duration.
     */
    public void animateX(int durationMillis) {
    }

    public void animateY(int durationMillis) {
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
    }
}
