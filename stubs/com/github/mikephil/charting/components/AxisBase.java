// Stand-in for the MPAndroidChart chart library, which no reachable registry serves: only the
// members that this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected ValueFormatter valueFormatter;
    protected int labelCount = 6;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Stores any count as given, while the library clamps it to 2..25.
     */
    public void setLabelCount(int count) {
        this.labelCount = count;
    }
}
