/*
 * Opens a screen whose only content is a CommentRecordFragment placed into its container.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.fragment.CommentRecordFragment;

/**
 * 评论: the comment records.
 */
public class CommentActivity extends BaseActivity {

    public static void startCommentActivity(Context context) {
        context.startActivity(new Intent(context, CommentActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        // replace leaves this fragment as the container's only fragment, and commitNow applies the
        // transaction before initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CommentRecordFragment()).commitNow();
    }
}
