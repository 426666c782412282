/*
 * Binds FormRemindActivity's count label and list, plus its back and home clicks, under a root
 * view, and undoes this in unbind. The label and list go straight into the activity. The two
 * buttons are kept here only so unbind can drop their listeners. A single instance handles one
 * bind and one unbind.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormRemindActivity_ViewBinding implements Unbinder {
  private FormRemindActivity target;

  private View btnBackView;

  private View btnHomeView;

  /**
   * The decor view is the root, so this must run after setContentView or the required lookups
   * throw.
   */
  public FormRemindActivity_ViewBinding(FormRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormRemindActivity_ViewBinding(final FormRemindActivity target, View source) {
    this.target = target;

    View view;
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mLvFormRemind = Utils.findRequiredViewAsType(source, R.id.lv_form_remind, "field 'mLvFormRemind'", ListView.class);
    // A missing id throws with this description; the debounced listener ignores clicks made before
    // the previous one was handled.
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
    // The first unbind nulls target, so a second one throws IllegalStateException.
    FormRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSum = null;
    target.mLvFormRemind = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
