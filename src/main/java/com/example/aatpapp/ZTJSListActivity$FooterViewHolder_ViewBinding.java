/*
 * Sets and clears the loading TextView of a FooterViewHolder. The constructor finds tv_loading
 * inside the given footer view as a TextView, and unbind nulls that field once, throwing on a
 * second call.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZTJSListActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private ZTJSListActivity.FooterViewHolder target;

  public ZTJSListActivity$FooterViewHolder_ViewBinding(ZTJSListActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    ZTJSListActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
