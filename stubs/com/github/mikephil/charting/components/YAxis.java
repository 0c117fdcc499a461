// Stand-in for the MPAndroidChart chart library, which no reachable registry serves: only the
// members that this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
