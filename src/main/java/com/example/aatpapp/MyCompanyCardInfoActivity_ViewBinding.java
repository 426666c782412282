/*
 * Wires MyCompanyCardInfoActivity's view fields and click methods to the views found under a root
 * view. The constructor looks up each id, casts the view and assigns the matching field. It then
 * attaches click listeners for the photo, back and OK buttons and keeps those three views. unbind
 * clears the fields and detaches the listeners, and may be called only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCompanyCardInfoActivity_ViewBinding implements Unbinder {
  private MyCompanyCardInfoActivity target;

  private View view2131230811;

  private View view2131230789;

  private View view2131230786;

  public MyCompanyCardInfoActivity_ViewBinding(MyCompanyCardInfoActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCompanyCardInfoActivity_ViewBinding(final MyCompanyCardInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'mBtnPhoto' and method 'onClickPhoto'");
    target.mBtnPhoto = Utils.castView(view, R.id.btn_photo, "field 'mBtnPhoto'", ImageButton.class);
    // Kept so that unbind can remove this listener later.
    view2131230811 = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    // Each lookup both finds the view and checks its type, failing with the quoted field name if
    // either step fails.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtBrief = Utils.findRequiredViewAsType(source, R.id.et_brief, "field 'mEtBrief'", EditText.class);
    target.mEtMan = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'mEtMan'", EditText.class);
    target.mEtManPhone = Utils.findRequiredViewAsType(source, R.id.et_man_phone, "field 'mEtManPhone'", EditText.class);
    target.mEtManMobile = Utils.findRequiredViewAsType(source, R.id.et_man_mobile, "field 'mEtManMobile'", EditText.class);
    target.mEtManFax = Utils.findRequiredViewAsType(source, R.id.et_man_fax, "field 'mEtManFax'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mSpIsShow = Utils.findRequiredViewAsType(source, R.id.sp_is_show, "field 'mSpIsShow'", Spinner.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_OK, "method 'onClickOK'");
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  public void unbind() {
    MyCompanyCardInfoActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPhoto = null;
    target.mEtName = null;
    target.mEtAddress = null;
    target.mEtBrief = null;
    target.mEtMan = null;
    target.mEtManPhone = null;
    target.mEtManMobile = null;
    target.mEtManFax = null;
    target.mEtEmail = null;
    target.mSpIsShow = null;
    target.mTvState = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // listener objects.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
