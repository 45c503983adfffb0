/*
 * Binds a three-column grid of video tiles, each with a like count and a frame of its video as the
 * cover. The constructor computes the tile width once from the screen width, and convert makes
 * each tile 1.35 times that width tall. convert then reuses a cached frame for the row's layout
 * position, or clears the image and queues MyRunnable on the shared thread pool. The runnable
 * extracts a frame with MediaMetadataRetriever, caches it by position and posts it only if the
 * view's tag still matches. A local video path is preferred over the remote one.
 */
package com.veldalin.sns.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.VideoBean;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.SystemUtils;
import com.veldalin.sns.util.ThreadPoolUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DataVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Height-to-width ratio applied to every tile.
     */
    private float defaultRatio = 1.35f;
    private float photoWidth;
    /**
     * Written from worker threads, hence synchronized.
     */
    private Map<Integer, Bitmap> bitmapCache = Collections.synchronizedMap(new HashMap<Integer, Bitmap>());

    public DataVideoAdapter(Context context) {
        super(R.layout.personal_center_video_item);
        // Screen width less two 2dp gaps, split into three tiles; at 1080px and 3x density this is
        // (1080 - 12) / 3 = 356.
        photoWidth = (SystemUtils.getDisplayWidth(context) - 2 * DpPxConversion.dp2px(context, 2)) / 3;
    }


    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        final RelativeLayout rlLayout = holder.getView(R.id.content_layout);
        //设置图片的相对于屏幕的宽高比
        ViewGroup.LayoutParams params = rlLayout.getLayoutParams();
        params.width = (int) photoWidth;
        // With a width of 356, 356 * 1.35 = 480.6 is truncated to a height of 480px.
        params.height = (int) (defaultRatio * photoWidth);
        rlLayout.setLayoutParams(params);

        holder.setText(R.id.video_like_amount_tv, String.valueOf(item.getLikeTotal()));
        final int position = holder.getLayoutPosition();
        final ImageView photoView = holder.getView(R.id.photo_iv);
        // Marks the row that the view now shows, so a frame of a row it showed before is not set.
        photoView.setTag(position);
        // Both a position below the map's current entry count and a non-null entry are needed. A
        // frame cached for a position at or past that count is extracted again.
        if (position < bitmapCache.size() && bitmapCache.get(position) != null) {
            photoView.setImageBitmap(bitmapCache.get(position));
        } else {
            String path;
            // The local path is tried first, and the remote path is the fallback when it is empty.
            if (!TextUtils.isEmpty(item.getLocalPath())) {
                path = item.getLocalPath();
            } else {
                path = item.getVideoPath();
            }
            // The previous row's frame is cleared; an empty path makes the runnable do nothing.
            photoView.setImageBitmap(null);
            // Called within the same bind, so this layout position equals the one stored in the
            // tag above.
            ThreadPoolUtils.getInstant().execute(new MyRunnable(photoView, path, holder.getLayoutPosition()));
        }

    }

    private class MyRunnable implements Runnable {
        private ImageView imageView;
        private String url;
        private int position;

        public MyRunnable(ImageView imageView, String url, int position) {
            this.imageView = imageView;
            this.url = url;
            this.position = position;
        }

        @Override
        public void run() {
            try {
                // An empty path, when both local and remote paths are empty, makes the task do
                // nothing.
                if (!TextUtils.isEmpty(url)) {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    final Bitmap bitmap;
                    try {
                        mediaMetadataRetriever.setDataSource(url, new HashMap<String, String>());
                        bitmap = mediaMetadataRetriever.getFrameAtTime();
                    } finally {
                        // In finally so the retriever is freed even when the source or frame
                        // extraction fails.
                        mediaMetadataRetriever.release();
                    }
                    // Stored under the position it was queued for, even if the frame is null, so a
                    // null entry is retried on the next bind.
                    bitmapCache.put(position, bitmap);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops the frame if the view was rebound to another row while the
                            // frame was being extracted, since its tag no longer equals this
                            // position.
                            if (Integer.valueOf(position).equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Errors are only printed, and the tile keeps no cover.
                e.printStackTrace();
            }
        }
    }
}
