/*
 * Displays one ranking list. The first three users fill fixed slots with avatar, nickname and
 * city, and the remaining users go into a RecyclerView. An empty or null list shows the EmptyView
 * instead. Tapping a slot avatar or a list row opens PersonalCenterActivity for that user's member
 * id.
 */
package com.veldalin.sns.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.PersonalCenterActivity;
import com.veldalin.sns.adapter.RankAdapter;
import com.veldalin.sns.base.BaseFragment;
import com.veldalin.sns.bean.RankBean;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.view.CircleHeadImageView;
import com.veldalin.sns.view.EmptyView;

import java.util.List;

public class RankItemFragment extends BaseFragment {

    @BindView(R.id.rank_1_avatar_iv)
    CircleHeadImageView rank1AvatarIv;
    @BindView(R.id.rank_1_name_tv)
    TextView rank1NameTv;
    @BindView(R.id.rank_1_city_tv)
    TextView rank1CityTv;
    @BindView(R.id.rank_2_avatar_iv)
    CircleHeadImageView rank2AvatarIv;
    @BindView(R.id.rank_2_name_tv)
    TextView rank2NameTv;
    @BindView(R.id.rank_2_city_tv)
    TextView rank2CityTv;
    @BindView(R.id.rank_3_avatar_iv)
    CircleHeadImageView rank3AvatarIv;
    @BindView(R.id.rank_3_name_tv)
    TextView rank3NameTv;
    @BindView(R.id.rank_3_city_tv)
    TextView rank3CityTv;
    @BindView(R.id.rank_rv)
    RecyclerView rankRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private RankAdapter rankAdapter;
    /**
     * Scratch reference reused for each of the three top slots in turn; the click listeners use
     * the final copies instead.
     */
    private RankBean.User rankUser;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_item;
    }

    @Override
    protected void initView() {
        rankRv.setLayoutManager(new LinearLayoutManager(mContext));
        rankAdapter = new RankAdapter();
        // Binding attaches the adapter to rankRv, so the adapter's data drives the rows.
        rankAdapter.bindToRecyclerView(rankRv);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds only the users left after
                // setData removed the first three.
                PersonalCenterActivity.startPersonalActivity(mContext, rankAdapter.getData().get(position).getMemberId());
            }
        });
    }


    public void setData(List<RankBean.User> userList) {

        // On null or empty input only the empty view is shown; the slots and rows keep whatever an
        // earlier call set.
        if (userList != null && !userList.isEmpty()) {
            rankUser = userList.get(0);
            // Removes the user just taken from the caller's list, so the list passed in loses up
            // to three leading entries.
            userList.remove(rankUser);
            // Final copy for the listener, because rankUser is reassigned for the next slot.
            final RankBean.User firstUser = rankUser;
            GlideUtils.loadAvatar(rankUser.getPhoto(), rank1AvatarIv);
            rank1NameTv.setText(rankUser.getNickname());
            // Falls back to a string resource when the city is null or empty.
            rank1CityTv.setText(!TextUtils.isEmpty(rankUser.getCity()) ? rankUser.getCity() : getString(R.string.str_city_empty));
            rank1AvatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalCenterActivity.startPersonalActivity(mContext, firstUser.getMemberId());
                }
            });
            // Each later slot is filled only if users remain. With two users, slot 3 keeps its
            // earlier content and the adapter receives an empty list.
            if (!userList.isEmpty()) {
                rankUser = userList.get(0);
                userList.remove(rankUser);
                final RankBean.User secondUser = rankUser;
                GlideUtils.loadAvatar(rankUser.getPhoto(), rank2AvatarIv);
                rank2NameTv.setText(rankUser.getNickname());
                rank2CityTv.setText(!TextUtils.isEmpty(rankUser.getCity()) ? rankUser.getCity() : getString(R.string.str_city_empty));
                rank2AvatarIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalCenterActivity.startPersonalActivity(mContext, secondUser.getMemberId());
                    }
                });
            }
            if (!userList.isEmpty()) {
                rankUser = userList.get(0);
                userList.remove(rankUser);
                final RankBean.User thirdUser = rankUser;
                GlideUtils.loadAvatar(rankUser.getPhoto(), rank3AvatarIv);
                rank3NameTv.setText(rankUser.getNickname());
                rank3CityTv.setText(!TextUtils.isEmpty(rankUser.getCity()) ? rankUser.getCity() : getString(R.string.str_city_empty));
                rank3AvatarIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalCenterActivity.startPersonalActivity(mContext, thirdUser.getMemberId());
                    }
                });
            }
            // With ten users, seven rows are shown. The empty view is hidden even when no rows
            // remain, since at least slot 1 is filled.
            rankAdapter.setNewData(userList);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }


    }
}
