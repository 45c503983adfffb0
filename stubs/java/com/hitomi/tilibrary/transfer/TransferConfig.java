// Stand-in for Transferee's TransferConfig (outside library, not served): the viewer settings (source images, start index, loader, thumbnails' RecyclerView).
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {

    int nowThumbnailIndex;
    List<String> sourceImageList = new ArrayList<>();
    NumberIndexIndicator indexIndicator;
    boolean justLoadHitImage; // true: only the page on screen is loaded, neighbours when they are shown
    ImageLoader imageLoader;
    RecyclerView recyclerView;
    int imageId; // the thumbnail ImageView inside each RecyclerView item

    public static Builder build() {
        return new Builder();
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public void setSourceImageList(List<String> sourceImageList) {
        this.sourceImageList = sourceImageList == null ? new ArrayList<String>() : sourceImageList;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        /** Accepted for the real API; the stand-in shows no progress. */
        public Builder setProgressIndicator(ProgressBarIndicator progressIndicator) {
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

        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
