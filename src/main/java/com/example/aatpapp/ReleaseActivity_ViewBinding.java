/*
 * Attaches debounced click listeners to four views of the ReleaseActivity window, each forwarding
 * to one handler. It keeps those views so unbind can remove the listeners. No activity fields are
 * assigned. unbind works once: it clears target, detaches and drops each view, and throws
 * IllegalStateException if called again.
 */
package com.example.aatpapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReleaseActivity_ViewBinding implements Unbinder {
    public ReleaseActivity_ViewBinding(ReleaseActivity target) {
        // The decor view is the root, so the ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
        this.target = target;

        View view;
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
        // Bound only as a View because just a click listener is needed, so no type cast is
        // performed.
        view = Utils.findRequiredView(source, R.id.ll_communicate1, "method 'onClickCommunicate1'");
        llCommunicate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommunicate1();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_communicate2, "method 'onClickCommunicate2'");
        llCommunicate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommunicate2();
            }
        });
    }

    @Override
    public void unbind() {
        // There are no activity fields to clear, so nulling target only marks the binding as
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
        llCommunicate1View.setOnClickListener(null);
        llCommunicate1View = null;
        llCommunicate2View.setOnClickListener(null);
        llCommunicate2View = null;
    }

    private ReleaseActivity target;

    private View btnBackView;
    private View btnHomeView;
    private View llCommunicate1View;
    private View llCommunicate2View;
}
