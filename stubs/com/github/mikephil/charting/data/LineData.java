// Stand-in for the chart library's line data: the data sets a line chart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();
    private Integer valueTextColor;

    public List<LineDataSet> getDataSets() { return dataSets; }

    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public void addDataSet(LineDataSet set) {
        if (valueTextColor != null) set.setValueTextColor(valueTextColor);
        dataSets.add(set);
    }

    public void addEntry(Entry e, int dataSetIndex) {
        LineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) set.addEntry(e);
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
        for (LineDataSet set : dataSets) set.setValueTextColor(color);
    }

    /**
     * Empty here; the chart library recomputes the data's bounds, which this stub's chart finds at
     * each draw.
     */
    public void notifyDataChanged() {
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }
}
