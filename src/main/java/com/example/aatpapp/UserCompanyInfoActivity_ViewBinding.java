/*
 * Connects UserCompanyInfoActivity to its layout. Thirteen text views are assigned to its fields,
 * and the back button and the edit row call onClickBack and onClickEdit through debouncing
 * listeners. unbind nulls all thirteen fields and removes both listeners, so the activity must not
 * touch those views afterwards.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserCompanyInfoActivity_ViewBinding implements Unbinder {
  private UserCompanyInfoActivity target;

  private View btnBackView;

  /**
   * Kept only so unbind can remove the edit row's click listener; the row is bound as a plain
   * View, so any view type with that id works.
   */
  private View llEditView;

  public UserCompanyInfoActivity_ViewBinding(UserCompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCompanyInfoActivity_ViewBinding(final UserCompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted text
    // names the field in that error. Binding therefore needs all thirteen ids present in source.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvBossName = Utils.findRequiredViewAsType(source, R.id.tv_boss_name, "field 'mTvBossName'", TextView.class);
    target.mTvBossPhone = Utils.findRequiredViewAsType(source, R.id.tv_boss_phone, "field 'mTvBossPhone'", TextView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvManPhone = Utils.findRequiredViewAsType(source, R.id.tv_man_phone, "field 'mTvManPhone'", TextView.class);
    target.mTvManMobile = Utils.findRequiredViewAsType(source, R.id.tv_man_mobile, "field 'mTvManMobile'", TextView.class);
    target.mTvManFax = Utils.findRequiredViewAsType(source, R.id.tv_man_fax, "field 'mTvManFax'", TextView.class);
    target.mTvManEmail = Utils.findRequiredViewAsType(source, R.id.tv_man_email, "field 'mTvManEmail'", TextView.class);
    target.mTvManQQ = Utils.findRequiredViewAsType(source, R.id.tv_man_QQ, "field 'mTvManQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The edit entry is bound by method only, so the activity has no field for it.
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
    UserCompanyInfoActivity target = this.target;
    // A released binding throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUsername = null;
    target.mTvEmail = null;
    target.mTvBrief = null;
    target.mTvAddress = null;
    target.mTvBossName = null;
    target.mTvBossPhone = null;
    target.mTvMan = null;
    target.mTvManPhone = null;
    target.mTvManMobile = null;
    target.mTvManFax = null;
    target.mTvManEmail = null;
    target.mTvManQQ = null;

    // Listeners are removed after the fields are nulled; each removal drops an anonymous listener
    // that holds the final target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
