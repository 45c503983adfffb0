/*
 * Binds comment notifications and shows a frame of the commented video as a thumbnail. convert
 * fills the text fields and picks the description line from the user type saved in preferences. It
 * then looks up a cached frame for the row's layout position; on a miss it clears the image and
 * queues MyRunnable on the shared thread pool. The runnable extracts a frame, caches it and posts
 * it to the view only if the view's tag still names the same position. release recycles every
 * cached bitmap.
 */
package com.veldalin.sns.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.CommentRecordBean;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.ThreadPoolUtils;
import com.veldalin.sns.util.TimeUtils;
import com.veldalin.sns.util.UserPreferenceUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CommentRecordAdapter extends BaseQuickAdapter<CommentRecordBean, BaseViewHolder> {
    /**
     * Keyed by layout position, not by item, and written from worker threads, hence synchronized.
     */
    private Map<Integer,Bitmap> bitmapCache = Collections.synchronizedMap(new HashMap<Integer,Bitmap>());
    /**
     * Read once in the constructor, so a later change to the saved user type shows only in a new
     * adapter.
     */
    private String userType;

    public CommentRecordAdapter() {
        super(R.layout.rv_item_comment_record);
        userType = UserPreferenceUtil.getString("user_type","");
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRecordBean bean) {
        GlideUtils.loadAvatar(bean.getPhoto(),helper.getView(R.id.head_img));
        helper.setText(R.id.tv_nickname,bean.getNickname());
        helper.setText(R.id.comment_tv,bean.getContent());
        helper.setText(R.id.time_tv, TimeUtils.getChatTime(bean.getCreateTime()));
        // User type "2" gets the text about a comment on their work; any other value, including
        // empty, gets the reply-to-comment text.
        if ("2".equals(userType)){
            helper.setText(R.id.desc_tv,"评论了您的作品");
        }else {
            helper.setText(R.id.desc_tv,"回复了您的评论");
        }

        ImageView iconIv = helper.getView(R.id.pic_iv);
        int position = helper.getLayoutPosition();
        // Marks the row that the view now shows, so a frame of a row it showed before is not set.
        iconIv.setTag(position);
        // A hit needs the position to be below the map's size as well as a non-null entry; with
        // frames cached for positions 0 and 5 the size is 2, so position 5 misses and its frame is
        // extracted again.
        if (position < bitmapCache.size() && bitmapCache.get(position)!= null){
            iconIv.setImageBitmap(bitmapCache.get(position));
        }else {
            // The frame of the row this view showed before is cleared; with no video path none shows.
            iconIv.setImageBitmap(null);
            if (!TextUtils.isEmpty(bean.getVideoPath())){
                ThreadPoolUtils.getInstant().execute(new MyRunnable(iconIv,bean.getVideoPath(),position));
            }
        }
    }

    /**
     * Iterating a synchronized map's values requires holding its lock. The entries are not removed
     * from the map, only recycled.
     */
    public void release(){
        synchronized (bitmapCache) {
            for (Bitmap bitmap : bitmapCache.values()){
                if (bitmap != null){
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Inner class so it can write to the adapter's bitmapCache; each instance carries the target
     * view, the video path and the position it was queued for.
     */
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
                if (!TextUtils.isEmpty(url)) {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    Bitmap bitmap;
                    try {
                        // The two-argument form takes the path as a URI with request headers, here
                        // none.
                        mediaMetadataRetriever.setDataSource(url, new HashMap<String, String>());
                        bitmap = mediaMetadataRetriever.getFrameAtTime();
                    } finally {
                        // Released in finally so the retriever is freed even when setDataSource or
                        // frame extraction throws.
                        mediaMetadataRetriever.release();
                    }
                    // The frame is stored even when null, and a null entry counts as a miss, so
                    // that position is queued again on its next bind.
                    bitmapCache.put(position,bitmap);
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            // A recycled view may now show another row, whose tag then differs,
                            // and the late frame is dropped. Integer.valueOf compares against the
                            // boxed Integer stored by setTag.
                            if (Integer.valueOf(position).equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure is only printed, and the view stays without an image.
                e.printStackTrace();
            }
        }
    }
}
