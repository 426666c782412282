/*
 * Wires the views of an AchievementShowActivity to its fields and click methods, and undoes that
 * wiring on unbind. The constructor looks up the title text, the like and collection buttons and
 * the web view in a root view and stores them in the activity. It also sets debounced listeners
 * that call the activity's click methods. unbind clears those fields and listeners and may run
 * only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AchievementShowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AchievementShowActivity target;

  /**
   * Holds the like button so unbind can detach its listener; the next three fields do the same for
   * the collection, back and home buttons.
   */
  private View view2131230801;

  private View view2131230796;

  private View view2131230789;

  private View view2131230800;

  @UiThread
  public AchievementShowActivity_ViewBinding(AchievementShowActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementShowActivity_ViewBinding(final AchievementShowActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click method. The description string is what the
    // library reports if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'mBtnLike' and method 'onClickLike'");
    target.mBtnLike = Utils.castView(view, R.id.btn_like, "field 'mBtnLike'", ImageButton.class);
    view2131230801 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onClickLike once.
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
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    // The back and home buttons have no activity field, so these view fields are the only
    // reference unbind has to them.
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
  @CallSuper
  public void unbind() {
    AchievementShowActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnLike = null;
    target.mBtnCollection = null;
    target.mWvContent = null;

    // Removing each listener drops the anonymous class's reference to the activity.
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
