/*
 * Wires MyFollowActivity to its views. The constructor finds the follow ListView and the refresh
 * layout, routes item clicks to onItemClickMyFollow with the clicked position, and sends back and
 * home clicks through debounced listeners. It also resolves the two loading strings from
 * resources. unbind clears the view fields and removes the three listeners, and a second call
 * throws IllegalStateException.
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

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  private View view7f0800f1;

  private View view7f080045;

  private View view7f080050;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as the mLvMyFollow field and as the item click source, so it is cast
    // and stored once.
    view = Utils.findRequiredView(source, R.id.lv_my_follow, "field 'mLvMyFollow' and method 'onItemClickMyFollow'");
    target.mLvMyFollow = Utils.castView(view, R.id.lv_my_follow, "field 'mLvMyFollow'", ListView.class);
    view7f0800f1 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; a footer click arrives with a position equal to the row
        // count, which the activity ignores.
        target.onItemClickMyFollow(p2);
      }
    });
    target.mSrMyFollow = Utils.findRequiredViewAsType(source, R.id.sr_my_follow, "field 'mSrMyFollow'", SwipeRefreshLayout.class);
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
    // Strings are resolved through the source view's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // Prevents unbinding twice, which would otherwise dereference the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two string fields are left set, since they hold no views.
    target.mLvMyFollow = null;
    target.mSrMyFollow = null;

    ((AdapterView<?>) view7f0800f1).setOnItemClickListener(null);
    // Listeners are removed first because each anonymous listener holds target.
    view7f0800f1 = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
