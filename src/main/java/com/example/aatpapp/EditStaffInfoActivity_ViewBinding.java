/*
 * Wires EditStaffInfoActivity's six EditText fields and its back and OK handlers to views found in
 * a source view. The one-argument constructor takes that source from the window's decor view.
 * unbind reverses the wiring and may run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditStaffInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeat call is detected.
   */
  private EditStaffInfoActivity target;

  private View backButtonView;
  private View okButtonView;

  public EditStaffInfoActivity_ViewBinding(EditStaffInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditStaffInfoActivity_ViewBinding(final EditStaffInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an EditText, throws at bind time with the quoted field
    // name in the message.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'mEtEducation'", EditText.class);
    target.mEtWorks = Utils.findRequiredViewAsType(source, R.id.et_works, "field 'mEtWorks'", EditText.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mEtSchool'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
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
    // Debouncing drops a repeat tap that arrives before the previous one is handled, so a double
    // tap does not start two update tasks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  public void unbind() {
    EditStaffInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtEmail = null;
    target.mEtEducation = null;
    target.mEtWorks = null;
    target.mEtSchool = null;
    target.mEtAddress = null;

    // Removing the listeners releases their references to the activity; the stored button views
    // exist for this step.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
