/*
 * Connects CustomFormEditActivity to its layout. It fills the key text field and the list view,
 * forwards list item clicks and spinner selections by position, and routes the back and OK buttons
 * to their handlers. unbind clears the fields and detaches every listener, and may run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomFormEditActivity_ViewBinding implements Unbinder {
  private CustomFormEditActivity target;

  private View lvCustomFormView;

  private View btnBackView;

  private View btnOKView;

  private View spCustomFormView;

  @UiThread
  public CustomFormEditActivity_ViewBinding(CustomFormEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomFormEditActivity_ViewBinding(final CustomFormEditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    // The list view is both a bound field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.lv_custom_form, "field 'mLvCustomForm' and method 'onItemClickCustomForm'");
    target.mLvCustomForm = Utils.castView(view, R.id.lv_custom_form, "field 'mLvCustomForm'", ListView.class);
    lvCustomFormView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the activity uses it as a row index into its shown list.
        target.onItemClickCustomForm(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // Back and OK clicks go through the library's debouncing listener, so rapid repeated taps are
    // not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_OK, "method 'onClickOK'");
    btnOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_custom_form, "method 'onItemSelectCustomForm'");
    spCustomFormView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The activity treats the position as a category index: 0 cities, 1 fields, 2 forms.
        target.onItemSelectCustomForm(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFormEditActivity target = this.target;
    // Clearing target first makes a second call throw rather than run on views already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtKey = null;
    target.mLvCustomForm = null;

    ((AdapterView<?>) lvCustomFormView).setOnItemClickListener(null);
    lvCustomFormView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
    ((AdapterView<?>) spCustomFormView).setOnItemSelectedListener(null);
    spCustomFormView = null;
  }
}
