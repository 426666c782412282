/*
 * Binds the tv_loading TextView found under a given view into a
 * MyCollectionActivity.FooterViewHolder. unbind nulls that field again and throws if it is called
 * twice.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyCollectionActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private MyCollectionActivity.FooterViewHolder target;

  public MyCollectionActivity$FooterViewHolder_ViewBinding(MyCollectionActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    // MyCollectionActivity passes its inflated footer view here each time it updates the loading
    // text, so that view must contain tv_loading.
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoading = null;
  }
}
