/*
 * Fills a MyBaseAdapter.ViewHolder's image and title fields from one inflated row, and nulls them
 * in unbind. There are no click listeners and no decor-view constructor, so the caller always
 * passes the row view in.
 */
package com.example.aatpapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.aatpapp.R;

public class MyBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyBaseAdapter.ViewHolder target;

    public MyBaseAdapter$ViewHolder_ViewBinding(MyBaseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws at bind time if the row layout lacks either id or the view has the wrong type.
        target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MyBaseAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPhoto = null;
        target.mTvTitle = null;
    }
}
