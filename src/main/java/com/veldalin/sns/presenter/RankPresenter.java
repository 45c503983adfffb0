/*
 * Fetches a ranking from "rank/list"; the two public methods differ only in the type value,
 * "anchor" or "user", that they pass through getRankList, and the parsed RankBean goes to
 * showRank.
 */
package com.veldalin.sns.presenter;

import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.RankBean;
import com.veldalin.sns.contract.RankContract;

import java.util.HashMap;
import java.util.Map;

public class RankPresenter extends BasePresenter<RankContract.View> {

    public void getAnchorRankList() {
        getRankList("anchor");
    }

    public void getUserRankList() {
        getRankList("user");
    }

    private void getRankList(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        this.<RankBean>request("rank/list", params, RankBean.class, bean -> view.showRank(bean), null);
    }
}
