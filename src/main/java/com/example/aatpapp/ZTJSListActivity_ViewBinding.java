/*
 * Binds a ZTJSListActivity's spinner, list, refresh layout and two buttons, and routes their
 * events to its handlers. It also fills the two loading strings from resources. unbind releases
 * everything once and throws on a second call.
 */
package com.example.aatpapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZTJSListActivity_ViewBinding implements Unbinder {
  private ZTJSListActivity target;

  private View spYearView;
  private View lvZtjsView;
  private View btnBackView;
  private View btnHomeView;

  public ZTJSListActivity_ViewBinding(ZTJSListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZTJSListActivity_ViewBinding(final ZTJSListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sp_year, "field 'mSpYear' and method 'onItemSelectedYear'");
    target.mSpYear = Utils.castView(view, R.id.sp_year, "field 'mSpYear'", Spinner.class);
    spYearView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; onItemSelectedYear reads the selected item itself.
        target.onItemSelectedYear(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_ztjs, "field 'mLvZtjs' and method 'onItemClickZTJS'");
    target.mLvZtjs = Utils.castView(view, R.id.lv_ztjs, "field 'mLvZtjs'", ListView.class);
    lvZtjsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The position also counts the footer row, which is why the handler checks it against
        // mapList's size.
        target.onItemClickZTJS(p2);
      }
    });
    // The refresh layout has no annotated handler; init sets its listener.
    target.mSrZtjs = Utils.findRequiredViewAsType(source, R.id.sr_ztjs, "field 'mSrZtjs'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // A debouncing listener ignores a second click that arrives right after the first, so a fast
    // double tap on back is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are filled during binding, so they are ready before any page result sets the
    // footer text.
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    ZTJSListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are dropped first; the listeners are then removed through the view
    // references this binder kept, not through the target.
    target.mSpYear = null;
    target.mLvZtjs = null;
    target.mSrZtjs = null;

    ((AdapterView<?>) spYearView).setOnItemSelectedListener(null);
    spYearView = null;
    ((AdapterView<?>) lvZtjsView).setOnItemClickListener(null);
    lvZtjsView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
