/*
 * Fills the footer holder's mTvLoading from the given footer view and clears it on unbind. A
 * second unbind throws IllegalStateException. There is no single-argument form, because a holder
 * has no window of its own.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZDPZListActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private ZDPZListActivity.FooterViewHolder target;

  public ZDPZListActivity$FooterViewHolder_ViewBinding(ZDPZListActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    ZDPZListActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
