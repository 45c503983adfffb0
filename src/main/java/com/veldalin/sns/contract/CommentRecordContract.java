/*
 * Callback through which CommenRecordPresenter hands a page of comment records to its view.
 */
package com.veldalin.sns.contract;

import com.veldalin.sns.base.BaseView;
import com.veldalin.sns.bean.CommentRecordBean;

import java.util.List;

public interface CommentRecordContract {

    interface View extends BaseView {
        void getCommentRecordListSuccess(List<CommentRecordBean> recordBeanList);
    }
}
