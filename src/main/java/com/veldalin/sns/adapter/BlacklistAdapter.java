/*
 * Binds blacklist rows with avatar and nickname, and registers the remove icon as a child click so
 * the host's item-child-click listener can remove that row.
 */
package com.veldalin.sns.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.BlacklistBean;
import com.veldalin.sns.util.GlideUtils;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistBean, BaseViewHolder> {

    public BlacklistAdapter() {
        super(R.layout.rv_item_blacklist);
    }


    @Override
    protected void convert(BaseViewHolder helper, BlacklistBean bean) {
        GlideUtils.loadAvatar(bean.getPhoto(),helper.getView(R.id.avatar_iv));
        helper.setText(R.id.name_tv,bean.getNickname());
        helper.addOnClickListener(R.id.remove_iv);
    }
}
