/*
 * Connects YWCXActivity's four click handlers to the back, home, progress and remind views found
 * under the given source view, and removes them again on unbind. Each listener is a
 * DebouncingOnClickListener that forwards to the matching target method. The view fields are kept
 * only so unbind can detach the listeners.
 */
package com.example.aatpapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YWCXActivity_ViewBinding implements Unbinder {
  private YWCXActivity target;

  private View view2131230789;

  private View view2131230800;

  private View view2131230930;

  private View view2131230932;

  public YWCXActivity_ViewBinding(YWCXActivity target) {
    // Searches for the activity's views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YWCXActivity_ViewBinding(final YWCXActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_back; the description string names the handler in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_progress, "method 'onClickProgress'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProgress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind, "method 'onClickRemind'");
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemind();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops its reference to the activity before the view field is
    // cleared.
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
