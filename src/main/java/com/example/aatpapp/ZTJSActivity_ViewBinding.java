/*
 * Binds ZTJSActivity's detail views. The constructor looks up thirteen text views, a photo row and
 * a plain photo view under a source view, writes each into an activity field, and routes back and
 * home clicks to the activity. Only the two buttons are kept here, because their listeners are the
 * only ones unbind must remove. Unbind also nulls every field the constructor set.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of ZTJSActivity and clears them again in unbind; one instance
 * serves exactly one bind/unbind cycle.
 */
public class ZTJSActivity_ViewBinding implements Unbinder {
  private ZTJSActivity target;

  private View btnBackView;

  private View btnHomeView;

  public ZTJSActivity_ViewBinding(ZTJSActivity target) {
    // Binding from the decor view requires the content view to be set first; otherwise the first
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ZTJSActivity_ViewBinding(final ZTJSActivity target, View source) {
    this.target = target;

    View view;
    // The lookups run in order, so the first missing or mistyped view stops binding, leaving later
    // fields and both listeners unset.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mTvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'mTvPerformance'", TextView.class);
    target.mTvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'mTvKey'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvIsNew = Utils.findRequiredViewAsType(source, R.id.tv_is_new, "field 'mTvIsNew'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvManPhone = Utils.findRequiredViewAsType(source, R.id.tv_man_phone, "field 'mTvManPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    // The photo row must be a LinearLayout, or this lookup throws.
    target.mLlPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'mLlPhoto'", LinearLayout.class);
    // mViewPhoto is found without a type check, so any View with id view_photo is accepted.
    target.mViewPhoto = Utils.findRequiredView(source, R.id.view_photo, "field 'mViewPhoto'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // A debouncing listener ignores a further tap until its re-enable is posted back, so a double
    // tap runs onClickBack once.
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
    ZTJSActivity target = this.target;
    // Target is cleared right after the check, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity must not use them after
    // unbind.
    target.mTvName = null;
    target.mTvSummary = null;
    target.mTvPerformance = null;
    target.mTvKey = null;
    target.mTvArea = null;
    target.mTvNotice = null;
    target.mTvIsNew = null;
    target.mTvCompany = null;
    target.mTvAddress = null;
    target.mTvPost = null;
    target.mTvMan = null;
    target.mTvManPhone = null;
    target.mTvEmail = null;
    target.mLlPhoto = null;
    target.mViewPhoto = null;

    // The button listeners capture target; removing them frees the activity from these views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
