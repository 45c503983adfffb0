/*
 * MessagePresenter uses the banner pair, with the failure carrying the server message; the two
 * item callbacks carry no data.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.BannerBean;

import java.util.List;

public interface MessageContract {

    interface MessageView extends BaseView {
        void loadBannerSuccess(List<BannerBean> dataList);

        void loadBannerFail(String errorMsg);

        void showMessageItemSuccess();

        void showMesssageItemFail();
    }
}
