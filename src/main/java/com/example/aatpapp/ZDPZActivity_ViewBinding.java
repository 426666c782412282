/*
 * Connects a ZDPZActivity to its layout. The constructor looks up each required view under a root
 * view, stores it in the matching activity field, and sends back and home button clicks to the
 * activity's handlers. unbind undoes all of this once. Construction has to follow setContentView,
 * because each lookup is required and an absent id fails at once. The two button views are kept in
 * fields only so that unbind can take their listeners off.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZDPZActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws. The click listeners do not
   * read this field; they use the final constructor parameter.
   */
  private ZDPZActivity target;

  private View btnBackView;

  private View btnHomeView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window.
   */
  public ZDPZActivity_ViewBinding(ZDPZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZDPZActivity_ViewBinding(final ZDPZActivity target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'mLlPhoto'", LinearLayout.class);
    // Found as a plain View with no cast, so any view type under this id is accepted.
    target.mViewPhoto = Utils.findRequiredView(source, R.id.view_photo, "field 'mViewPhoto'");
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
    target.mTvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'mTvPerformance'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvIsNew = Utils.findRequiredViewAsType(source, R.id.tv_is_new, "field 'mTvIsNew'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvManPhone = Utils.findRequiredViewAsType(source, R.id.tv_man_phone, "field 'mTvManPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, which only
    // forwards to the activity handler.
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
    ZDPZActivity target = this.target;
    // The check comes before the clearing, so a repeated unbind fails loudly instead of nulling
    // fields that may belong to a later binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLlPhoto = null;
    target.mViewPhoto = null;
    target.mTvSource = null;
    target.mTvState = null;
    target.mTvNo = null;
    target.mTvFeature = null;
    target.mTvPerformance = null;
    target.mTvKey = null;
    target.mTvArea = null;
    target.mTvDisease = null;
    target.mTvNotice = null;
    target.mTvIsNew = null;
    target.mTvCompany = null;
    target.mTvAddress = null;
    target.mTvPost = null;
    target.mTvMan = null;
    target.mTvManPhone = null;
    target.mTvEmail = null;

    // Taking off the listeners drops the anonymous classes that hold the activity, so the button
    // views no longer keep it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
