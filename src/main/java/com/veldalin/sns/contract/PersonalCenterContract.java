/*
 * View callback receiving one PersonalCenterBean to display.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.PersonalCenterBean;

public interface PersonalCenterContract {

    interface View extends BaseView {
        void showPersonalCenter(PersonalCenterBean bean);
    }
}
