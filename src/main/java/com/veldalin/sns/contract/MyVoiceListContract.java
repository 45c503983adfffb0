/*
 * Callback through which MyVoiceListPresenter delivers a page of VoiceBean, whichever path it was
 * built with.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.VoiceBean;

import java.util.List;

public interface MyVoiceListContract {

    interface View extends BaseView {
        void showMyVoiceList(List<VoiceBean> voiceBeanList);
    }
}
