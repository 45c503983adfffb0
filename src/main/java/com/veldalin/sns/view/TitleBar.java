/*
 * A title bar inflated from layout_title_bar into this RelativeLayout and set up from XML
 * attributes in the constructor. The back arrow finishes the hosting Activity. The right text and
 * the right icon change only when their attribute is given, and each forwards clicks to a listener
 * that can be set later.
 */
package com.veldalin.sns.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldalin.sns.R;

/**
 * Back arrow, centred title and an optional right text or icon, set from XML:
 * app:title_text, app:right_text, app:right_icon.
 */
public class TitleBar extends RelativeLayout {

    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    private OnRightTvClickListener onRightTvClickListener;
    private OnRightIvClickListener onRightIvClickListener;

    public interface OnRightTvClickListener {
        void onClick();
    }

    public interface OnRightIvClickListener {
        void onClick();
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views under this layout, so the lookups below find
        // them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        ImageView ivBack = findViewById(R.id.title_back_iv);
        tvTitle = findViewById(R.id.title_text_tv);
        tvRight = findViewById(R.id.title_right_tv);
        ivRight = findViewById(R.id.title_right_iv);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // A missing title_text gives null, which leaves the title empty.
        tvTitle.setText(a.getString(R.styleable.TitleBar_title_text));
        String rightText = a.getString(R.styleable.TitleBar_right_text);
        if (rightText != null) {
            tvRight.setText(rightText);
            tvRight.setVisibility(VISIBLE);
        }
        // 0 means the attribute is absent, since no valid resource id is 0.
        int rightIcon = a.getResourceId(R.styleable.TitleBar_right_icon, 0);
        if (rightIcon != 0) {
            ivRight.setImageResource(rightIcon);
            ivRight.setVisibility(VISIBLE);
        }
        // A TypedArray must be recycled once read.
        a.recycle();

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity can be finished; with any other context the arrow does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a listener set after construction still takes effect.
                if (onRightTvClickListener != null) {
                    onRightTvClickListener.onClick();
                }
            }
        });
        ivRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightIvClickListener != null) {
                    onRightIvClickListener.onClick();
                }
            }
        });
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setOnRightTvClickListener(OnRightTvClickListener listener) {
        onRightTvClickListener = listener;
    }

    public void setOnRightIvClickListener(OnRightIvClickListener listener) {
        onRightIvClickListener = listener;
    }
}
