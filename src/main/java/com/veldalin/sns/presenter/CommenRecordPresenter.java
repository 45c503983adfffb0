/*
 * Requests one page of comment records under "comment/list" and hands the parsed list to the view;
 * pageIndex is sent as its decimal string, and no failure handler is supplied.
 */
package com.veldalin.sns.presenter;

import com.google.gson.reflect.TypeToken;
import com.veldalin.sns.base.BasePresenter;
import com.veldalin.sns.bean.CommentRecordBean;
import com.veldalin.sns.contract.CommentRecordContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommenRecordPresenter extends BasePresenter<CommentRecordContract.View> {

    public void getCommentList(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        this.<List<CommentRecordBean>>request("comment/list", params, new TypeToken<List<CommentRecordBean>>() {
        }.getType(), list -> view.getCommentRecordListSuccess(list), null);
    }
}
