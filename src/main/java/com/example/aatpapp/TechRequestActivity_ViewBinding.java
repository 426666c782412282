/*
 * Fills the eight annotated view fields of TechRequestActivity from its layout and wires four
 * buttons to its click methods. The like and collection buttons are both fields and click targets,
 * while back and home are click targets only. unbind nulls the activity's view fields, detaches
 * the four listeners and throws if called a second time.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TechRequestActivity_ViewBinding implements Unbinder {
  private TechRequestActivity target;

  private View btnLikeView;
  private View btnCollectionView;
  private View btnBackView;
  private View btnHomeView;

  public TechRequestActivity_ViewBinding(TechRequestActivity target) {
    // The single-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TechRequestActivity_ViewBinding(final TechRequestActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and checks its class in one step, failing with the quoted field name if the
    // id is missing or the type differs.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Found once and reused, so the ImageButton field and the listener are on the same view
    // object.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'mBtnLike' and method 'onClickLike'");
    // castView checks that the found view really is an ImageButton before it goes into the field.
    target.mBtnLike = Utils.castView(view, R.id.btn_like, "field 'mBtnLike'", ImageButton.class);
    // Kept here so unbind can remove the listener after the activity's field has been nulled.
    btnLikeView = view;
    // The debouncing listener drops rapid repeat taps before calling onClickLike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'mBtnCollection' and method 'onClickCollection'");
    target.mBtnCollection = Utils.castView(view, R.id.btn_collection, "field 'mBtnCollection'", ImageButton.class);
    btnCollectionView = view;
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
    // Back and home need no field in the activity, so only this class keeps their views.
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
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after the binding's own reference is
    // already null.
    TechRequestActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned, so the activity no longer references the
    // layout's views.
    target.mTvName = null;
    target.mTvTime = null;
    target.mBtnLike = null;
    target.mBtnCollection = null;
    target.mTvBrief = null;
    target.mTvMan = null;
    target.mTvPhone = null;
    target.mTvKey = null;

    // Listeners are detached through the views kept in this class, since the activity's fields are
    // already null at this point.
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    btnCollectionView.setOnClickListener(null);
    btnCollectionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
