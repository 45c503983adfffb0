/*
 * Shows a share link as a 200 dp square QR code, black on white, with the share text below it;
 * with a null ShareVo the layout is shown as it is.
 */
package com.veldalin.sns.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalin.sns.R;
import com.veldalin.sns.bean.ShareVo;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.QRCodeUtil;

/**
 * The share link as a QR code, with the share text under it.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Activity activity, ShareVo shareVo) {
        super(activity);
        setContentView(R.layout.dialog_share);
        if (shareVo != null) {
            // Converted to pixels so the bitmap covers 200 dp on any screen density.
            int size = DpPxConversion.dp2px(activity, 200);
            ((ImageView) findViewById(R.id.qr_code_iv)).setImageBitmap(QRCodeUtil.createQRCodeBitmap(shareVo.getUrl(),
                    size, size, "UTF-8", "M", "1", Color.BLACK, Color.WHITE, null, 0, null));
            ((TextView) findViewById(R.id.content_tv)).setText(shareVo.getContent());
        }
    }
}
