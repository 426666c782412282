/*
 * Wires the views of an AddCommunicate1Activity. The photo button, the field-code spinner and the
 * text fields for title, keywords, content and contact details are looked up in a root view and
 * stored in the activity. Debounced click listeners on the photo, back, home and add buttons call
 * the matching activity methods. unbind clears all of this and may run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCommunicate1Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private AddCommunicate1Activity target;

  /**
   * Holds the photo button so unbind can detach its listener; the next three fields hold the back,
   * home and add buttons for the same reason.
   */
  private View view2131230811;

  private View view2131230789;

  private View view2131230800;

  private View view2131230787;

  @UiThread
  public AddCommunicate1Activity_ViewBinding(AddCommunicate1Activity target) {
    // Defaults the root to the window's decor view, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommunicate1Activity_ViewBinding(final AddCommunicate1Activity target, View source) {
    this.target = target;

    View view;
    // One lookup gives both the mBtnPhoto field and the onClickPhoto listener. The description
    // string is what the library reports if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'mBtnPhoto' and method 'onClickPhoto'");
    target.mBtnPhoto = Utils.castView(view, R.id.btn_photo, "field 'mBtnPhoto'", ImageButton.class);
    view2131230811 = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap opens the image picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    // Plain fields are looked up and cast in one step. They get no listener, so they need no view
    // field here.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mSpFieldCode = Utils.findRequiredViewAsType(source, R.id.sp_field_code, "field 'mSpFieldCode'", Spinner.class);
    target.mEtKeyWord1 = Utils.findRequiredViewAsType(source, R.id.et_key_word1, "field 'mEtKeyWord1'", EditText.class);
    target.mEtKeyWord2 = Utils.findRequiredViewAsType(source, R.id.et_key_word2, "field 'mEtKeyWord2'", EditText.class);
    target.mEtKeyWord3 = Utils.findRequiredViewAsType(source, R.id.et_key_word3, "field 'mEtKeyWord3'", EditText.class);
    target.mEtKeyWord4 = Utils.findRequiredViewAsType(source, R.id.et_key_word4, "field 'mEtKeyWord4'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtMan = Utils.findRequiredViewAsType(source, R.id.et_man, "field 'mEtMan'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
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
    // The add button has no activity field; the activity reaches it through findViewById to switch
    // it on and off.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickAdd'");
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommunicate1Activity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.mBtnPhoto = null;
    target.mEtTitle = null;
    target.mSpFieldCode = null;
    target.mEtKeyWord1 = null;
    target.mEtKeyWord2 = null;
    target.mEtKeyWord3 = null;
    target.mEtKeyWord4 = null;
    target.mEtContent = null;
    target.mEtMan = null;
    target.mEtPhone = null;
    target.mEtEmail = null;
    target.mEtCompany = null;
    target.mEtAddress = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
