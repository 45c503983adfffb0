/*
 * Lets the user edit a nickname and returns it to the calling activity as a result. The starting
 * value comes from the NICK_NAME extra. The text watcher keeps nickName as the trimmed text and
 * updates the length counter. The title bar's right action returns RESULT_OK with nickName under
 * the same key, or shows a toast if it is empty.
 */
package com.veldalin.sns.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.util.ToastUtils;
import com.veldalin.sns.view.TitleBar;

public class NicknameEditActivity extends BaseActivity {

    /**
     * Key for both the incoming extra and the returned result.
     */
    public static final String NICK_NAME = "nickName";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_text)
    EditText edtNickName;
    @BindView(R.id.input_num_tv)
    TextView tvInputNum;
    /**
     * Trimmed current input, kept up to date by onTextChanged.
     */
    private String nickName;

    @Override
    protected void initView() {
        nickName = getIntent().getStringExtra(NICK_NAME);
        if (!TextUtils.isEmpty(nickName)){
            edtNickName.setText(nickName);
            // Places the cursor after the last character of the existing nickname.
            edtNickName.setSelection(nickName.length());
        }

        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                // Because nickName is trimmed, input made only of spaces counts as empty and is
                // rejected.
                if (!TextUtils.isEmpty(nickName)){
                    Intent intent = new Intent();
                    intent.putExtra(NICK_NAME, nickName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtils.showToast("昵称不能为空！");
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_nickname_edit;
    }

    @OnTextChanged(value = R.id.edit_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        nickName = s.toString().trim();
        // The counter uses the untrimmed length against a fixed 20. For example, " ab " shows 4
        // while nickName holds "ab".
        tvInputNum.setText(getString(R.string.edt_input_amount, s.length(), 20));
    }
}
