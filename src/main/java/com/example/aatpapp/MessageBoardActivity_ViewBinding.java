/*
 * Connects MessageBoardActivity's refresh layout, message list and input box to views found under
 * the source view. It routes debounced back, home and send clicks to the activity. unbind undoes
 * all of this and may run only once.
 */
package com.example.aatpapp;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the refresh layout, the message list, the input box and the back, home and send clicks of
 * MessageBoardActivity.
 */
public class MessageBoardActivity_ViewBinding implements Unbinder {
  private MessageBoardActivity target;

  private View btnBackView;

  private View btnHomeView;

  private View btnSendView;

  public MessageBoardActivity_ViewBinding(MessageBoardActivity target) {
    // Looking up from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoardActivity_ViewBinding(final MessageBoardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong widget type throws here.
    target.mSrMessageBoard = Utils.findRequiredViewAsType(source, R.id.sr_message_board, "field 'mSrMessageBoard'", SwipeRefreshLayout.class);
    target.mLvMessageBoard = Utils.findRequiredViewAsType(source, R.id.lv_message_board, "field 'mLvMessageBoard'", ListView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
    btnSendView = view;
    // The debouncing listener lets only the first of several rapid taps through, so fast taps on
    // send call onClickSend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    MessageBoardActivity target = this.target;
    // target is nulled right after this check, which makes a second call throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrMessageBoard = null;
    target.mLvMessageBoard = null;
    target.mEtContent = null;

    // Detaching the listeners lets the button views stop referencing the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
