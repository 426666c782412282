/*
 * Connects AddCommunicate2Activity to its layout: it finds each annotated view under a root view
 * and stores it in the activity's field, and it attaches click listeners that call onClickBack,
 * onClickHome and onClickAdd. The clicked views are kept in fields so that unbind can later detach
 * their listeners and clear every reference to the activity.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCommunicate2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already released.
   */
  private AddCommunicate2Activity target;

  /**
   * Each stored view is kept only so unbind can remove its click listener.
   */
  private View view7f080045;

  private View view7f080050;

  private View view7f080043;

  public AddCommunicate2Activity_ViewBinding(AddCommunicate2Activity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommunicate2Activity_ViewBinding(final AddCommunicate2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mistakes fail when the screen is created and not at first use.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mSpFieldCode = Utils.findRequiredViewAsType(source, R.id.sp_field_code, "field 'mSpFieldCode'", Spinner.class);
    target.mEtKeyWord1 = Utils.findRequiredViewAsType(source, R.id.et_key_word1, "field 'mEtKeyWord1'", EditText.class);
    target.mEtKeyWord2 = Utils.findRequiredViewAsType(source, R.id.et_key_word2, "field 'mEtKeyWord2'", EditText.class);
    target.mEtKeyWord3 = Utils.findRequiredViewAsType(source, R.id.et_key_word3, "field 'mEtKeyWord3'", EditText.class);
    target.mEtKeyWord4 = Utils.findRequiredViewAsType(source, R.id.et_key_word4, "field 'mEtKeyWord4'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtMan = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'mEtMan'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f080045 = view;
    // DebouncingOnClickListener ignores further clicks that come right after one is handled, which
    // limits quick repeat taps on these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickAdd'");
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    AddCommunicate2Activity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views so the activity no longer holds them.
    target.mEtTitle = null;
    target.mSpFieldCode = null;
    target.mEtKeyWord1 = null;
    target.mEtKeyWord2 = null;
    target.mEtKeyWord3 = null;
    target.mEtKeyWord4 = null;
    target.mEtContent = null;
    target.mEtMan = null;
    target.mEtPhone = null;
    target.mEtEmail = null;
    target.mEtCompany = null;
    target.mEtAddress = null;

    // Removing the listeners drops the anonymous classes, which each hold a reference to the
    // activity.
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
  }
}
