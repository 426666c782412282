/*
 * Fills the six text fields of a message-board row holder from a row view, and clears them again
 * on unbind. Each view is looked up by id and cast to TextView, so the row layout must contain all
 * six ids as TextViews. The holder's fields are package-visible, which lets this class assign them
 * directly.
 */
package com.example.aatpapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.aatpapp.R;

public class MessageBoardBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageBoardBaseAdapter.ViewHolder target;

    public MessageBoardBaseAdapter$ViewHolder_ViewBinding(MessageBoardBaseAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is not a TextView, so a
        // layout change surfaces here at bind time rather than as a null later.
        target.mTvToName = Utils.findRequiredViewAsType(source, R.id.tv_to_name, "field 'mTvToName'", TextView.class);
        target.mTvToTime = Utils.findRequiredViewAsType(source, R.id.tv_to_time, "field 'mTvToTime'", TextView.class);
        target.mTvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTvTo'", TextView.class);
        target.mTvFromName = Utils.findRequiredViewAsType(source, R.id.tv_from_name, "field 'mTvFromName'", TextView.class);
        target.mTvFromTime = Utils.findRequiredViewAsType(source, R.id.tv_from_time, "field 'mTvFromTime'", TextView.class);
        target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the field can be nulled first, making a second unbind throw
        // before any holder field is touched.
        MessageBoardBaseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToName = null;
        target.mTvToTime = null;
        target.mTvTo = null;
        target.mTvFromName = null;
        target.mTvFromTime = null;
        target.mTvFrom = null;
    }
}
