/*
 * Wires CommunicateActivity's views and its two button handlers when constructed, and tears both
 * down in unbind. The constructor looks up every view under one root view. Eight of them go
 * straight into the activity's fields. The two buttons are kept in this object's own fields,
 * because unbind must later detach their click listeners. The one-argument constructor uses the
 * window's decor view as that root, so it only works after the activity's content view has been
 * set.
 */
package com.example.aatpapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the eight detail views and the back and home clicks of CommunicateActivity.
 */
public class CommunicateActivity_ViewBinding implements Unbinder {
  private CommunicateActivity target;

  private View btnBackView;

  private View btnHomeView;

  /**
   * Delegates with the decor view as root; if setContentView has not run yet, the ids are not
   * found and the required lookups throw.
   */
  public CommunicateActivity_ViewBinding(CommunicateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunicateActivity_ViewBinding(final CommunicateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // ButterKnife's findRequiredView throws when the id is absent, and the quoted description
    // names the handler in that message; the view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so onClickBack is not run twice by a quick double press.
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
    // Nulling this.target before any other step makes a second unbind fail fast with
    // IllegalStateException.
    CommunicateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mWvContent = null;
    target.mTvMan = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvCompany = null;
    target.mTvAddress = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // button views would otherwise keep the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
