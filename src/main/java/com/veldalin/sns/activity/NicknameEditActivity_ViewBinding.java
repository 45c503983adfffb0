/*
 * Fills NicknameEditActivity's three view fields and forwards text changes in edit_text to the
 * activity's onTextChanged. The edit view and its watcher are stored so unbind can remove that
 * same watcher instance and then drop both references. Each lookup fails with an error naming the
 * field if the id is missing or has the wrong view type. An instance can be unbound only once.
 */
package com.veldalin.sns.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalin.sns.R;
import com.veldalin.sns.view.TitleBar;

public class NicknameEditActivity_ViewBinding implements Unbinder {
  private NicknameEditActivity target;

  /**
   * Kept only so unbind can detach the listener it attached here.
   */
  private View editTextView;
  private TextWatcher editTextWatcher;

  public NicknameEditActivity_ViewBinding(NicknameEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NicknameEditActivity_ViewBinding(final NicknameEditActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    // The error text names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'edtNickName' and method 'onTextChanged'");
    target.edtNickName = Utils.castView(view, R.id.edit_text, "field 'edtNickName'", EditText.class);
    editTextView = view;
    // Only onTextChanged forwards to the target, matching the TEXT_CHANGED callback; the other two
    // callbacks do nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.input_num_tv, "field 'tvInputNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NicknameEditActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtNickName = null;
    target.tvInputNum = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    // Dropping the watcher also drops its hold on the activity, which the anonymous class
    // captures.
    editTextWatcher = null;
    editTextView = null;
  }
}
