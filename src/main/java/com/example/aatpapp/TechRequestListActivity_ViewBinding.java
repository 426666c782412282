/*
 * Links TechRequestListActivity to views found under a source view. The constructor fills the list
 * and refresh fields, hands item, back and home clicks to the activity's handlers and copies two
 * resource strings into it. The list and both buttons stay referenced here so unbind can take
 * their listeners off after nulling the activity's fields. A second unbind throws.
 */
package com.example.aatpapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the list, refresh layout and buttons of TechRequestListActivity, wires
 * their listeners and loads the two loading strings.
 */
public class TechRequestListActivity_ViewBinding implements Unbinder {
  private TechRequestListActivity target;

  private View listView;

  private View backView;

  private View homeView;

  public TechRequestListActivity_ViewBinding(TechRequestListActivity target) {
    // The decor view is searched, so binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TechRequestListActivity_ViewBinding(final TechRequestListActivity target, View source) {
    this.target = target;

    View view;
    // This single lookup backs both the mLvTechRequest field and the onItemClickTechRequest
    // handler.
    view = Utils.findRequiredView(source, R.id.lv_tech_request, "field 'mLvTechRequest' and method 'onItemClickTechRequest'");
    target.mLvTechRequest = Utils.castView(view, R.id.lv_tech_request, "field 'mLvTechRequest'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Passes just the position, so tapping the first row calls onItemClickTechRequest(0); the
        // row view and id are discarded.
        target.onItemClickTechRequest(p2);
      }
    });
    target.mSrTechRequest = Utils.findRequiredViewAsType(source, R.id.sr_tech_request, "field 'mSrTechRequest'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    // Through debouncing, a tap that lands before the previous one's re-enable is ignored.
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
    // Resources are read from the source view's context, once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    TechRequestListActivity target = this.target;
    // Because target is nulled straight after this test, only the first unbind does any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvTechRequest = null;
    target.mSrTechRequest = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    // Taking the listeners off breaks the path from these views back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
