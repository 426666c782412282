/*
 * Connects six required buttons in the activity's layout to its click handlers, and removes that
 * wiring on unbind. The constructor finds each button by id, keeps it in a field, and attaches a
 * listener that calls one handler method on the activity. unbind is meant to run once: it clears
 * target first, so a second call throws. It then detaches every listener and drops every stored
 * view.
 */
package com.example.aatpapp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZZJActivity_ViewBinding implements Unbinder {
    private ZZJActivity target;

    private View view7f080045;
    private View view7f080050;
    private View view7f08006b;
    private View view7f08006c;
    private View view7f08006d;
    private View view7f08006e;

    public ZZJActivity_ViewBinding(ZZJActivity target) {
        // The one-argument form uses the window's decor view as the search root, so all six ids
        // must already be in the activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it; they keep calling that captured
     * activity even after the field is nulled, which is why unbind must also remove each listener.
     */
    public ZZJActivity_ViewBinding(final ZZJActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string is used
        // only to name the missing binding in that error.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view7f080045 = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap runs
        // onClickBack once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickHome'");
        view7f080050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zzj1, "method 'onClickZZJ1'");
        view7f08006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickZZJ1();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zzj2, "method 'onClickZZJ2'");
        view7f08006c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickZZJ2();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zzj3, "method 'onClickZZJ3'");
        view7f08006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickZZJ3();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zzj4, "method 'onClickZZJ4'");
        view7f08006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickZZJ4();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before touching the views makes a repeated unbind fail here instead of
        // calling setOnClickListener on already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener breaks the view's reference to the activity held inside the
        // anonymous class, not just this binding's reference.
        view7f080045.setOnClickListener(null);
        view7f080045 = null;
        view7f080050.setOnClickListener(null);
        view7f080050 = null;
        view7f08006b.setOnClickListener(null);
        view7f08006b = null;
        view7f08006c.setOnClickListener(null);
        view7f08006c = null;
        view7f08006d.setOnClickListener(null);
        view7f08006d = null;
        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
    }
}
