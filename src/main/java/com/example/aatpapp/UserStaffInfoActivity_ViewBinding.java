/*
 * Binds UserStaffInfoActivity's seven text views and its back and edit click handlers, and clears
 * all of them in unbind. The constructor writes straight into the activity's package-visible
 * fields. The button views are kept here only so that their listeners can be removed later. After
 * unbind has run, target is null, and the object cannot be used again.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserStaffInfoActivity_ViewBinding implements Unbinder {
  private UserStaffInfoActivity target;

  private View btnBackView;

  private View llEditView;

  public UserStaffInfoActivity_ViewBinding(UserStaffInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UserStaffInfoActivity_ViewBinding(final UserStaffInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not a TextView, so layout mistakes show up at
    // bind time.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'mTvWorks'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // The debounced listener stops a fast double tap from calling the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClickEdit'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override
  public void unbind() {
    UserStaffInfoActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUsername = null;
    target.mTvEmail = null;
    target.mTvEducation = null;
    target.mTvWorks = null;
    target.mTvSchool = null;
    target.mTvAddress = null;

    // Removing each listener drops the anonymous class that keeps a reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
