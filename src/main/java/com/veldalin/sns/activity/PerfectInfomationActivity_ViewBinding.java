/*
 * Fills PerfectInfomationActivity's view fields and wires its listeners. Text changes in the
 * nickname field go to onTextChanged, a debounced click on confirm goes to commitInfo, and checked
 * changes on both radio buttons go to onGenderSelectChanged. Every view that gets a listener is
 * kept in a field, so unbind can detach exactly what was attached and drop the anonymous listeners
 * that capture the activity. Each lookup fails with an error naming the field or method if the id
 * is missing or has the wrong view type.
 */
package com.veldalin.sns.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

public class PerfectInfomationActivity_ViewBinding implements Unbinder {
  private PerfectInfomationActivity target;

  /**
   * These five fields exist only for unbind: they are the views that received listeners, plus the
   * watcher instance that must be removed.
   */
  private View nicknameEditView;
  private TextWatcher nicknameEditWatcher;
  private View confirmView;
  private View maleRadioView;
  private View femaleRadioView;

  public PerfectInfomationActivity_ViewBinding(PerfectInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfomationActivity_ViewBinding(final PerfectInfomationActivity target, View source
  ) {
    this.target = target;

    View view;
    // The group is bound as a field only; gender events come from the individual radio buttons
    // below.
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.gender_rg, "field 'rgGender'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.nickname_edt, "field 'edtNickName' and method 'onTextChanged'");
    target.edtNickName = Utils.castView(view, R.id.nickname_edt, "field 'edtNickName'", EditText.class);
    nicknameEditView = view;
    nicknameEditWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(nicknameEditWatcher);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'tvConfirm' and method 'commitInfo'");
    target.tvConfirm = Utils.castView(view, R.id.confirm_tv, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // Filters rapid repeated clicks, so a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitInfo();
      }
    });
    // Neither radio button is stored in an activity field, so the error text names only the
    // method.
    view = Utils.findRequiredView(source, R.id.rb_male, "method 'onGenderSelectChanged'");
    maleRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // The same target method serves both buttons; it tells them apart by view id.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderSelectChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_female, "method 'onGenderSelectChanged'");
    femaleRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderSelectChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInfomationActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgGender = null;
    target.edtNickName = null;
    target.tvConfirm = null;

    ((TextView) nicknameEditView).removeTextChangedListener(nicknameEditWatcher);
    nicknameEditWatcher = null;
    nicknameEditView = null;
    // Removing each listener before dropping the view reference releases the captured activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    ((CompoundButton) maleRadioView).setOnCheckedChangeListener(null);
    // As with the confirm view, each radio button's listener is cleared before its reference is
    // dropped.
    maleRadioView = null;
    ((CompoundButton) femaleRadioView).setOnCheckedChangeListener(null);
    femaleRadioView = null;
  }
}
