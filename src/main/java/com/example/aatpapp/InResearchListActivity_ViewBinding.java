/*
 * Ties InResearchListActivity to the views under a source view. The constructor fills the
 * activity's list and refresh fields, routes item and button clicks to its handlers and copies two
 * resource strings into it. The list and button views are also kept in this object's own fields,
 * because unbind needs them to detach the listeners after it has nulled the activity's fields. One
 * instance covers one bind and one unbind.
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
 * Binds the list, refresh layout and buttons of InResearchListActivity, wires
 * their listeners and loads the two loading strings.
 */
public class InResearchListActivity_ViewBinding implements Unbinder {
  private InResearchListActivity target;

  private View listView;

  private View backView;

  private View homeView;

  public InResearchListActivity_ViewBinding(InResearchListActivity target) {
    // The decor view is the lookup root, so setContentView must already have run or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public InResearchListActivity_ViewBinding(final InResearchListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the mLvInResearch field and the item-click handler, so the message
    // names both uses if lv_in_research is absent.
    view = Utils.findRequiredView(source, R.id.lv_in_research, "field 'mLvInResearch' and method 'onItemClickInResearch'");
    target.mLvInResearch = Utils.castView(view, R.id.lv_in_research, "field 'mLvInResearch'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on: a tap on the third row calls onItemClickInResearch(2),
        // and the row view and row id are dropped.
        target.onItemClickInResearch(p2);
      }
    });
    target.mSrInResearch = Utils.findRequiredViewAsType(source, R.id.sr_in_research, "field 'mSrInResearch'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    // The debouncing wrapper drops a second tap that arrives before its re-enable is posted back,
    // so a quick double tap calls onClickBack once.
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
    // Both strings are read once here from the source view's context and copied into the activity
    // as plain values.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    InResearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target right after the check makes a repeated unbind throw rather than clear the
    // views twice.
    this.target = null;

    target.mLvInResearch = null;
    target.mSrInResearch = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    // Detaching the listeners drops their hold on the activity, which each anonymous listener
    // reaches through target.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
