// Stand-in for the MPAndroidChart chart library, which no reachable registry serves: only the
// members that this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private boolean highlightEnabled = true;
    private int fillAlpha = 85;

    public LineDataSet(List<Entry> entries, String label) {
        // A null list is kept as it is, so getEntryCount throws, while the library puts an empty
        // list in its place.
        this.entries = entries;
        this.label = label;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
