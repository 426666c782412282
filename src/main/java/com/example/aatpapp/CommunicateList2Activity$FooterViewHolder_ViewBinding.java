/*
 * Fills and clears the one loading TextView of CommunicateList2Activity.FooterViewHolder. The
 * constructor finds tv_loading inside the footer view, and unbind nulls mTvLoading, throwing
 * IllegalStateException if it was already called.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommunicateList2Activity$FooterViewHolder_ViewBinding implements Unbinder {
  private CommunicateList2Activity.FooterViewHolder target;

  public CommunicateList2Activity$FooterViewHolder_ViewBinding(
      CommunicateList2Activity.FooterViewHolder target, View source) {
    this.target = target;

    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunicateList2Activity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
