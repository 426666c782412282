/*
 * Connects CommunicateList1Activity to its layout and releases it again. The constructor finds the
 * list, the refresh layout and three buttons inside the source view, stores them or their
 * listeners on the target, and loads the two loading strings from resources. The item click and
 * the back, home and add clicks are forwarded to the activity's annotated methods. unbind nulls
 * the target's view fields and detaches every listener it set; a second call throws.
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

public class CommunicateList1Activity_ViewBinding implements Unbinder {
  private CommunicateList1Activity target;

  /**
   * The view references below are kept only so that unbind can remove the listeners set on them.
   */
  private View lvCommunicate1View;

  private View btnBackView;

  private View btnHomeView;

  private View btnAddView;

  public CommunicateList1Activity_ViewBinding(CommunicateList1Activity target) {
    // With no source view given, the activity's window decor view is searched, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicateList1Activity_ViewBinding(final CommunicateList1Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the description string names the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.lv_communicate1, "field 'mLvCommunicate1' and method 'onItemClickCommunicate1'");
    target.mLvCommunicate1 = Utils.castView(view, R.id.lv_communicate1, "field 'mLvCommunicate1'", ListView.class);
    lvCommunicate1View = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the adapter view, the clicked view and the row id are
        // dropped.
        target.onItemClickCommunicate1(p2);
      }
    });
    target.mSrCommunicate1 = Utils.findRequiredViewAsType(source, R.id.sr_communicate1, "field 'mSrCommunicate1'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // Each button gets a debouncing listener that guards against rapid repeated clicks before
    // calling the activity.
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

    Context context = source.getContext();
    Resources res = context.getResources();
    // The strings are read once from the source view's resources and copied into the activity's
    // fields.
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    CommunicateList1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCommunicate1 = null;
    target.mSrCommunicate1 = null;

    ((AdapterView<?>) lvCommunicate1View).setOnItemClickListener(null);
    lvCommunicate1View = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
