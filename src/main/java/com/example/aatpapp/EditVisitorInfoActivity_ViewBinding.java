/*
 * Wires the edit-visitor screen's views and listeners to its activity and can undo that wiring.
 * The constructor finds each required view in the source view and assigns it to the activity's
 * field. It attaches the province selection listener and the back and OK click listeners, keeping
 * each listened view in a field so unbind can detach it. unbind nulls the activity's view fields,
 * removes the listeners and may run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditVisitorInfoActivity_ViewBinding implements Unbinder {
  private EditVisitorInfoActivity target;

  private View view2131231015;

  private View view2131230789;

  private View view2131230786;

  public EditVisitorInfoActivity_ViewBinding(EditVisitorInfoActivity target) {
    // With no source given, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditVisitorInfoActivity_ViewBinding(final EditVisitorInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The province spinner is both a field and a listener target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.sp_province, "field 'mSpProvince' and method 'onItemSelectedProvince'");
    target.mSpProvince = Utils.castView(view, R.id.sp_province, "field 'mSpProvince'", Spinner.class);
    view2131231015 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; onItemSelectedProvince decides whether the city list
        // needs rebuilding.
        target.onItemSelectedProvince(p2);
      }

      // An empty selection leaves the city list as it is.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mSpCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'mSpCity'", Spinner.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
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
    // Debounced so that rapid repeated taps are dropped, which matters here because each handled
    // tap starts a new update task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  public void unbind() {
    EditVisitorInfoActivity target = this.target;
    // A second unbind fails fast because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mSpProvince = null;
    target.mSpCity = null;
    target.mEtAddress = null;
    target.mEtMobile = null;
    target.mEtEmail = null;
    target.mEtCompany = null;

    ((AdapterView<?>) view2131231015).setOnItemSelectedListener(null);
    view2131231015 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
