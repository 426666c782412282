/*
 * Wires NKZTActivity's six buttons to its click handlers through ButterKnife. The constructor
 * finds each required button in a root view, keeps it in a field and attaches a debouncing
 * listener that calls the matching activity method. unbind removes those listeners and drops the
 * view references. No activity fields are assigned, since the activity only declares click
 * methods.
 */
package com.example.aatpapp;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NKZTActivity_ViewBinding implements Unbinder {
  private NKZTActivity target;

  /**
   * Views are kept here only so that unbind can detach their listeners later.
   */
  private View btnBackView;

  private View btnHomeView;

  private View btnNkzt1View;

  private View btnNkzt2View;

  private View btnNkzt3View;

  private View btnNkzt4View;

  @UiThread
  public NKZTActivity_ViewBinding(NKZTActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NKZTActivity_ViewBinding(final NKZTActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception findRequiredView throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // re-enable it posts, so a fast double tap calls the handler only once.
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
    view = Utils.findRequiredView(source, R.id.btn_nkzt1, "method 'onClickNKZT1'");
    btnNkzt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNKZT1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nkzt2, "method 'onClickNKZT2'");
    btnNkzt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNKZT2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nkzt3, "method 'onClickNKZT3'");
    btnNkzt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNKZT3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nkzt4, "method 'onClickNKZT4'");
    btnNkzt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNKZT4();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnNkzt1View.setOnClickListener(null);
    btnNkzt1View = null;
    btnNkzt2View.setOnClickListener(null);
    btnNkzt2View = null;
    btnNkzt3View.setOnClickListener(null);
    btnNkzt3View = null;
    btnNkzt4View.setOnClickListener(null);
    btnNkzt4View = null;
  }
}
