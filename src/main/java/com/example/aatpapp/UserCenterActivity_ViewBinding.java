/*
 * Connects UserCenterActivity to its layout. The photo view and the two text views are assigned to
 * its fields, and eight buttons are each wired to one click method through a debouncing listener
 * that drops rapid repeat taps. Each button view is kept in its own field so unbind can remove its
 * listener, and unbind also nulls the three view fields in the activity. Binding must happen after
 * the layout is set, because every lookup is required.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private UserCenterActivity target;

  private View btnBackView;

  private View btnHomeView;

  private View btnMyCollectionView;

  private View btnMyFollowView;

  private View btnMyReleaseView;

  private View btnMyCardView;

  private View btnSettingCenterView;

  private View btnLogoutView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUserTypeName = Utils.findRequiredViewAsType(source, R.id.tv_user_type_name, "field 'mTvUserTypeName'", TextView.class);
    // The local view is reused for each button: it is looked up, stored in that button's field,
    // then given its listener before the next lookup replaces it.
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
    view = Utils.findRequiredView(source, R.id.btn_my_collection, "method 'onClickMyCollection'");
    btnMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_follow, "method 'onClickMyFollow'");
    btnMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyFollow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_release, "method 'onClickMyRelease'");
    btnMyReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyRelease();
      }
    });
    // onClickMyCard decides from the stored user type which screen to open or whether to warn.
    view = Utils.findRequiredView(source, R.id.btn_my_card, "method 'onClickMyCard'");
    btnMyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_center, "method 'onClickSettingCenter'");
    btnSettingCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingCenter();
      }
    });
    // The listener only calls onClickLogout; the preference change and finish happen there.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClickLogout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPhoto = null;
    target.mTvName = null;
    target.mTvUserTypeName = null;

    // Detaching each listener releases an anonymous listener that holds the final target
    // reference.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnMyCollectionView.setOnClickListener(null);
    btnMyCollectionView = null;
    btnMyFollowView.setOnClickListener(null);
    btnMyFollowView = null;
    btnMyReleaseView.setOnClickListener(null);
    btnMyReleaseView = null;
    btnMyCardView.setOnClickListener(null);
    btnMyCardView = null;
    btnSettingCenterView.setOnClickListener(null);
    btnSettingCenterView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
