/*
 * Connects the four buttons in the settings layout to the activity's click methods, and undoes
 * that in unbind. The constructor looks up each view by id under the given root, keeps it in a
 * field and gives it a debouncing listener that calls the matching target method. unbind clears
 * the target, removes every listener and drops the view references. It can succeed only once,
 * because a second call throws IllegalStateException.
 */
package com.example.aatpapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingCenterActivity_ViewBinding implements Unbinder {
  private SettingCenterActivity target;

  private View btnBackView;
  private View btnHomeView;
  private View btnUserInfoView;
  private View btnPasswordView;

  public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
    // With no root given, the activity window's decor view is used, so the ids are searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingCenterActivity_ViewBinding(final SettingCenterActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id; the text names the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards to the activity.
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
    view = Utils.findRequiredView(source, R.id.btn_user_info, "method 'onClickUserInfo'");
    btnUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password, "method 'onClickPassword'");
    btnPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnUserInfoView.setOnClickListener(null);
    btnUserInfoView = null;
    btnPasswordView.setOnClickListener(null);
    btnPasswordView = null;
  }
}
