/*
 * Connects EditWorkerInfoActivity's name and email inputs and its back and OK clicks to the views
 * under a given root, and undoes this in unbind. The input views are assigned into the activity.
 * The two buttons stay referenced here only for detaching their listeners later. One instance
 * covers a single bind and a single unbind.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditWorkerInfoActivity_ViewBinding implements Unbinder {
  private EditWorkerInfoActivity target;

  private View btnBackView;

  private View btnOKView;

  /**
   * The decor view is the root, so this constructor must follow setContentView or the required
   * lookups throw.
   */
  public EditWorkerInfoActivity_ViewBinding(EditWorkerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditWorkerInfoActivity_ViewBinding(final EditWorkerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Missing ids make findRequiredView throw with this description in the message; the debouncing
    // wrapper drops a repeated click that arrives before the earlier one was handled.
    view = Utils.findRequiredView(source, R.id.btn_OK, "method 'onClickOK'");
    btnOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared at the start, calling unbind again throws IllegalStateException.
    EditWorkerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtEmail = null;

    // The listeners capture target, so they are removed before the button references are dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
  }
}
