/*
 * Wires CompanyCardInfoActivity's layout into its photo, follow and text fields. It attaches
 * debounced click handlers for follow, back and home. For the follow text, one lookup serves as
 * both the field and the click target. unbind clears every field and removes each listener, and it
 * can run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyCardInfoActivity_ViewBinding implements Unbinder {
  private CompanyCardInfoActivity target;

  private View tvFollowView;

  private View btnBackView;

  private View btnHomeView;

  public CompanyCardInfoActivity_ViewBinding(CompanyCardInfoActivity target) {
    // Binds against the window decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCardInfoActivity_ViewBinding(final CompanyCardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    // The follow view is looked up once and then cast, so the same instance is both the field and
    // the click source; the cast fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClickFollow'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    tvFollowView = view;
    // Debouncing drops a second tap that arrives during the first dispatch, which keeps a double
    // tap from starting two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollow();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mTvBrief'", TextView.class);
    target.mTvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'mTvMan'", TextView.class);
    target.mTvManPhone = Utils.findRequiredViewAsType(source, R.id.tv_man_phone, "field 'mTvManPhone'", TextView.class);
    target.mTvManMobile = Utils.findRequiredViewAsType(source, R.id.tv_man_mobile, "field 'mTvManMobile'", TextView.class);
    target.mTvManFax = Utils.findRequiredViewAsType(source, R.id.tv_man_fax, "field 'mTvManFax'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    // Back and home are bound only for clicks, with no field kept on the activity.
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
    CompanyCardInfoActivity target = this.target;
    // Calling unbind after it has already run throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPhoto = null;
    target.mTvFollow = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvBrief = null;
    target.mTvMan = null;
    target.mTvManPhone = null;
    target.mTvManMobile = null;
    target.mTvManFax = null;
    target.mTvEmail = null;

    // Clicking these views after unbinding no longer reaches the activity.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
