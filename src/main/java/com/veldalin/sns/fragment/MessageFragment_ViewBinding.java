/*
 * Connects MessageFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and installs click listeners that forward to the
 * fragment; unbind undoes both. Five text views share one handler, onViewClicked, which receives
 * the clicked view, while the banner close icon calls hideBanner. The binding is built after the
 * layout exists and can be unbound only once, because a second unbind throws.
 */
package com.veldalin.sns.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.youth.banner.Banner;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MessageFragment target;

  /**
   * Each clickable view is kept here, apart from the fragment's fields, so that unbind can still
   * remove its listener after the fragment's references have been cleared.
   */
  private View tvClearView;

  private View btnSystemMsgView;

  private View btnCommentMsgView;

  private View btnCallRecordView;

  private View btnSayHiView;

  private View bannerCloseView;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted description names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView fails with an exception naming the field and method from this description
    // if the id is not in the layout, so a removed or renamed view shows up at bind time rather
    // than later as a null.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the single onViewClicked can tell the five buttons
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_system_msg, "field 'btnSystemMsg' and method 'onViewClicked'");
    target.btnSystemMsg = Utils.castView(view, R.id.btn_system_msg, "field 'btnSystemMsg'", TextView.class);
    btnSystemMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment_msg, "field 'btnCommentMsg' and method 'onViewClicked'");
    target.btnCommentMsg = Utils.castView(view, R.id.btn_comment_msg, "field 'btnCommentMsg'", TextView.class);
    btnCommentMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_record, "field 'btnCallRecord' and method 'onViewClicked'");
    target.btnCallRecord = Utils.castView(view, R.id.btn_call_record, "field 'btnCallRecord'", TextView.class);
    btnCallRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_say_hi, "field 'btnSayHi' and method 'onViewClicked'");
    target.btnSayHi = Utils.castView(view, R.id.btn_say_hi, "field 'btnSayHi'", TextView.class);
    btnSayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'rlBanner'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    // The close icon is bound only for its click, and the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.banner_close_iv, "method 'hideBanner'");
    bannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBanner();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Bindings can be cleared only once; a second call throws instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClear = null;
    target.btnSystemMsg = null;
    target.btnCommentMsg = null;
    target.btnCallRecord = null;
    target.btnSayHi = null;
    target.rlBanner = null;
    target.banner = null;
    target.mConversationLayout = null;

    // Removing each listener breaks the link from the view back to the fragment that its anonymous
    // listener captured.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    btnSystemMsgView.setOnClickListener(null);
    btnSystemMsgView = null;
    btnCommentMsgView.setOnClickListener(null);
    btnCommentMsgView = null;
    btnCallRecordView.setOnClickListener(null);
    btnCallRecordView = null;
    btnSayHiView.setOnClickListener(null);
    btnSayHiView = null;
    bannerCloseView.setOnClickListener(null);
    bannerCloseView = null;
  }
}
