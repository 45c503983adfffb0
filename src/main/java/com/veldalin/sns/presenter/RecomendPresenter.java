/*
 * Loads the home screen's two feeds: banners from "home/banner" with an empty parameter map, and
 * one page of recommendations from "home/recommend" keyed by pageIndex. Each result is a generic
 * List, so its Type is built from an anonymous Gson TypeToken subclass, and success or failure
 * goes to the matching view callback.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.BannerBean;
import com.veldalin.sns.bean.RecomendBean;
import com.veldalin.sns.contract.RecomendContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecomendPresenter extends BasePresenter<RecomendContract.RecomendView> {

    public void getBannerChange() {
        this.<List<BannerBean>>request("home/banner", new HashMap<>(), new TypeToken<List<BannerBean>>() {
        }.getType(), list -> view.getBannerSuccess(list), msg -> view.getBannerFail(msg));
    }

    public void getRecomendChange(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        this.<List<RecomendBean>>request("home/recommend", params, new TypeToken<List<RecomendBean>>() {
        }.getType(), list -> view.getRecomendListSuccess(list), msg -> view.getRecomendListFail(msg));
    }
}
