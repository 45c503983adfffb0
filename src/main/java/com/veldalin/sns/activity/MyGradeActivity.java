/*
 * Shows the signed-in user's grade. initView reads the stored user id and asks the presenter for
 * that user's info; the success callback then draws the grade badge and a "current grade: LV n"
 * label.
 */
package com.veldalin.sns.activity;

import android.widget.TextView;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseMVPActivity;
import com.veldalin.sns.bean.UserInfoBean;
import com.veldalin.sns.contract.MineContract;
import com.veldalin.sns.presenter.MinePresenter;
import com.veldalin.sns.util.GradeUtil;
import com.veldalin.sns.util.UserPreferenceUtil;

/**
 * The user's grade.
 */
public class MyGradeActivity extends BaseMVPActivity<MinePresenter> implements MineContract.View {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_grade;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        // The default is empty, so with no stored id the request is still sent, with empty ids.
        String userId = UserPreferenceUtil.getString("userId", "");
        presenter.getUserInfo(userId, userId);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        GradeUtil.showGrade(findViewById(R.id.level_iv), userInfoBean.getGrade());
        ((TextView) findViewById(R.id.grade_tv)).setText("当前等级：LV" + userInfoBean.getGrade());
    }
}
