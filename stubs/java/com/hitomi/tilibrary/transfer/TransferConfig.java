// Stand-in for Transferee's TransferConfig (outside library, not served): the viewer settings (source images, start index, loader, thumbnails' RecyclerView).
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {

    private int nowThumbnailIndex;
    private List<String> sourceImageList = new ArrayList<>();
    private ProgressBarIndicator progressIndicator;
    private NumberIndexIndicator indexIndicator;
    private boolean justLoadHitImage;
    private ImageLoader imageLoader;
    private RecyclerView recyclerView;
    private int imageId;

    public static Builder build() {
        return new Builder();
    }

    public int getNowThumbnailIndex() {
        return nowThumbnailIndex;
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public List<String> getSourceImageList() {
        return sourceImageList;
    }

    public void setSourceImageList(List<String> sourceImageList) {
        this.sourceImageList = sourceImageList == null ? new ArrayList<String>() : sourceImageList;
    }

    public ProgressBarIndicator getProgressIndicator() {
        return progressIndicator;
    }

    public NumberIndexIndicator getIndexIndicator() {
        return indexIndicator;
    }

    /** true: only the page on screen is loaded, neighbours wait until they are shown. */
    public boolean isJustLoadHitImage() {
        return justLoadHitImage;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Id of the thumbnail ImageView inside each RecyclerView item. */
    public int getImageId() {
        return imageId;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setProgressIndicator(ProgressBarIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.setSourceImageList(sourceImageList);
            return this;
        }

        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }

        public TransferConfig create() {
            return config;
        }
    }
}
