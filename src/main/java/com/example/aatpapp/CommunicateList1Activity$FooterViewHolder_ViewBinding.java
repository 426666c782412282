/*
 * Fills and clears the one loading TextView of CommunicateList1Activity.FooterViewHolder. The
 * constructor finds tv_loading inside the given footer view and stores it in mTvLoading, and
 * unbind sets that field back to null.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CommunicateList1Activity$FooterViewHolder_ViewBinding implements Unbinder {
  private CommunicateList1Activity.FooterViewHolder target;

  public CommunicateList1Activity$FooterViewHolder_ViewBinding(
      CommunicateList1Activity.FooterViewHolder target, View source) {
    this.target = target;

    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunicateList1Activity.FooterViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
