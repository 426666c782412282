/*
 * Connects MyExpertCardInfoActivity to its layout. The constructor finds each required view under
 * source, stores it in the activity's fields, and attaches debounced click handlers for the photo,
 * back and OK buttons. The three view fields keep the clicked views so unbind can detach their
 * listeners later. unbind nulls the activity's view fields and these views, and a second call
 * throws IllegalStateException.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyExpertCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private MyExpertCardInfoActivity target;

  /**
   * Kept only so unbind can remove the photo button's click listener.
   */
  private View view7f08005b;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view7f080045;

  /**
   * Kept only so unbind can remove the OK button's click listener.
   */
  private View view7f080042;

  public MyExpertCardInfoActivity_ViewBinding(MyExpertCardInfoActivity target) {
    // Searches from the window's decor view, so lookups cover the activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MyExpertCardInfoActivity_ViewBinding(final MyExpertCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // is used in that error message.
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'mBtnPhoto' and method 'onClickPhoto'");
    // castView checks that the found view is an ImageButton before it is stored on the activity.
    target.mBtnPhoto = Utils.castView(view, R.id.btn_photo, "field 'mBtnPhoto'", ImageButton.class);
    view7f08005b = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onClickPhoto twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    // Each lookup both finds and type-checks its view, so a missing view or a wrong type fails
    // here, during binding, rather than later in the activity.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'mEtPost'", EditText.class);
    target.mLlField = Utils.findRequiredViewAsType(source, R.id.ll_field, "field 'mLlField'", LinearLayout.class);
    target.mEtMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'mEtMajor'", EditText.class);
    target.mEtTechnicalTitles = Utils.findRequiredViewAsType(source, R.id.et_technical_titles, "field 'mEtTechnicalTitles'", EditText.class);
    target.mEtWorkUnit = Utils.findRequiredViewAsType(source, R.id.et_work_unit, "field 'mEtWorkUnit'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mSpIsShow = Utils.findRequiredViewAsType(source, R.id.sp_is_show, "field 'mSpIsShow'", Spinner.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // The back button is wired only to a method, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_OK, "method 'onClickOK'");
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  @Override
  public void unbind() {
    MyExpertCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be collected once the activity no longer holds
    // them.
    target.mBtnPhoto = null;
    target.mEtName = null;
    target.mEtEmail = null;
    target.mEtPost = null;
    target.mLlField = null;
    target.mEtMajor = null;
    target.mEtTechnicalTitles = null;
    target.mEtWorkUnit = null;
    target.mEtPhone = null;
    target.mEtMobile = null;
    target.mSpIsShow = null;
    target.mTvState = null;

    // Listeners are detached because each anonymous listener holds a reference to target.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
  }
}
