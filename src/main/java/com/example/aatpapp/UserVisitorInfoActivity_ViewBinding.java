/*
 * Binds UserVisitorInfoActivity's seven text fields and its back and edit handlers to views in the
 * window, then unbinds them. Lookups write directly into the activity's fields. The listeners
 * forward to onClickBack and onClickEdit. The two clickable views are stored here so unbind can
 * clear their listeners, and a cleared target marks the instance as finished.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserVisitorInfoActivity_ViewBinding implements Unbinder {
  private UserVisitorInfoActivity target;

  private View btnBackView;

  private View llEditView;

  public UserVisitorInfoActivity_ViewBinding(UserVisitorInfoActivity target) {
    // Uses the decor view as the search root, which needs the content view to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  public UserVisitorInfoActivity_ViewBinding(final UserVisitorInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes this throw straight away instead of
    // leaving the field null.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // Debouncing drops a quick repeat click, so the handler does not fire twice back to back.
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
    UserVisitorInfoActivity target = this.target;
    // Nulling target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUsername = null;
    target.mTvEmail = null;
    target.mTvCity = null;
    target.mTvAddress = null;
    target.mTvMobile = null;
    target.mTvCompany = null;

    // Detaching the listeners releases the activity, which the anonymous classes capture as
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
