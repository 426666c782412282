/*
 * Connects MyCollectionActivity to its layout. It finds the list and swipe layout, attaches
 * listeners that forward to onItemClickMyCollection, onClickBack and onClickHome, and loads the
 * loading0 and loading1 strings from resources into the activity. The view7f0800f0, view7f080045
 * and view7f080050 fields keep the views that got listeners so unbind can detach them. unbind also
 * nulls the two view fields but leaves the string fields set.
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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View view7f0800f0;

  private View view7f080045;

  private View view7f080050;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the window's decor view as the root, so onCreate must call setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the list field and the item-click handler. It throws if the id is
    // absent, and the message includes this description.
    view = Utils.findRequiredView(source, R.id.lv_my_collection, "field 'mLvMyCollection' and method 'onItemClickMyCollection'");
    target.mLvMyCollection = Utils.castView(view, R.id.lv_my_collection, "field 'mLvMyCollection'", ListView.class);
    view7f0800f0 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards only the position. Footer clicks arrive here too, which is why the handler
        // checks the position against mapList.size().
        target.onItemClickMyCollection(p2);
      }
    });
    target.mSrMyCollection = Utils.findRequiredViewAsType(source, R.id.sr_my_collection, "field 'mSrMyCollection'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    // The strings are resolved through the source view's context once, at bind time, so a later
    // change of resources is not reflected in loading0 and loading1.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMyCollection = null;
    target.mSrMyCollection = null;

    ((AdapterView<?>) view7f0800f0).setOnItemClickListener(null);
    view7f0800f0 = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
