/*
 * Binds FormProgressActivity's list and swipe layout, its two string fields, and its back and home
 * clicks. Views are found under the root view. The strings are read from the root's Context
 * resources once, at bind time. unbind clears the two views and the button listeners but leaves
 * the strings, which hold no view.
 */
package com.example.aatpapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormProgressActivity_ViewBinding implements Unbinder {
  private FormProgressActivity target;

  private View btnBackView;

  private View btnHomeView;

  /**
   * The decor view holds the layout only after setContentView, so binding earlier makes the
   * required lookups throw.
   */
  public FormProgressActivity_ViewBinding(FormProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FormProgressActivity_ViewBinding(final FormProgressActivity target, View source) {
    this.target = target;

    View view;
    target.mLvFormProgress = Utils.findRequiredViewAsType(source, R.id.lv_form_progress, "field 'mLvFormProgress'", ListView.class);
    target.mSrFormProgress = Utils.findRequiredViewAsType(source, R.id.sr_form_progress, "field 'mSrFormProgress'", SwipeRefreshLayout.class);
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

    // Uses the root view's context; with the one-argument constructor that is the activity's own.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading0 = res.getString(R.string.loading0);
    target.loading1 = res.getString(R.string.loading1);
  }

  @Override
  public void unbind() {
    FormProgressActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvFormProgress = null;
    target.mSrFormProgress = null;

    // The listeners capture target, so they are detached before the references are dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
