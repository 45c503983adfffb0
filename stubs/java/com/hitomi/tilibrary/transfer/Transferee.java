// Stand-in for Transferee (outside library, not served): a full-screen Dialog paging through the source images from the chosen index.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /** Shows the config's source images full screen at the chosen index; a tap or back closes it. */
    public void show() {
        if (config == null || (dialog != null && dialog.isShowing())) return;
        final List<String> sources = config.sourceImageList;
        if (sources.isEmpty()) return;
        final int count = sources.size();
        int start = Math.max(0, Math.min(config.nowThumbnailIndex, count - 1));
        final SparseBooleanArray loaded = new SparseBooleanArray();

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indexLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexLp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        root.addView(index, indexLp);
        index.setVisibility(config.indexIndicator != null ? View.VISIBLE : View.GONE);
        index.setText((start + 1) + "/" + count);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setTag(position);
                image.setImageDrawable(thumbnail(position));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (!config.justLoadHitImage || position == pager.getCurrentItem()) load(image, sources.get(position));
                loaded.put(position, !config.justLoadHitImage || position == pager.getCurrentItem());
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                loaded.delete(position);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + count);
                if (loaded.get(position)) return;
                View page = pager.findViewWithTag(position);
                if (page instanceof ImageView) {
                    load((ImageView) page, sources.get(position));
                    loaded.put(position, true);
                }
            }
        });
        pager.setCurrentItem(start, false);

        // The viewer opens and closes as a plain full-screen Dialog. There is no zoom transition
        // from the tapped thumbnail, unlike the library's animated open and close.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    private void load(ImageView image, String url) {
        // The placeholder passed to the loader is whatever the page shows at that moment. That is
        // the copied thumbnail, or null when the item was not on screen, because the library's own
        // placeholder and progress views are not drawn.
        if (config.imageLoader != null) config.imageLoader.showImage(url, image, image.getDrawable());
    }

    /** A copy of the thumbnail shown in the bound RecyclerView at position, or null. */
    private Drawable thumbnail(int position) {
        RecyclerView list = config.recyclerView;
        if (list == null || config.imageId == 0) return null;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        View view = holder.itemView.findViewById(config.imageId);
        if (!(view instanceof ImageView)) return null;
        Drawable drawable = ((ImageView) view).getDrawable();
        Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
        return state == null ? null : state.newDrawable(context.getResources());
    }
}
