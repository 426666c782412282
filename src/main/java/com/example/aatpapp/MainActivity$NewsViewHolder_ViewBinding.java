/*
 * Binds one carousel page: the required img_news view is stored in the holder as mImgNews and also
 * kept here, and debounced clicks on it call the holder's onClickNews.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds NewsViewHolder.mImgNews from one carousel page and sends its clicks to onClickNews.
 */
public class MainActivity$NewsViewHolder_ViewBinding implements Unbinder {
  private MainActivity.NewsViewHolder target;

  private View imgNewsView;

  public MainActivity$NewsViewHolder_ViewBinding(final MainActivity.NewsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the id must exist in every page
    // layout.
    view = Utils.findRequiredView(source, R.id.img_news, "field 'mImgNews' and method 'onClickNews'");
    target.mImgNews = Utils.castView(view, R.id.img_news, "field 'mImgNews'", ImageView.class);
    imgNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNews();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity.NewsViewHolder target = this.target;
    // A repeated unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNews = null;

    imgNewsView.setOnClickListener(null);
    imgNewsView = null;
  }
}
