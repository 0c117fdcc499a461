// Stand-in for the MPAndroidChart chart library, which no reachable registry serves: only the
// members that this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    private boolean drawValues = true;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * Only records the flag here, while the library passes it on to every data set.
     */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
