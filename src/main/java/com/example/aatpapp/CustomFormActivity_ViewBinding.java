/*
 * Binds CustomFormActivity's four text views and its back and edit buttons from a root view, and
 * forwards button clicks to the activity's onClickBack and onClickEdit. The constructor fills the
 * activity's fields and attaches listeners. unbind reverses both steps and may run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomFormActivity_ViewBinding implements Unbinder {
  private CustomFormActivity target;

  private View btnBackView;

  private View btnEditView;

  @UiThread
  public CustomFormActivity_ViewBinding(CustomFormActivity target) {
    // With no root view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomFormActivity_ViewBinding(final CustomFormActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing one of these ids makes binding fail here
    // instead of leaving a null field.
    target.mTvCitys = Utils.findRequiredViewAsType(source, R.id.tv_citys, "field 'mTvCitys'", TextView.class);
    target.mTvFields = Utils.findRequiredViewAsType(source, R.id.tv_fields, "field 'mTvFields'", TextView.class);
    target.mTvForms = Utils.findRequiredViewAsType(source, R.id.tv_forms, "field 'mTvForms'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    // The button views are kept so that unbind can detach their listeners later.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClickEdit'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFormActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCitys = null;
    target.mTvFields = null;
    target.mTvForms = null;
    target.mTvKey = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
