/*
 * Connects a ZDPZListActivity to its layout. It finds the spinner, list and refresh layout, sends
 * spinner selections to onItemSelectedYear and list clicks to onItemClickZDPZ with the adapter
 * position, wires the back and home buttons, and reads the two loading strings from resources.
 * Views that carry listeners are kept in fields so that unbind can detach them. unbind does not
 * clear the strings.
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

public class ZDPZListActivity_ViewBinding implements Unbinder {
  private ZDPZListActivity target;

  private View spYearView;

  private View lvZdpzView;

  private View btnBackView;

  private View btnHomeView;

  public ZDPZListActivity_ViewBinding(ZDPZListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZDPZListActivity_ViewBinding(final ZDPZListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then fails, naming the field, if
    // the view is not a Spinner.
    view = Utils.findRequiredView(source, R.id.sp_year, "field 'mSpYear' and method 'onItemSelectedYear'");
    target.mSpYear = Utils.castView(view, R.id.sp_year, "field 'mSpYear'", Spinner.class);
    spYearView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; onItemSelectedYear reads the year from the spinner
        // itself.
        target.onItemSelectedYear(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_zdpz, "field 'mLvZdpz' and method 'onItemClickZDPZ'");
    target.mLvZdpz = Utils.castView(view, R.id.lv_zdpz, "field 'mLvZdpz'", ListView.class);
    lvZdpzView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The position counts the footer too, which is why onItemClickZDPZ compares it with
        // mapList.size().
        target.onItemClickZDPZ(p2);
      }
    });
    target.mSrZdpz = Utils.findRequiredViewAsType(source, R.id.sr_zdpz, "field 'mSrZdpz'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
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
    // The strings are resolved through the source view's context, so they follow that context's
    // resources and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    ZDPZListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; loading0 and loading1 keep their values.
    target.mSpYear = null;
    target.mLvZdpz = null;
    target.mSrZdpz = null;

    ((AdapterView<?>) spYearView).setOnItemSelectedListener(null);
    spYearView = null;
    ((AdapterView<?>) lvZdpzView).setOnItemClickListener(null);
    lvZdpzView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
