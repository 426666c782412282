/*
 * Connects CGZSActivity to its layout: it finds the six item buttons, stores each in the matching
 * field and attaches a click listener that calls the matching onClickCGZS method, then wires the
 * back and home buttons to onClickBack and onClickHome. The eight clicked views are kept in fields
 * so that unbind can detach every listener. Unbind also clears the six button fields and the
 * target, and a second call throws.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CGZSActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already released.
   */
  private CGZSActivity target;

  /**
   * The eight stored views are used only by unbind to remove their click listeners.
   */
  private View view7f080046;

  private View view7f080047;

  private View view7f080048;

  private View view7f080049;

  private View view7f08004a;

  private View view7f08004b;

  private View view7f080045;

  private View view7f080050;

  public CGZSActivity_ViewBinding(CGZSActivity target) {
    // Uses the window's decor view as the root, so all eight ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CGZSActivity_ViewBinding(final CGZSActivity target, View source) {
    this.target = target;

    View view;
    // Each item button is found once and used both as the field value and as the click source;
    // findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_cgzs1, "field 'mBtnCgzs1' and method 'onClickCGZS1'");
    // castView throws if the found view is not a Button, so a wrong layout fails when the screen
    // is created.
    target.mBtnCgzs1 = Utils.castView(view, R.id.btn_cgzs1, "field 'mBtnCgzs1'", Button.class);
    view7f080046 = view;
    // DebouncingOnClickListener ignores further clicks that come right after one is handled, so a
    // double tap starts the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGZS1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cgzs2, "field 'mBtnCgzs2' and method 'onClickCGZS2'");
    target.mBtnCgzs2 = Utils.castView(view, R.id.btn_cgzs2, "field 'mBtnCgzs2'", Button.class);
    view7f080047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGZS2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cgzs3, "field 'mBtnCgzs3' and method 'onClickCGZS3'");
    target.mBtnCgzs3 = Utils.castView(view, R.id.btn_cgzs3, "field 'mBtnCgzs3'", Button.class);
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGZS3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cgzs4, "field 'mBtnCgzs4' and method 'onClickCGZS4'");
    target.mBtnCgzs4 = Utils.castView(view, R.id.btn_cgzs4, "field 'mBtnCgzs4'", Button.class);
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGZS4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cgzs5, "field 'mBtnCgzs5' and method 'onClickCGZS5'");
    target.mBtnCgzs5 = Utils.castView(view, R.id.btn_cgzs5, "field 'mBtnCgzs5'", Button.class);
    view7f08004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGZS5();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cgzs6, "field 'mBtnCgzs6' and method 'onClickCGZS6'");
    target.mBtnCgzs6 = Utils.castView(view, R.id.btn_cgzs6, "field 'mBtnCgzs6'", Button.class);
    view7f08004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGZS6();
      }
    });
    // The back and home buttons have no field, so they are found only to attach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    CGZSActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the buttons so the activity no longer holds them.
    target.mBtnCgzs1 = null;
    target.mBtnCgzs2 = null;
    target.mBtnCgzs3 = null;
    target.mBtnCgzs4 = null;
    target.mBtnCgzs5 = null;
    target.mBtnCgzs6 = null;

    // Removing the listeners drops the anonymous classes, which each hold a reference to the
    // activity.
    view7f080046.setOnClickListener(null);
    view7f080046 = null;
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f08004a.setOnClickListener(null);
    view7f08004a = null;
    view7f08004b.setOnClickListener(null);
    view7f08004b = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
