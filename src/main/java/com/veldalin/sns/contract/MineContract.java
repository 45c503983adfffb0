/*
 * Callback through which MinePresenter delivers the fetched UserInfoBean.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.UserInfoBean;

public interface MineContract {

    interface View extends BaseView {
        void getUserInfoSuccess(UserInfoBean userInfoBean);
    }
}
