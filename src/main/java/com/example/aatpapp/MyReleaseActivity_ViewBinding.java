/*
 * Connects MyReleaseActivity to its layout through ButterKnife. The constructor looks up the list,
 * the swipe-refresh layout and the back and home buttons in a root view. It stores the list and
 * refresh layout in the activity's fields and routes list item taps and button clicks to the
 * activity's handler methods. It also copies two string resources into the activity. unbind
 * reverses this by nulling the activity's fields and removing every listener the constructor
 * installed.
 */
package com.example.aatpapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  private View lvCommunicateView;

  private View btnBackView;

  private View btnHomeView;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    // The one-argument form binds against the window's decor view, so it only works after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent
    // from the layout; castView then checks that the view really is a ListView.
    view = Utils.findRequiredView(source, R.id.lv_communicate, "field 'mLvCommunicate' and method 'onItemClickCommunicate'");
    target.mLvCommunicate = Utils.castView(view, R.id.lv_communicate, "field 'mLvCommunicate'", ListView.class);
    lvCommunicateView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the item position reaches the activity; the clicked view and the row id are
        // dropped.
        target.onItemClickCommunicate(p2);
      }
    });
    target.mSrCommunicate = Utils.findRequiredViewAsType(source, R.id.sr_communicate, "field 'mSrCommunicate'", SwipeRefreshLayout.class);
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

    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    MyReleaseActivity target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCommunicate = null;
    target.mSrCommunicate = null;

    ((AdapterView<?>) lvCommunicateView).setOnItemClickListener(null);
    lvCommunicateView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
