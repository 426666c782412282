/*
 * Wires a CommunicateList2Activity's layout into its fields and handlers. It finds the list, the
 * swipe-refresh layout and three buttons under the given root view and stores the first two on the
 * activity. It attaches listeners that forward to the activity's methods and copies two string
 * resources into it. unbind undoes this once, clearing the fields and detaching every listener;
 * the four View fields exist so unbind can reach the same views.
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

public class CommunicateList2Activity_ViewBinding implements Unbinder {
  private CommunicateList2Activity target;

  private View lvCommunicate2View;

  private View btnBackView;

  private View btnHomeView;

  private View btnAddView;

  public CommunicateList2Activity_ViewBinding(CommunicateList2Activity target) {
    // Uses the activity's window decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicateList2Activity_ViewBinding(final CommunicateList2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is absent,
    // so a layout without this list stops binding here.
    view = Utils.findRequiredView(source, R.id.lv_communicate2, "field 'mLvCommunicate2' and method 'onItemClickCommunicate2'");
    target.mLvCommunicate2 = Utils.castView(view, R.id.lv_communicate2, "field 'mLvCommunicate2'", ListView.class);
    lvCommunicate2View = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is forwarded; the view and row id are dropped.
        target.onItemClickCommunicate2(p2);
      }
    });
    target.mSrCommunicate2 = Utils.findRequiredViewAsType(source, R.id.sr_communicate2, "field 'mSrCommunicate2'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, so rapid double taps call the handler once.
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
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickAdd'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    // The strings come from the root view's context, so they follow that context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    CommunicateList2Activity target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCommunicate2 = null;
    target.mSrCommunicate2 = null;

    ((AdapterView<?>) lvCommunicate2View).setOnItemClickListener(null);
    lvCommunicate2View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
