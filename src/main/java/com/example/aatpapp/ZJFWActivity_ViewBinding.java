/*
 * Connects the four clickable views of a ZJFWActivity to its handler methods and undoes that on
 * unbind. The constructor looks up each required view, keeps it in a field and attaches a
 * debouncing click listener that calls the matching method. unbind then releases the target, the
 * listeners and the view references exactly once.
 */
package com.example.aatpapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZJFWActivity_ViewBinding implements Unbinder {
  private ZJFWActivity target;

  private View btnBackView;
  private View btnHomeView;
  private View llZzjView;
  private View llZfwView;

  public ZJFWActivity_ViewBinding(ZJFWActivity target) {
    // With no explicit source, views are searched from the window's decor view, which holds the
    // whole layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ZJFWActivity_ViewBinding(final ZJFWActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the text naming the handler
    // is used in that failure's message.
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
    view = Utils.findRequiredView(source, R.id.ll_zzj, "method 'onClickZZJ'");
    llZzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZZJ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfw, "method 'onClickZFW'");
    llZfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZFW();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    llZzjView.setOnClickListener(null);
    llZzjView = null;
    llZfwView.setOnClickListener(null);
    llZfwView = null;
  }
}
