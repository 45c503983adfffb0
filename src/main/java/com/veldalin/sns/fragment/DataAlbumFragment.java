/*
 * Displays photos in a two-column staggered grid and opens a full-screen image viewer at the
 * tapped photo. Photos arrive through showPhotoList, which fills the adapter and gives the viewer
 * the matching list of photo paths. initView must run first, because it creates the adapter and
 * the viewer configuration that showPhotoList and the click handler use.
 */
package com.veldalin.sns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.veldalin.sns.R;
import com.veldalin.sns.adapter.UserInfoPhotoAdapter;
import com.veldalin.sns.base.BaseFragment;
import com.veldalin.sns.bean.PhotoBean;
import com.veldalin.sns.util.GlideImageLoader;
import com.veldalin.sns.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class DataAlbumFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private UserInfoPhotoAdapter adapter;

    protected TransferConfig transferConfig;
    protected Transferee transferee;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_data_album;
    }

    @Override
    protected void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        adapter = new UserInfoPhotoAdapter(mContext);

        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The viewer opens at the tapped position. That matches the right image because
                // the path list is built in the same order as the adapter data.
                transferConfig.setNowThumbnailIndex(position);
                transferee.apply(transferConfig).show();
            }
        });
        initTransfer();
        emptyView.setEmptyImageRes(R.mipmap.no_photo);
    }

    private void initTransfer() {
        // Binding the recycler view with the photo_iv id tells the viewer which view inside each
        // item holds the thumbnail.
        transferConfig = TransferConfig.build()
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setJustLoadHitImage(true)
                .setImageLoader(GlideImageLoader.with(mContext))
                .bindRecyclerView(recyclerView, R.id.photo_iv);

        transferee = Transferee.getDefault(mContext);
    }

    public void showPhotoList(List<PhotoBean> dataList) {
        // On a null or empty list only the empty view changes. The viewer keeps the path list from
        // the last non-empty call, while the adapter below still receives the new list.
        if (dataList != null && !dataList.isEmpty()) {
            ArrayList<String> thumbList = new ArrayList<>();
            for (PhotoBean photoBean : dataList) {
                thumbList.add(photoBean.getPhotoPath());
            }
            transferConfig.setSourceImageList(thumbList);
            emptyView.setVisibility(View.GONE);

        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(dataList);
    }
}
