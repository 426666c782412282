// Stand-in for MPAndroidChart's PieData (the library is served by no registry here); only what
// SJTBActivity calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

/** The chart's one data set; the value text settings are kept but the stand-in draws no values. */
public class PieData {
    private final PieDataSet dataSet;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;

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
