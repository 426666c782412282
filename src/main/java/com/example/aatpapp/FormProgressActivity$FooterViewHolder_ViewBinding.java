/*
 * Binds the footer holder's single loading label from the view it is given, and clears that label
 * on unbind. A second unbind throws, because target is nulled on the first call.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FormProgressActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private FormProgressActivity.FooterViewHolder target;

  /**
   * Takes the root explicitly, since a holder has no window; FooterViewHolder's ButterKnife.bind
   * call creates this with the footer view.
   */
  public FormProgressActivity$FooterViewHolder_ViewBinding(FormProgressActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    FormProgressActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
