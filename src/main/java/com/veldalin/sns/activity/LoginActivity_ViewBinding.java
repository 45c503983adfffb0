/*
 * Connects LoginActivity to its layout. Each view is looked up in the source view, cast where the
 * activity holds it as a field, and given a listener that forwards to the matching activity
 * method. Both edit fields share one forwarding path into onTextChanged, and the click handlers go
 * through DebouncingOnClickListener. Every looked-up view and watcher is kept in a field so unbind
 * can detach exactly what was attached; unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.veldalin.sns.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the bindings as released.
   */
  private LoginActivity target;

  private View mobileEdtView;
  private TextWatcher mobileEdtTextWatcher;
  private View verifyCodeEdtView;
  private TextWatcher verifyCodeEdtTextWatcher;
  private View getVerifyCodeView;
  private View loginView;
  private View wechatLoginView;
  private View registerProtocalView;
  private View registerPrivacyView;
  private View quickLoginView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method for the error raised when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.mobile_edt, "field 'edtMobile' and method 'onTextChanged'");
    target.edtMobile = Utils.castView(view, R.id.mobile_edt, "field 'edtMobile'", EditText.class);
    mobileEdtView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    mobileEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mobileEdtTextWatcher);
    // Same watcher shape as the mobile field, so an edit in either field reruns the button checks.
    view = Utils.findRequiredView(source, R.id.verify_code_edt, "field 'edtVerifyCode' and method 'onTextChanged'");
    target.edtVerifyCode = Utils.castView(view, R.id.verify_code_edt, "field 'edtVerifyCode'", EditText.class);
    verifyCodeEdtView = view;
    verifyCodeEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(verifyCodeEdtTextWatcher);
    view = Utils.findRequiredView(source, R.id.get_verify_code_tv, "field 'tvGetVerifyCode' and method 'getVerifyCode'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.get_verify_code_tv, "field 'tvGetVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    // Debounced, so rapid repeat taps are filtered rather than each sending a code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'tvLogin' and method 'login'");
    target.tvLogin = Utils.castView(view, R.id.login_tv, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // The remaining views have no activity field; only their click listener and a reference for
    // unbind are kept.
    view = Utils.findRequiredView(source, R.id.wechat_login_tv, "method 'loginByWechat'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_protocal_tv, "method 'checkRegisterProtocal'");
    registerProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRegisterProtocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_privacy_tv, "method 'checkPrivacyProtocal'");
    registerPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPrivacyProtocal();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_login_tv, "method 'quickLogin'");
    quickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its view references; the listeners are then removed
    // through the kept references.
    target.edtMobile = null;
    target.edtVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.tvLogin = null;

    ((TextView) mobileEdtView).removeTextChangedListener(mobileEdtTextWatcher);
    mobileEdtTextWatcher = null;
    mobileEdtView = null;
    ((TextView) verifyCodeEdtView).removeTextChangedListener(verifyCodeEdtTextWatcher);
    verifyCodeEdtTextWatcher = null;
    verifyCodeEdtView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    registerProtocalView.setOnClickListener(null);
    registerProtocalView = null;
    registerPrivacyView.setOnClickListener(null);
    registerPrivacyView = null;
    quickLoginView.setOnClickListener(null);
    quickLoginView = null;
  }
}
