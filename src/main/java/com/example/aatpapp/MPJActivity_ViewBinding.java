/*
 * Wires MPJActivity's views and handlers. It finds the spinner, refresh layout and list, forwards
 * spinner selections and list item clicks with their position, attaches debounced clicks to the
 * back and home buttons, and loads the two loading strings from resources. Each view that gets a
 * listener is kept so that unbind can detach the listener and null the activity's fields; a second
 * unbind throws.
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

public class MPJActivity_ViewBinding implements Unbinder {
  private MPJActivity target;

  private View spMpjView;
  private View lvMpjView;
  private View btnBackView;
  private View btnHomeView;

  public MPJActivity_ViewBinding(MPJActivity target) {
    // Using the decor view as the root lets the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MPJActivity_ViewBinding(final MPJActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sp_mpj, "field 'mSpMpj' and method 'onItemSelectedMPJ'");
    target.mSpMpj = Utils.castView(view, R.id.sp_mpj, "field 'mSpMpj'", Spinner.class);
    spMpjView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedMPJ(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mSrMpj = Utils.findRequiredViewAsType(source, R.id.sr_mpj, "field 'mSrMpj'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_mpj, "field 'mLvMpj' and method 'onItemClickMPJ'");
    target.mLvMpj = Utils.castView(view, R.id.lv_mpj, "field 'mLvMpj'", ListView.class);
    lvMpjView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickMPJ(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // Debouncing ignores a repeat click that arrives before the first click is handled.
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
    // Resource strings are resolved from the source view's context.
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    MPJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, which is what makes a second unbind throw.
    this.target = null;

    target.mSpMpj = null;
    target.mSrMpj = null;
    target.mLvMpj = null;

    ((AdapterView<?>) spMpjView).setOnItemSelectedListener(null);
    spMpjView = null;
    ((AdapterView<?>) lvMpjView).setOnItemClickListener(null);
    lvMpjView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
