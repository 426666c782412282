/*
 * Binds the footer holder's mTvLoading to the tv_loading TextView under the given footer view, and
 * unbind clears it again; a second unbind throws IllegalStateException.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyFollowActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private MyFollowActivity.FooterViewHolder target;

  public MyFollowActivity$FooterViewHolder_ViewBinding(MyFollowActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the footer has no tv_loading or it is not a TextView.
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFollowActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
