/*
 * Wires the four buttons of ZDZTActivity to its handlers with debounced click listeners, and keeps
 * each button view so unbind can remove the listeners. No activity fields are assigned, so unbind
 * only clears the listeners and target.
 */
package com.example.aatpapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZDZTActivity_ViewBinding implements Unbinder {
  private ZDZTActivity target;

  private View btnBackView;

  private View btnHomeView;

  private View btnZdpzView;

  private View btnZtjsView;

  public ZDZTActivity_ViewBinding(ZDZTActivity target) {
    // Binds against the decor view, so the lookup covers the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ZDZTActivity_ViewBinding(final ZDZTActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without any one of the four ids fails at bind time with
    // that handler's name in the message.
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
    view = Utils.findRequiredView(source, R.id.btn_zdpz, "method 'onClickZDPZ'");
    btnZdpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZDPZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ztjs, "method 'onClickZTJS'");
    btnZtjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZTJS();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks the field directly, since there are no activity fields to clear through a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnZdpzView.setOnClickListener(null);
    btnZdpzView = null;
    btnZtjsView.setOnClickListener(null);
    btnZtjsView = null;
  }
}
