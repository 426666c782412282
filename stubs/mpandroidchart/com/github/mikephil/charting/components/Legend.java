// Stand-in for MPAndroidChart's Legend (the library is served by no registry here); only what
// SJTBActivity calls.
package com.github.mikephil.charting.components;

/** Where the chart draws its legend labels. */
public class Legend {
    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    private LegendPosition position;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
