/*
 * Connects MessageBoardListActivity to its layout. The constructor finds the list and swipe layout
 * under a root view, stores them in the activity's fields, and attaches listeners that forward to
 * onItemClick, onClickBack and onClickHome. The view7f0800ee, view7f080045 and view7f080050 fields
 * keep the views that received listeners so that unbind can detach them. After that, unbind nulls
 * the activity's fields, and it may run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageBoardListActivity_ViewBinding implements Unbinder {
  private MessageBoardListActivity target;

  private View view7f0800ee;

  private View view7f080045;

  private View view7f080050;

  public MessageBoardListActivity_ViewBinding(MessageBoardListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoardListActivity_ViewBinding(final MessageBoardListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source. The description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.lv_message_board_list, "field 'mLvMessageBoardList' and method 'onItemClick'");
    target.mLvMessageBoardList = Utils.castView(view, R.id.lv_message_board_list, "field 'mLvMessageBoardList'", ListView.class);
    view7f0800ee = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent, row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.mSrMessageBoardList = Utils.findRequiredViewAsType(source, R.id.sr_message_board_list, "field 'mSrMessageBoardList'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view7f080045 = view;
    // The debouncing listener ignores a click that follows another one too closely, so rapid taps
    // do not call the handler twice.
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
  }

  @Override
  public void unbind() {
    MessageBoardListActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvMessageBoardList = null;
    target.mSrMessageBoardList = null;

    ((AdapterView<?>) view7f0800ee).setOnItemClickListener(null);
    view7f0800ee = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
  }
}
