/*
 * A bottom dialog, full width and as tall as its content, whose four rows all go through one
 * onClick. The blacklist row's label and its callback both follow inBlacklist, which
 * setBlacklistStatus sets; report and share call the listener, and cancel dismisses.
 */
package com.veldalin.sns.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalin.sns.R;

/**
 * Bottom menu of the call evaluation: blacklist (add or remove, as the status says), report, share.
 */
public class MoreDialog extends Dialog implements View.OnClickListener {

    public interface OnClickListener {
        void addToBlacklist();

        void removeFromBlacklist();

        void report();

        void share();
    }

    private final TextView tvBlacklist;
    private OnClickListener listener;
    private boolean inBlacklist;

    public MoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_more);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        tvBlacklist = findViewById(R.id.more_blacklist_tv);
        tvBlacklist.setOnClickListener(this);
        findViewById(R.id.more_report_tv).setOnClickListener(this);
        findViewById(R.id.more_share_tv).setOnClickListener(this);
        findViewById(R.id.more_cancel_tv).setOnClickListener(this);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Call before showing and on every status change, so the label and the callback chosen in
     * onClick agree.
     */
    public void setBlacklistStatus(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
        tvBlacklist.setText(inBlacklist ? R.string.more_remove_blacklist : R.string.more_add_blacklist);
    }

    @Override
    public void onClick(View v) {
        // Without a listener any tap just closes the dialog; with one, only cancel closes it, so
        // the listener must dismiss after acting.
        if (v.getId() == R.id.more_cancel_tv || listener == null) {
            dismiss();
        } else if (v.getId() == R.id.more_blacklist_tv) {
            if (inBlacklist) {
                listener.removeFromBlacklist();
            } else {
                listener.addToBlacklist();
            }
        } else if (v.getId() == R.id.more_report_tv) {
            listener.report();
        } else {
            // The share row is the only other view given this listener.
            listener.share();
        }
    }
}
