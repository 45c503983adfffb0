/*
 * A dialog built from dialog_confirm: the constructor sets the title and shows or hides cancel by
 * showCancel, and the message view becomes visible only once setMessage is called. Both buttons
 * start with one shared listener that dismisses the dialog.
 */
package com.veldalin.sns.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldalin.sns.R;

/**
 * A title, an optional message, an OK button and, when asked for, a cancel button. Both buttons
 * dismiss the dialog unless an OK listener is set, which then decides.
 */
public class ConfirmDialog extends Dialog {

    private final TextView tvMessage;
    private final TextView tvOk;
    private final TextView tvCancel;

    public ConfirmDialog(Context context, String title, boolean showCancel) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialog_title_tv)).setText(title);
        tvMessage = findViewById(R.id.dialog_message_tv);
        tvOk = findViewById(R.id.dialog_ok_tv);
        tvCancel = findViewById(R.id.dialog_cancel_tv);
        tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // Shared by both buttons; setOnOkClickListener replaces OK's copy, so the new listener
        // must call dismiss itself if the dialog should close.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        tvOk.setOnClickListener(dismiss);
        tvCancel.setOnClickListener(dismiss);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
        // Forced visible so that a dialog given a message always shows it.
        tvMessage.setVisibility(View.VISIBLE);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }
}
