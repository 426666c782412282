/*
 * Connects IntellectualPropertyFilterActivity's four input fields and its back, home and query
 * handlers to the views in its layout. The constructor looks each view up under the source view
 * and wraps every click in a debouncing listener. unbind clears the fields and listeners and may
 * run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntellectualPropertyFilterActivity_ViewBinding implements Unbinder {
  private IntellectualPropertyFilterActivity target;

  private View backView;

  private View homeView;

  private View queryView;

  @UiThread
  public IntellectualPropertyFilterActivity_ViewBinding(IntellectualPropertyFilterActivity target) {
    // The decor view covers the content set by setContentView, so this must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntellectualPropertyFilterActivity_ViewBinding(final IntellectualPropertyFilterActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong widget type throws before the screen is
    // usable.
    target.mSpCityCode = Utils.findRequiredViewAsType(source, R.id.sp_city_code, "field 'mSpCityCode'", Spinner.class);
    target.mSpTypeCode = Utils.findRequiredViewAsType(source, R.id.sp_type_code, "field 'mSpTypeCode'", Spinner.class);
    target.mSpYear = Utils.findRequiredViewAsType(source, R.id.sp_year, "field 'mSpYear'", Spinner.class);
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    // The query button is stored only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClickQuery'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuery();
      }
    });
  }

  @Override
  public void unbind() {
    IntellectualPropertyFilterActivity target = this.target;
    // Nulling target after the check makes a repeated unbind fail instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpCityCode = null;
    target.mSpTypeCode = null;
    target.mSpYear = null;
    target.mEtKey = null;

    // Removing the listeners also drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
