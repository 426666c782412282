/*
 * Ties IntellectualPropertyListActivity to the views under a source view. The constructor sets the
 * list and refresh fields, routes back and home clicks and copies two resource strings in. The
 * list gets no listener, so only the two buttons are kept in fields for unbind. Unbind nulls the
 * activity's view fields, detaches both listeners and may run once.
 */
package com.example.aatpapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the list, refresh layout and buttons of IntellectualPropertyListActivity, wires
 * the button listeners and loads the two loading strings.
 */
public class IntellectualPropertyListActivity_ViewBinding implements Unbinder {
  private IntellectualPropertyListActivity target;

  private View backView;

  private View homeView;

  public IntellectualPropertyListActivity_ViewBinding(IntellectualPropertyListActivity target) {
    // Searches from the decor view, which holds the content only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public IntellectualPropertyListActivity_ViewBinding(final IntellectualPropertyListActivity target, View source) {
    this.target = target;

    View view;
    // The list is only looked up and cast; no item-click listener is set on it here.
    target.mLvIntellectualProperty = Utils.findRequiredViewAsType(source, R.id.lv_intellectual_property, "field 'mLvIntellectualProperty'", ListView.class);
    target.mSrIntellectualProperty = Utils.findRequiredViewAsType(source, R.id.sr_intellectual_property, "field 'mSrIntellectualProperty'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    // Debouncing ignores a second tap before the re-enable is posted back, so onClickBack runs
    // once per burst.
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
    // The strings come from the source view's context resources and are copied once at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    IntellectualPropertyListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvIntellectualProperty = null;
    target.mSrIntellectualProperty = null;

    // Removing the listeners releases their captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
