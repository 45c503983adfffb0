/*
 * Loads the message banners from "message/banner/list" with no parameters, sending the list to
 * loadBannerSuccess or the server message to loadBannerFail.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.BannerBean;
import com.veldalin.sns.contract.MessageContract;

import java.util.HashMap;
import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.MessageView> {

    public void getMsgBannerListChange() {
        this.<List<BannerBean>>request("message/banner/list", new HashMap<>(), new TypeToken<List<BannerBean>>() {
        }.getType(), list -> view.loadBannerSuccess(list), msg -> view.loadBannerFail(msg));
    }
}
