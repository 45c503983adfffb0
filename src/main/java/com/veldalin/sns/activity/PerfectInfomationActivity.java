/*
 * Collects a gender and a nickname on a profile-completion screen and submits them through the
 * presenter. Gender follows the checked callbacks of the two radio buttons and defaults to "1"
 * (male). The nickname is read only when confirm is tapped. On success the returned login info is
 * saved, the main screen opens and this activity finishes. On failure the presenter's message is
 * shown as a toast.
 */
package com.veldalin.sns.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.LoginInfoBean;
import com.veldalin.sns.contract.PersonalInfoPerfectContract;
import com.veldalin.sns.presenter.PersonalInfoPerfectPresenter;
import com.veldalin.sns.util.ToastUtils;
import com.veldalin.sns.util.UserInfoUtils;

public class PerfectInfomationActivity extends BaseMVPActivity<PersonalInfoPerfectPresenter> implements PersonalInfoPerfectContract.View {

    @BindView(R.id.gender_rg)
    RadioGroup rgGender;

    @BindView(R.id.nickname_edt)
    EditText edtNickName;

    @BindView(R.id.confirm_tv)
    TextView tvConfirm;

    /**
     * 性别 1男，2女
     */
    private String gender = "1";
    /**
     * Set only in commitInfo, from the trimmed edit text.
     */
    private String nickName;
    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_perfect_infomation;
    }

    @OnCheckedChanged({R.id.rb_male, R.id.rb_female})
    public void onGenderSelectChanged(CompoundButton buttonView, boolean isChecked){
        // A switch fires this for the button being unchecked as well as the one being checked;
        // only the newly checked button updates gender.
        if (isChecked){
            switch (buttonView.getId()){
                case R.id.rb_male:
                    gender = "1";
                    break;

                case R.id.rb_female:
                    gender = "2";
                    break;
            }
        }
    }

    @OnTextChanged(value = R.id.nickname_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count){

    }

    @Override
    protected PersonalInfoPerfectPresenter createPresenter() {
        return new PersonalInfoPerfectPresenter();
    }

    @OnClick(R.id.confirm_tv)
    public void commitInfo(){
        // The trimmed text is sent as it is, without an emptiness check.
        nickName = edtNickName.getText().toString().trim();
        presenter.commitPersonalInfo("", gender, nickName);
    }

    @Override
    public void commitSuccess(LoginInfoBean loginInfoBean) {
        // The login info is stored before the main screen starts. Finishing removes this screen
        // from the back stack.
        UserInfoUtils.saveUserInfo(loginInfoBean);
        MainActivity.startMainActivity(PerfectInfomationActivity.this);
        finish();
    }

    @Override
    public void commitFail(String message) {
        ToastUtils.showToast(message);
    }
}
