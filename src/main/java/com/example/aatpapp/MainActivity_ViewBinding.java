/*
 * Wires MainActivity's views and click handlers from its layout and releases them again. The
 * constructor looks up each view by id under a root view, stores nine of them straight into fields
 * of the activity, and attaches a click listener to eighteen more that calls the matching activity
 * method. Those eighteen views are kept in this object's own fields so that unbind() can later
 * detach their listeners. unbind() may be called once only, after which the activity's bound
 * fields and this object's view references are all null.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); its being null is what marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener; the fields are not
   * used for anything else.
   */
  private View viewUser;
  private View viewMessage;
  private View viewZcg;
  private View viewZxm;
  private View viewZxq;
  private View viewZscq;
  private View viewSjtb;
  private View viewYwcx;
  private View viewZjfw;
  private View viewGxdz;
  private View viewNkzt;
  private View viewZdzt;
  private View viewMpj;
  private View viewPhb;
  private View viewXwzc;
  private View viewCgzs;
  private View viewRelease;
  private View viewMessageBoard;

  /**
   * Uses the window's decor view as the search root, so every id is found anywhere in the
   * activity's window; the activity must already have its content view set or the lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The "AsType" lookup throws an IllegalStateException naming the given description if the id
    // is absent from the layout, or if the view found is not the requested class; the description
    // strings exist only for that message.
    target.mTvRemindSum = Utils.findRequiredViewAsType(source, R.id.tv_remind_sum, "field 'mTvRemindSum'", TextView.class);
    target.mLlNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'mLlNews'", LinearLayout.class);
    target.mTvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'mTvNews'", TextView.class);
    // The six dot views are bound as plain View, so no cast or type check is made for them.
    target.mDot1 = Utils.findRequiredView(source, R.id.dot1, "field 'mDot1'");
    target.mDot2 = Utils.findRequiredView(source, R.id.dot2, "field 'mDot2'");
    target.mDot3 = Utils.findRequiredView(source, R.id.dot3, "field 'mDot3'");
    target.mDot4 = Utils.findRequiredView(source, R.id.dot4, "field 'mDot4'");
    target.mDot5 = Utils.findRequiredView(source, R.id.dot5, "field 'mDot5'");
    target.mDot6 = Utils.findRequiredView(source, R.id.dot6, "field 'mDot6'");
    // One local is reused for every clickable view: each block looks it up, stores it in its own
    // field, then attaches the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_user, "method 'onClickUser'");
    viewUser = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a fast double tap runs the handler once; the clicked view p0 is ignored and the captured
    // final target is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClickMessage'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    // The remaining blocks repeat the same find, store and attach pattern; each id is matched to
    // exactly one handler, so renaming a handler in MainActivity means changing it here as well.
    view = Utils.findRequiredView(source, R.id.ll_zcg, "method 'onClickZCG'");
    viewZcg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZCG();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxm, "method 'onClickZXM'");
    viewZxm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZXM();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxq, "method 'onClickZXQ'");
    viewZxq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZXQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zscq, "method 'onClickZSCQ'");
    viewZscq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZSCQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sjtb, "method 'onClickSJTB'");
    viewSjtb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSJTB();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywcx, "method 'onClickYWCX'");
    viewYwcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYWCX();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zjfw, "method 'onClickZJFW'");
    viewZjfw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZJFW();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gxdz, "method 'onClickGXDZ'");
    viewGxdz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGXDZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nkzt, "method 'onClickNKZT'");
    viewNkzt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNKZT();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdzt, "method 'onClickZDZT'");
    viewZdzt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZDZT();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mpj, "method 'onClickMPJ'");
    viewMpj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMPJ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phb, "method 'onClickPHB'");
    viewPhb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPHB();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xwzc, "method 'onClickXWZC'");
    viewXwzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXWZC();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cgzs, "method 'onClickCGZS'");
    viewCgzs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCGZS();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "method 'onClickRelease'");
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRelease();
      }
    });
    // This is the last binding; adding a new clickable view takes a new field, a block like this
    // one, and a matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.ll_message_board, "method 'onClickMessageBoard'");
    viewMessageBoard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessageBoard();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the rest of the teardown runs.
    MainActivity target = this.target;
    // A second call finds target already null and fails, so unbind() is strictly one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views in the bound layout.
    target.mTvRemindSum = null;
    target.mLlNews = null;
    target.mTvNews = null;
    target.mDot1 = null;
    target.mDot2 = null;
    target.mDot3 = null;
    target.mDot4 = null;
    target.mDot5 = null;
    target.mDot6 = null;

    // Each anonymous listener captures the activity, so removing it breaks the
    // view-to-listener-to-activity chain before this object's own reference to the view is
    // dropped.
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewZcg.setOnClickListener(null);
    viewZcg = null;
    viewZxm.setOnClickListener(null);
    viewZxm = null;
    viewZxq.setOnClickListener(null);
    viewZxq = null;
    viewZscq.setOnClickListener(null);
    viewZscq = null;
    viewSjtb.setOnClickListener(null);
    viewSjtb = null;
    viewYwcx.setOnClickListener(null);
    viewYwcx = null;
    viewZjfw.setOnClickListener(null);
    viewZjfw = null;
    viewGxdz.setOnClickListener(null);
    viewGxdz = null;
    viewNkzt.setOnClickListener(null);
    viewNkzt = null;
    viewZdzt.setOnClickListener(null);
    viewZdzt = null;
    viewMpj.setOnClickListener(null);
    viewMpj = null;
    viewPhb.setOnClickListener(null);
    viewPhb = null;
    viewXwzc.setOnClickListener(null);
    viewXwzc = null;
    viewCgzs.setOnClickListener(null);
    viewCgzs = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
    viewMessageBoard.setOnClickListener(null);
    viewMessageBoard = null;
  }
}
