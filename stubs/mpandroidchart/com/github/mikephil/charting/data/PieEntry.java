// Stand-in for MPAndroidChart's PieEntry (the library is served by no registry here); only what
// SJTBActivity calls.
package com.github.mikephil.charting.data;

/** One slice: its value and the label the legend shows. */
public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
