// Stand-in for MPAndroidChart's PieChart (the library is served by no registry here); only what
// SJTBActivity calls, plus getData() for tests.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws one arc per entry in its data set's colours, a white hole with the centre text, and the
 * legend (a colour box per entry, then the data set's label) right of the chart.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private Description description;
    private PieData data;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean touchEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /** Kept only: the stand-in reacts to no touch either way. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The stand-in does not animate: it draws the final chart at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);

        // The legend column is as wide as the data set's label (entries carry no label).
        float legendWidth = paint.measureText(dataSet.getLabel() == null ? "" : dataSet.getLabel());
        float size = Math.max(0, Math.min(getWidth() - legendWidth - textSize, getHeight()));
        oval.set(0, (getHeight() - size) / 2, size, (getHeight() + size) / 2);

        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        float start = -90;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0 ? 360 * entries.get(i).getValue() / total : 0;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }

        if (drawCenterText) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 4, paint);
            paint.setColor(Color.BLACK);
            String text = centerText == null ? "" : centerText.toString();
            canvas.drawText(text, oval.centerX() - paint.measureText(text) / 2,
                    oval.centerY() + textSize / 3, paint);
        }

        float x = size + textSize;
        float y = textSize;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, y - textSize * 0.8f, x + textSize * 0.8f, y, paint);
            y += textSize * 1.5f;
        }
        paint.setColor(Color.BLACK);
        if (dataSet.getLabel() != null) {
            canvas.drawText(dataSet.getLabel(), x, y, paint);
        }
    }
}
