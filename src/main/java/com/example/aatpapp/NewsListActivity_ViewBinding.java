/*
 * Connects NewsListActivity to its views. The constructor finds the news list, the refresh layout
 * and the back and home buttons under a source view, fills the activity's fields, forwards clicks
 * to its handlers and copies two strings from resources. The list and both buttons are also held
 * here because unbind detaches their listeners after nulling the activity's fields. Unbind may run
 * only once.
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
 * Binds the list, refresh layout and buttons of NewsListActivity, wires
 * their listeners and loads the two loading strings.
 */
public class NewsListActivity_ViewBinding implements Unbinder {
  private NewsListActivity target;

  private View listView;

  private View backView;

  private View homeView;

  public NewsListActivity_ViewBinding(NewsListActivity target) {
    // The window's decor view is the root for every lookup, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewsListActivity_ViewBinding(final NewsListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onItemClickNews, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.lv_news, "field 'mLvNews' and method 'onItemClickNews'");
    target.mLvNews = Utils.castView(view, R.id.lv_news, "field 'mLvNews'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position reaches the activity: the fifth row gives onItemClickNews(4).
        target.onItemClickNews(p2);
      }
    });
    target.mSrNews = Utils.findRequiredViewAsType(source, R.id.sr_news, "field 'mSrNews'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    // DebouncingOnClickListener skips taps that come before its re-enable runs, so rapid taps on
    // back do not stack.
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
    // Reads the strings through the source view's context, once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    NewsListActivity target = this.target;
    // Clearing target before the work turns any second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvNews = null;
    target.mSrNews = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    // With the listeners removed, nothing on these views still reaches the activity through
    // target.
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
