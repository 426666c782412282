/*
 * Binds a PHBActivity to its layout. The constructor looks up each required view by id and stores
 * the typed ones in the activity's fields. It attaches debounced click listeners and one list
 * item-click listener, each forwarding to a handler method on the activity, and copies two string
 * resources into the activity. unbind() reverses this once: it nulls the activity's view fields,
 * detaches all five listeners and drops its own view references. A second call throws
 * IllegalStateException.
 */
package com.example.aatpapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PHBActivity_ViewBinding implements Unbinder {
    public PHBActivity_ViewBinding(PHBActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window. The content view must already be set, or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PHBActivity_ViewBinding(final PHBActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the exception message if the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.btn_like, "field 'mBtnLike' and method 'onClickLike'");
        target.mBtnLike = Utils.castView(view, R.id.btn_like, "field 'mBtnLike'", Button.class);
        // Kept apart from target.mBtnLike so unbind can still reach the view after the activity's
        // field is nulled.
        btnLikeView = view;
        // The debouncing listener lets a burst of taps dispatch the handler once rather than
        // repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLike();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collection, "field 'mBtnCollection' and method 'onClickCollection'");
        target.mBtnCollection = Utils.castView(view, R.id.btn_collection, "field 'mBtnCollection'", Button.class);
        btnCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCollection();
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_phb, "field 'mLvPhb' and method 'onItemClickPHB'");
        target.mLvPhb = Utils.castView(view, R.id.lv_phb, "field 'mLvPhb'", ListView.class);
        lvPhbView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the row position is forwarded; the row view and the row id are dropped.
                target.onItemClickPHB(p2);
            }
        });
        // No listener is attached here, so no view reference is kept for unbind.
        target.mSrPhb = Utils.findRequiredViewAsType(source, R.id.sr_phb, "field 'mSrPhb'", SwipeRefreshLayout.class);
        // btn_back is bound only for its click handler; the activity gets no field for it.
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

        Context context = source.getContext();
        Resources res = context.getResources();
        // The strings are resolved once from the source view's context at bind time.
        target.loading0 = res.getString(R.string.loading0);
        target.loading1 = res.getString(R.string.loading1);
    }

    @Override
    public void unbind() {
        PHBActivity target = this.target;
        // This guard makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnLike = null;
        target.mBtnCollection = null;
        target.mLvPhb = null;
        target.mSrPhb = null;

        btnLikeView.setOnClickListener(null);
        btnLikeView = null;
        btnCollectionView.setOnClickListener(null);
        btnCollectionView = null;
        ((AdapterView<?>) lvPhbView).setOnItemClickListener(null);
        lvPhbView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnHomeView.setOnClickListener(null);
        btnHomeView = null;
    }

    private PHBActivity target;

    private View btnLikeView;
    private View btnCollectionView;
    private View lvPhbView;
    private View btnBackView;
    private View btnHomeView;
}
