// Stand-in for MPAndroidChart's PieEntry (the library is served by no registry here); only what
// SJTBActivity calls.
package com.github.mikephil.charting.data;

/** One slice: its value (the caller's data object is not used). */
public class PieEntry {
    private final float value;

    public PieEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
