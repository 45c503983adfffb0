/*
 * Shows videos in a three-column grid, and a tap starts the player with the whole list and the
 * tapped position. Videos arrive through showVideoList, which must follow initView because it uses
 * the adapter and the empty view made there.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalin.sns.R;
import com.veldalin.sns.activity.VideoPlayActivity;
import com.veldalin.sns.adapter.DataVideoAdapter;
import com.veldalin.sns.base.BaseFragment;
import com.veldalin.sns.bean.VideoBean;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.GridItemDecoration;
import com.veldalin.sns.util.ThreadPoolUtils;
import com.veldalin.sns.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class DataVideoFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DataVideoAdapter videoAdapter;
    private EmptyView emptyView;

    @Override
    protected void initView() {
        videoAdapter = new DataVideoAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // 2 dp is converted to pixels for the screen density and passed as both spacing values of
        // the grid decoration.
        int space = DpPxConversion.dp2px(mContext, 2);
        recyclerView.addItemDecoration(new GridItemDecoration(3, space, space, false));
        recyclerView.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds only while the adapter's data list is an ArrayList. The player
                // receives the full list together with the start position.
                ArrayList<VideoBean> videoBeanArrayList = (ArrayList<VideoBean>) videoAdapter.getData();
                VideoPlayActivity.startAcitivity(mContext, videoBeanArrayList, position);
            }
        });

        // Built here but attached only when a null or empty list arrives. The adapter shows it
        // only while it has no rows.
        emptyView = new EmptyView(mContext);
        emptyView.setEmptyImageRes(R.mipmap.video_empty);

    }

    public void showVideoList(List<VideoBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // Once set, the empty view stays attached for later non-empty lists.
            videoAdapter.setEmptyView(emptyView);
        }
        videoAdapter.setNewData(dataList);

        if (dataList == null) {
            return;
        }
        for (final VideoBean videoBean : dataList) {
            ThreadPoolUtils.getInstant().execute(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data_video;
    }
}
