/*
 * Wires the eight buttons of ZFWActivity, back, home and six numbered ones, each to its own
 * handler through a debounced click listener. No view fields on the activity are assigned; the
 * eight button views are kept only so unbind can remove their listeners. The layout must contain
 * all eight ids, since each lookup is required. unbind clears target first, so a second call
 * throws IllegalStateException before it touches any view.
 */
package com.example.aatpapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZFWActivity_ViewBinding implements Unbinder {
  /**
   * Held only to guard unbind against repeated calls; the listeners capture the final constructor
   * parameter instead.
   */
  private ZFWActivity target;

  private View btnBackView;

  private View btnHomeView;

  private View btnZfw1View;

  private View btnZfw2View;

  private View btnZfw3View;

  private View btnZfw4View;

  private View btnZfw5View;

  private View btnZfw6View;

  public ZFWActivity_ViewBinding(ZFWActivity target) {
    // Uses the decor view as the root, so buttons anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ZFWActivity_ViewBinding(final ZFWActivity target, View source) {
    this.target = target;

    View view;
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
    // Each btn_zfwN id is paired with onClickZFWN. If the id is missing, the error message names
    // that handler.
    view = Utils.findRequiredView(source, R.id.btn_zfw1, "method 'onClickZFW1'");
    btnZfw1View = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, which only
    // forwards to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZFW1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfw2, "method 'onClickZFW2'");
    btnZfw2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZFW2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfw3, "method 'onClickZFW3'");
    btnZfw3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZFW3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfw4, "method 'onClickZFW4'");
    btnZfw4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZFW4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfw5, "method 'onClickZFW5'");
    btnZfw5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZFW5();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfw6, "method 'onClickZFW6'");
    btnZfw6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZFW6();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears the field itself, since no activity fields need clearing through a local
    // copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is set to null before its field is dropped, so the buttons stop holding the
    // anonymous classes that reference the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnZfw1View.setOnClickListener(null);
    btnZfw1View = null;
    btnZfw2View.setOnClickListener(null);
    btnZfw2View = null;
    btnZfw3View.setOnClickListener(null);
    btnZfw3View = null;
    btnZfw4View.setOnClickListener(null);
    btnZfw4View = null;
    btnZfw5View.setOnClickListener(null);
    btnZfw5View = null;
    btnZfw6View.setOnClickListener(null);
    btnZfw6View = null;
  }
}
