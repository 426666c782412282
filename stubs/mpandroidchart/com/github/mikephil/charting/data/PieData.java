// Stand-in for MPAndroidChart's PieData (the library is served by no registry here); only what
// SJTBActivity calls.
package com.github.mikephil.charting.data;

/** The chart's one data set; the value text settings are kept but the stand-in draws no values. */
public class PieData {
    private final PieDataSet dataSet;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
