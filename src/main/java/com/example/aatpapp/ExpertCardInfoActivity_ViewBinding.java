/*
 * Binds ExpertCardInfoActivity's photo and text views and routes three clicks to its handlers,
 * then undoes both in unbind. The view with id tv_follow serves two roles. It is looked up once,
 * cast into mTvFollow, and also kept here so that its listener can be removed later. The back and
 * home buttons are kept only for that removal. Each instance is meant for one bind followed by one
 * unbind.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExpertCardInfoActivity_ViewBinding implements Unbinder {
  private ExpertCardInfoActivity target;

  private View tvFollowView;

  private View btnBackView;

  private View btnHomeView;

  /**
   * Uses the decor view as root; it must come after setContentView, since every lookup here is
   * required and throws when missing.
   */
  public ExpertCardInfoActivity_ViewBinding(ExpertCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertCardInfoActivity_ViewBinding(final ExpertCardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'mTvPost'", TextView.class);
    target.mTvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'mTvField'", TextView.class);
    target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'mTvMajor'", TextView.class);
    target.mTvTechnicalTitles = Utils.findRequiredViewAsType(source, R.id.tv_technical_titles, "field 'mTvTechnicalTitles'", TextView.class);
    target.mTvWorkUnit = Utils.findRequiredViewAsType(source, R.id.tv_work_unit, "field 'mTvWorkUnit'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    // The view is fetched untyped first because both the field and the listener need it; castView
    // then checks that it is a TextView and throws, naming mTvFollow, if it is not.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClickFollow'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    tvFollowView = view;
    // The debounced listener calls onClickFollow once per handled click and ignores repeats that
    // arrive before that click finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow();
      }
    });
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
    // The first call nulls target, so any later call throws IllegalStateException.
    ExpertCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPhoto = null;
    target.mTvName = null;
    target.mTvEmail = null;
    target.mTvPost = null;
    target.mTvField = null;
    target.mTvMajor = null;
    target.mTvTechnicalTitles = null;
    target.mTvWorkUnit = null;
    target.mTvPhone = null;
    target.mTvMobile = null;
    target.mTvFollow = null;

    // All three listeners are cleared, since each captures target; tv_follow is also nulled as a
    // field above, so it is released on both paths.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
