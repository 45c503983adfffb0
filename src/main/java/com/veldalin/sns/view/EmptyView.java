/*
 * A vertical, centred LinearLayout built in code: an image above a line of text that starts as the
 * empty_data string in the hint colour, with the same padding on every side taken from a dimension
 * resource.
 */
package com.veldalin.sns.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldalin.sns.R;

/**
 * A picture over a line of text, shown where a list has no rows.
 */
public class EmptyView extends LinearLayout {

    private final ImageView ivEmpty;
    private final TextView tvEmpty;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.empty_view_padding);
        setPadding(padding, padding, padding, padding);
        // No image is set here, so the picture stays blank until setEmptyImageRes is called.
        ivEmpty = new ImageView(context);
        addView(ivEmpty);
        tvEmpty = new TextView(context);
        tvEmpty.setText(R.string.empty_data);
        tvEmpty.setTextColor(getResources().getColor(R.color.text_hint_color));
        addView(tvEmpty);
    }

    public void setEmptyImageRes(int resId) {
        ivEmpty.setImageResource(resId);
    }

    public void setEmptyText(String text) {
        tvEmpty.setText(text);
    }
}
