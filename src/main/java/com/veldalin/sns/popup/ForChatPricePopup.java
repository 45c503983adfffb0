/*
 * Bottom popup that lists the given price beans as radio buttons and reports the chosen one.
 * onCreate builds one button per bean, tags it with its index and checks it when the bean is
 * flagged selected. OK writes the choice back into the same list the caller passed in, so a later
 * popup over that list opens on it. It then passes the price as a string to the listener and
 * dismisses.
 */
package com.veldalin.sns.popup;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.BottomPopupView;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.LivePriceBean;

import java.util.List;

/**
 * The for-chat prices to pick one from; OK hands the picked price to setOk.
 */
public class ForChatPricePopup extends BottomPopupView {

    public interface OnOkListener {
        void setOk(String price);
    }

    /**
     * This is the caller's list itself; OK changes the selected flags of its beans.
     */
    private final List<LivePriceBean> prices;
    private OnOkListener onOkListener;
    private RadioGroup rgPrice;

    public ForChatPricePopup(Context context, List<LivePriceBean> prices) {
        super(context);
        this.prices = prices;
    }

    public void setOnOkListener(OnOkListener listener) {
        onOkListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_for_chat_price;
    }

    @Override
    protected void onCreate() {
        rgPrice = findViewById(R.id.price_rg);
        for (int i = 0; prices != null && i < prices.size(); i++) {
            RadioButton rb = new RadioButton(getContext());
            // A fresh id for each button lets getCheckedRadioButtonId be resolved back to that
            // button with findViewById.
            rb.setId(View.generateViewId());
            // The tag is the index into prices, read back when OK is pressed.
            rb.setTag(i);
            rb.setText(getContext().getString(R.string.forchat_price, prices.get(i).getPrice()));
            rgPrice.addView(rb);
            // The button is checked only after it joins the group, so the group unchecks the
            // earlier one; if several beans are flagged, the last stays checked.
            rb.setChecked(prices.get(i).isSelected());
        }
        findViewById(R.id.price_ok_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View checked = rgPrice.findViewById(rgPrice.getCheckedRadioButtonId());
                // With no button checked, nothing is written or reported, but the popup still
                // dismisses.
                if (checked != null) {
                    int pos = (int) checked.getTag();
                    for (int i = 0; i < prices.size(); i++) {
                        // Exactly one bean ends up selected; for example, pos 1 of three beans
                        // gives false, true, false.
                        prices.get(i).setSelected(i == pos);
                    }
                    if (onOkListener != null) {
                        // The listener may be unset; the price goes out as String.valueOf of
                        // getPrice.
                        onOkListener.setOk(String.valueOf(prices.get(pos).getPrice()));
                    }
                }
                dismiss();
            }
        });
    }
}
