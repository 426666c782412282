/*
 * Wires UserExpertInfoActivity to its layout: the constructor fills the activity's eight text-view
 * fields and installs click listeners that call back into it, and unbind reverses both steps. The
 * two clickable views are held here rather than on the activity, because unbind needs them to
 * remove their listeners. An instance covers one bind and one unbind, and target being null marks
 * that it has already been released.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserExpertInfoActivity_ViewBinding implements Unbinder {
  private UserExpertInfoActivity target;

  private View btnBackView;

  private View llEditView;

  public UserExpertInfoActivity_ViewBinding(UserExpertInfoActivity target) {
    // Looks up views in the whole window, so setContentView must have run before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  public UserExpertInfoActivity_ViewBinding(final UserExpertInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at once if the id is absent or the view is not a TextView, so a
    // mismatched layout fails during binding.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'mTvMajor'", TextView.class);
    target.mTvTechnicalTitles = Utils.findRequiredViewAsType(source, R.id.tv_technical_titles, "field 'mTvTechnicalTitles'", TextView.class);
    target.mTvWorkUnit = Utils.findRequiredViewAsType(source, R.id.tv_work_unit, "field 'mTvWorkUnit'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // A debouncing listener keeps a rapid double tap from running onClickBack twice in a row.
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
    UserExpertInfoActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvEmail = null;
    target.mTvPost = null;
    target.mTvMajor = null;
    target.mTvTechnicalTitles = null;
    target.mTvWorkUnit = null;
    target.mTvPhone = null;
    target.mTvMobile = null;

    // The anonymous listeners hold the activity through the captured final target, so they are
    // detached here before the views are dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
