/*
 * Assigns ImageZoomActivity's image view and routes its back and home button clicks, then reverses
 * this in unbind. The image view goes straight into the activity. The buttons stay referenced here
 * only so their listeners can be removed later.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and click handlers of ImageZoomActivity and clears them again in unbind; one
 * instance serves exactly one bind/unbind cycle.
 */
public class ImageZoomActivity_ViewBinding implements Unbinder {
  private ImageZoomActivity target;

  private View btnBackView;

  private View btnHomeView;

  /**
   * Uses the decor view as root, which is valid only after setContentView.
   */
  public ImageZoomActivity_ViewBinding(ImageZoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageZoomActivity_ViewBinding(final ImageZoomActivity target, View source) {
    this.target = target;

    View view;
    target.mIvZoom = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'mIvZoom'", ImageView.class);
    // findRequiredView throws when the id is missing; the debouncing wrapper drops a repeat click
    // arriving before the previous one was handled.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
  }

  @Override
  public void unbind() {
    ImageZoomActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvZoom = null;

    // The listeners capture target, so they are detached before the buttons are released.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
