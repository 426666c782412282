/*
 * Connects InResearchActivity's bound fields and click handlers to its layout, and undoes that in
 * unbind. The constructor looks up each view in source and fails when one is missing. It stores
 * four text views and two image buttons into the activity's fields, and attaches debouncing
 * listeners that call the matching onClick method to the like, collection, back and home views.
 * Those four clickable views are kept in fields so that unbind can remove their listeners, and
 * unbind succeeds only once per instance.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InResearchActivity_ViewBinding implements Unbinder {
  private InResearchActivity target;

  private View view2131230801;

  private View view2131230796;

  private View view2131230789;

  private View view2131230800;

  /**
   * Uses the window's decor view as source, so the activity's content view must already be set.
   */
  public InResearchActivity_ViewBinding(InResearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InResearchActivity_ViewBinding(final InResearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing or wrongly typed view reports which
    // binding failed.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // btn_like is looked up once and serves both the field and the click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'mBtnLike' and method 'onClickLike'");
    target.mBtnLike = Utils.castView(view, R.id.btn_like, "field 'mBtnLike'", ImageButton.class);
    view2131230801 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'mBtnCollection' and method 'onClickCollection'");
    target.mBtnCollection = Utils.castView(view, R.id.btn_collection, "field 'mBtnCollection'", ImageButton.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    InResearchActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mBtnLike = null;
    target.mBtnCollection = null;
    target.mTvBrief = null;
    target.mTvMan = null;
    target.mTvPhone = null;
    target.mTvKey = null;

    // Listeners are detached so the views no longer call back into the activity.
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
  }
}
