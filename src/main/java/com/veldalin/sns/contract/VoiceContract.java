/*
 * View callbacks for a voice list load: the VoiceBean list on success, nothing on failure.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.VoiceBean;

import java.util.List;

public interface VoiceContract {

    interface View extends BaseView {
        void getVoiceListSuccess(List<VoiceBean> voiceList);

        void getVoiceFail();
    }
}
