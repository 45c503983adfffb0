/*
 * Backs the post-call screen. On attach it fetches the blacklist status of the intent's target,
 * and its methods load the call revenue and the like and dislike tag lists, and send the
 * evaluation, blacklist changes and a report. Each call goes through the inherited request with a
 * success handler that forwards to the matching view method, and null for failure. The commit,
 * blacklist and report calls pass no reply type and ignore the data.
 */
package com.veldalin.sns.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.BlacklistStatusBean;
import com.veldalin.sns.bean.RevenueBean;
import com.veldalin.sns.bean.TagBean;
import com.veldalin.sns.contract.CallEvaluateContract;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallEvaluatePresenter extends BasePresenter<CallEvaluateContract.View> {
    /**
     * Built once and shared by both tag requests, which differ only in their type parameter.
     */
    private static final Type TAG_LIST = new TypeToken<List<TagBean>>() {
    }.getType();

    /** The view asks for no blacklist status, so it is fetched here for the target of the screen's intent. */
    @Override
    public void attachView(CallEvaluateContract.View view) {
        super.attachView(view);
        // Only an Activity view has an intent to read the target from; any other view skips the
        // status request.
        if (view instanceof Activity) {
            Map<String, String> params = new HashMap<>();
            // The target is taken from the intent extra "targetId", read as a string.
            params.put("targetId", String.valueOf(((Activity) view).getIntent().getStringExtra("targetId")));
            // The raw Integer status is wrapped in a BlacklistStatusBean; this.view names the
            // presenter's field, not the parameter of the same name.
            this.<Integer>request("blacklist/status", params, Integer.class,
                    status -> this.view.hasAddBlacklist(new BlacklistStatusBean(status)), null);
        }
    }

    public void getRevenue(String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        this.<RevenueBean>request("call/revenue", params, RevenueBean.class, bean -> view.getRevenueSuccess(bean), null);
    }

    public void getLikeTagList() {
        // The type "1" asks for the like tags; getDislikeTagList sends "0" for the dislike tags.
        this.<List<TagBean>>request("evaluate/tags", tagType("1"), TAG_LIST, list -> view.showLikeTagList(list), null);
    }

    public void getDislikeTagList() {
        this.<List<TagBean>>request("evaluate/tags", tagType("0"), TAG_LIST, list -> view.showDislikeTagList(list), null);
    }

    private static Map<String, String> tagType(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        return params;
    }

    public void commitEvaluate(String targetId, String userId, String labelIds, String roomId, String evaluateType) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("userId", userId);
        params.put("labelIds", labelIds);
        params.put("roomId", roomId);
        params.put("evaluateType", evaluateType);
        request("evaluate/commit", params, null, data -> view.commitSuccess(), null);
    }

    public void addToBlacklist(String userId, String targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("targetId", targetId);
        request("blacklist/add", params, null, data -> view.addToBlacklistSuccess(), null);
    }

    public void removeFromBlacklist(String targetId) {
        Map<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        request("blacklist/remove", params, null, data -> view.removeFromBlacklistSuccess(), null);
    }

    public void reportUser(String userId, String targetId, String imgPath, String description) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("targetId", targetId);
        params.put("imgPath", imgPath);
        params.put("description", description);
        // The result is dropped, and the view gets no notice when a report succeeds.
        request("report/add", params, null, data -> {
        }, null);
    }
}
