/*
 * Looks up the loading TextView inside a footer view and assigns it to the holder's field. unbind
 * clears that field and throws if it is called a second time.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MPJActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private MPJActivity.FooterViewHolder target;

  public MPJActivity$FooterViewHolder_ViewBinding(MPJActivity.FooterViewHolder target, View source) {
    this.target = target;

    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    MPJActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
