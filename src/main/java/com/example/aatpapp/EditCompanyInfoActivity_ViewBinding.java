/*
 * Connects EditCompanyInfoActivity's twelve EditText fields and its back and OK handlers to views
 * found inside a source view, and unbind undoes this. The one-argument constructor uses the
 * activity window's decor view as the source. unbind may run only once, and afterwards the
 * activity's view fields are null.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and uses null to detect a second call.
   */
  private EditCompanyInfoActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View backButtonView;
  private View okButtonView;

  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCompanyInfoActivity_ViewBinding(final EditCompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is absent or the view is not an
    // EditText. A layout missing any of these ids therefore fails at bind time, not on first use.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtBrief = Utils.findRequiredViewAsType(source, R.id.et_brief, "field 'mEtBrief'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtBossName = Utils.findRequiredViewAsType(source, R.id.et_boss_name, "field 'mEtBossName'", EditText.class);
    target.mEtBossPhone = Utils.findRequiredViewAsType(source, R.id.et_boss_phone, "field 'mEtBossPhone'", EditText.class);
    target.mEtMan = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'mEtMan'", EditText.class);
    target.mEtManPhone = Utils.findRequiredViewAsType(source, R.id.et_man_phone, "field 'mEtManPhone'", EditText.class);
    target.mEtManMobile = Utils.findRequiredViewAsType(source, R.id.et_man_mobile, "field 'mEtManMobile'", EditText.class);
    target.mEtManFax = Utils.findRequiredViewAsType(source, R.id.et_man_fax, "field 'mEtManFax'", EditText.class);
    target.mEtManEmail = Utils.findRequiredViewAsType(source, R.id.et_man_email, "field 'mEtManEmail'", EditText.class);
    target.mEtManQQ = Utils.findRequiredViewAsType(source, R.id.et_man_QQ, "field 'mEtManQQ'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_OK, "method 'onClickOK'");
    okButtonView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a quick double tap on OK starts one update task, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  public void unbind() {
    EditCompanyInfoActivity target = this.target;
    // A second unbind throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtEmail = null;
    target.mEtBrief = null;
    target.mEtAddress = null;
    target.mEtBossName = null;
    target.mEtBossPhone = null;
    target.mEtMan = null;
    target.mEtManPhone = null;
    target.mEtManMobile = null;
    target.mEtManFax = null;
    target.mEtManEmail = null;
    target.mEtManQQ = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
