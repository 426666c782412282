/*
 * Connects AchieveActivity's annotated fields and click methods to its layout. The constructor
 * looks up each required view under a source view, stores it in the activity's field and attaches
 * a listener that forwards clicks to the matching handler. unbind reverses all of this exactly
 * once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AchieveActivity_ViewBinding implements Unbinder {
  private AchieveActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners later.
   */
  private View likeView;

  private View collectionView;

  private View backView;

  private View homeView;

  @UiThread
  public AchieveActivity_ViewBinding(AchieveActivity target) {
    // The decor view is the root of the activity's window, so the lookups see everything inflated
    // by setContentView. The binding must therefore be created after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchieveActivity_ViewBinding(final AchieveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // btn_like is both a field and a click target, so it is found once, cast into mBtnLike and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'mBtnLike' and method 'onClickLike'");
    target.mBtnLike = Utils.castView(view, R.id.btn_like, "field 'mBtnLike'", ImageButton.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'mBtnCollection' and method 'onClickCollection'");
    target.mBtnCollection = Utils.castView(view, R.id.btn_collection, "field 'mBtnCollection'", ImageButton.class);
    collectionView = view;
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
    // Back and home have no field; they are looked up only so that a click listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    AchieveActivity target = this.target;
    // A second call throws. Clearing target straight after the check makes that hold on every
    // later call.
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

    // Removing the listeners drops the anonymous instances, which keep a reference to the
    // activity.
    likeView.setOnClickListener(null);
    likeView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
