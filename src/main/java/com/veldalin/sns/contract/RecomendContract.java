/*
 * Two independent loads, banners and RecomendBean items, each with its own success callback and a
 * failure callback that takes a message.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.BannerBean;
import com.veldalin.sns.bean.RecomendBean;

import java.util.List;

public interface RecomendContract {

    interface RecomendView extends BaseView {
        void getBannerSuccess(List<BannerBean> beanList);

        void getBannerFail(String msg);

        void getRecomendListSuccess(List<RecomendBean> beanList);

        void getRecomendListFail(String msg);
    }
}
