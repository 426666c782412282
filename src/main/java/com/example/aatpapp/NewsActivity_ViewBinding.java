/*
 * Binds NewsActivity's views and clicks through ButterKnife. The constructor looks up two text
 * views, the like and collection image buttons and the news WebView in a root view, and stores
 * them in the activity's fields. It attaches debouncing click listeners to like, collection, back
 * and home that call the matching activity methods. unbind clears those fields and listeners once,
 * and throws if called again.
 */
package com.example.aatpapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View btnLikeView;

  private View btnCollectionView;

  private View btnBackView;

  private View btnHomeView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Binds against the decor view, so the activity's layout must already be set; onCreate calls
    // setContentView first for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // btn_like is both a field and a click target, so the view is fetched once, cast to
    // ImageButton for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'mBtnLike' and method 'onClickLike'");
    target.mBtnLike = Utils.castView(view, R.id.btn_like, "field 'mBtnLike'", ImageButton.class);
    btnLikeView = view;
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
    // A missing wv_news id, or a view of another type, stops binding with an exception naming
    // mWvNews.
    target.mWvNews = Utils.findRequiredViewAsType(source, R.id.wv_news, "field 'mWvNews'", WebView.class);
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
    // target is copied to a local first because this.target is cleared before the activity fields
    // are nulled.
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mBtnLike = null;
    target.mBtnCollection = null;
    target.mWvNews = null;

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
