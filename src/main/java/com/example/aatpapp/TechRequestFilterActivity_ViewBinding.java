/*
 * The constructor sets the activity's three spinner fields and key field from views under a source
 * view. It then hooks back, home and query clicks to the activity's handlers through debouncing
 * listeners. Each button view is stored in a field so that unbind, after nulling the activity's
 * fields, can remove its listener. Unbind may run once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires TechRequestFilterActivity's spinners, key field and three buttons; unbind removes them.
 */
public class TechRequestFilterActivity_ViewBinding implements Unbinder {
  private TechRequestFilterActivity target;

  /**
   * Holds the btn_back view until unbind removes its listener.
   */
  private View view2131230789;

  /**
   * Holds the btn_home view until unbind removes its listener.
   */
  private View view2131230800;

  /**
   * Holds the btn_query view until unbind removes its listener.
   */
  private View view2131230814;

  public TechRequestFilterActivity_ViewBinding(TechRequestFilterActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TechRequestFilterActivity_ViewBinding(final TechRequestFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a different widget type throws before any listener
    // is set.
    target.mSpCityCode = Utils.findRequiredViewAsType(source, R.id.sp_city_code, "field 'mSpCityCode'", Spinner.class);
    target.mSpFieldCode = Utils.findRequiredViewAsType(source, R.id.sp_field_code, "field 'mSpFieldCode'", Spinner.class);
    target.mSpYear = Utils.findRequiredViewAsType(source, R.id.sp_year, "field 'mSpYear'", Spinner.class);
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClickQuery'");
    view2131230814 = view;
    // A second tap on query before the debounce re-enables is dropped, so one burst runs
    // onClickQuery once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuery();
      }
    });
  }

  @Override
  public void unbind() {
    TechRequestFilterActivity target = this.target;
    // Target is nulled after this check, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpCityCode = null;
    target.mSpFieldCode = null;
    target.mSpYear = null;
    target.mEtKey = null;

    // Clearing each listener drops its reference to the activity.
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
