// Stand-in for MPAndroidChart's Description (the library is served by no registry here); only
// what SJTBActivity calls.
package com.github.mikephil.charting.components;

/** The chart's description text; the stand-in chart does not draw it. */
public class Description {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
