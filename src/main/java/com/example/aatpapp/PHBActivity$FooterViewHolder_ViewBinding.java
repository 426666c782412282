/*
 * Binds the tv_loading TextView of a PHBActivity footer holder into mTvLoading and nulls it in
 * unbind. A second unbind throws.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PHBActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private PHBActivity.FooterViewHolder target;

  public PHBActivity$FooterViewHolder_ViewBinding(PHBActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    // Fails here if the row lacks tv_loading or if that view is not a TextView.
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    PHBActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
