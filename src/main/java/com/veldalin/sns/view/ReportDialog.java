/*
 * A dialog with a description field and a submit button; text that is empty after trimming shows a
 * toast instead of reaching the listener.
 */
package com.veldalin.sns.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.veldalin.sns.R;
import com.veldalin.sns.util.ToastUtils;

/**
 * A report's description; submit hands it on (the picture path stays empty: no picker here).
 */
public class ReportDialog extends Dialog {

    public interface OnClickListener {
        void submit(String imgPath, String description);
    }

    private OnClickListener listener;

    public ReportDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_report);
        final EditText edtDescription = findViewById(R.id.report_desc_edt);
        findViewById(R.id.report_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace alone trims to empty and counts as missing.
                String description = edtDescription.getText().toString().trim();
                if (TextUtils.isEmpty(description)) {
                    ToastUtils.showToast(R.string.report_desc_empty);
                } else if (listener != null) {
                    // The image path is passed as an empty string, and the dialog is not dismissed
                    // here, leaving that to the listener.
                    listener.submit("", description);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
