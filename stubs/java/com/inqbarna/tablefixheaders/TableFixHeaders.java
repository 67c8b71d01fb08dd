// Stand-in for TableFixHeaders (not served by the registries here): the members this app calls.
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

/**
 * Asks the adapter for every cell, header row and pinned column included, and lays them out as
 * one grid at the adapter's widths and heights. It does not scroll.
 */
public class TableFixHeaders extends ViewGroup {

    private BaseTableAdapter adapter;

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseTableAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int row = -1; row < adapter.getRowCount(); row++) {
            for (int column = -1; column < adapter.getColumnCount(); column++) {
                // Every cell, including the header row and pinned column, is built here once with
                // a null convertView and is never recycled. The library instead builds only the
                // cells in view and reuses cells that scroll out, keyed by the adapter's view
                // types.
                addView(adapter.getView(row, column, null, this));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (adapter != null) {
            int index = 0;
            for (int row = -1; row < adapter.getRowCount(); row++) {
                width = 0;
                for (int column = -1; column < adapter.getColumnCount(); column++) {
                    getChildAt(index++).measure(
                            MeasureSpec.makeMeasureSpec(adapter.getWidth(column), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(adapter.getHeight(row), MeasureSpec.EXACTLY));
                    width += adapter.getWidth(column);
                }
                height += adapter.getHeight(row);
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) {
            return;
        }
        int index = 0;
        int top = 0;
        for (int row = -1; row < adapter.getRowCount(); row++) {
            int left = 0;
            for (int column = -1; column < adapter.getColumnCount(); column++) {
                View cell = getChildAt(index++);
                cell.layout(left, top, left + cell.getMeasuredWidth(), top + cell.getMeasuredHeight());
                left += cell.getMeasuredWidth();
            }
            top += adapter.getHeight(row);
        }
    }
}
