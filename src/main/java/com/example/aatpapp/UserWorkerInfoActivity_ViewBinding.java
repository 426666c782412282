/*
 * Binds three text views and the back and edit handlers of UserWorkerInfoActivity, and undoes them
 * in unbind. The button views are held only so their listeners can be removed, and a null target
 * shows that unbind has already run.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserWorkerInfoActivity_ViewBinding implements Unbinder {
  private UserWorkerInfoActivity target;

  private View btnBackView;

  private View llEditView;

  public UserWorkerInfoActivity_ViewBinding(UserWorkerInfoActivity target) {
    // The decor view covers the whole window, so binding has to come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserWorkerInfoActivity_ViewBinding(final UserWorkerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClickEdit'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override
  public void unbind() {
    UserWorkerInfoActivity target = this.target;
    // A repeated unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvUsername = null;
    target.mTvEmail = null;

    // Clearing the listeners lets go of the activity they capture.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
