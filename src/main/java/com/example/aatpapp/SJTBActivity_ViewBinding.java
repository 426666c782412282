/*
 * Puts SJTBActivity's title text view and pie chart into its fields and attaches debounced back
 * and home handlers that call onClickBack and onClickHome. unbind nulls those fields and detaches
 * both listeners, guarded by target being non-null.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Binds the views and click handlers of SJTBActivity and clears them again in unbind; one instance
 * serves exactly one bind/unbind cycle.
 */
public class SJTBActivity_ViewBinding implements Unbinder {
  private SJTBActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View btnBackView;

  private View btnHomeView;

  public SJTBActivity_ViewBinding(SJTBActivity target) {
    // Without an explicit root, the lookup searches the window decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SJTBActivity_ViewBinding(final SJTBActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mPcSjtb = Utils.findRequiredViewAsType(source, R.id.pc_sjtb, "field 'mPcSjtb'", PieChart.class);
    // A missing view or a view of the wrong type makes the required lookup throw, naming the field
    // or method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    SJTBActivity target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mPcSjtb = null;

    // Detaching the listeners drops the anonymous classes' references from the buttons to the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
