/*
 * Binds the title bar, list, input row and text box of ChatActivity and sends clicks on the send
 * view to onSendClicked. unbind nulls those fields, removes the send listener and then drops its
 * own reference. A second unbind fails, because the first one clears target.
 */
package com.veldalin.sns.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.TitleBar;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * The send view has no field in the activity, so the binding keeps it in order to remove its
   * listener in unbind.
   */
  private View sendView;

  /**
   * Looks views up in the decor view, meaning the whole activity window.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View, since initView only changes its visibility.
    target.inputLayout = Utils.findRequiredView(source, R.id.input_layout, "field 'inputLayout'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    sendView = Utils.findRequiredView(source, R.id.send_tv, "method 'onSendClicked'");
    // The debouncing listener runs onSendClicked on the activity captured at bind time.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.inputLayout = null;
    target.editText = null;

    // The listener is removed from the view kept here, because the activity never held this view.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
