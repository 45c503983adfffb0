/*
 * Binds evaluation rows for a RecyclerView, each showing an avatar, a nickname and a wrapping row
 * of tag chips. convert fills the simple views, empties the FlexboxLayout, then hands the label
 * list to addTagList. addTagList inflates one disabled CheckBox per tag and gives it a rounded
 * background in the tag's color. A tag with no color gets a random one from LabelColorUtils,
 * written back into the bean, so that tag keeps the same color when the row is bound again.
 */
package com.veldalin.sns.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.AnchorEvaluateBean;
import com.veldalin.sns.bean.TagBean;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.LabelColorUtils;

import java.util.List;
import java.util.Random;

public class AnchorEvaluateAdapter extends BaseQuickAdapter<AnchorEvaluateBean, BaseViewHolder> {

    public AnchorEvaluateAdapter() {
        super(R.layout.rv_item_anchor_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorEvaluateBean bean) {

        GlideUtils.loadAvatar(bean.getPhoto(), helper.getView(R.id.avatar_iv));
        helper.setText(R.id.nickname_tv, bean.getNickname());
        FlexboxLayout flexboxLayout = helper.getView(R.id.fexbox_layout);
        // recycled holders still carry the tags of the previous item
        flexboxLayout.removeAllViews();
        List<TagBean> tagBeans = bean.getEvaluateLabelList();
        // A null or empty label list leaves the cleared layout with no chips.
        if (null != tagBeans && !tagBeans.isEmpty()) {
            addTagList(flexboxLayout, tagBeans);
        }


    }

    private void addTagList(FlexboxLayout flexboxLayout, List<TagBean> tagBeans) {
        for (TagBean tagBean : tagBeans
        ) {
            // Inflated with a null parent; the layout params are supplied on addView below.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.layout_tag_item_02, null);
            // Disabled so the chips only display and cannot be toggled.
            checkBox.setEnabled(false);
            checkBox.setText(tagBean.getName());
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(DpPxConversion.dp2px(mContext, 11));
            if (TextUtils.isEmpty(tagBean.getColor())) {
                Random random = new Random();
                // Storing the picked color on the bean keeps it stable across rebinds instead of
                // changing on every scroll.
                tagBean.setColor(LabelColorUtils.colors[random.nextInt(LabelColorUtils.colors.length)]);
            }
            // The stored color has no leading '#', so "ff9314" becomes "#ff9314"; Color.parseColor
            // throws IllegalArgumentException on a value it cannot parse.
            shape.setColor(Color.parseColor("#" + tagBean.getColor()));
            checkBox.setBackground(shape);
            FlexboxLayout.LayoutParams param = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 10dp gap to the right and 5dp below each chip spaces chips within a line and
            // between wrapped lines.
            param.setMargins(0, 0, DpPxConversion.dp2px(mContext, 10), DpPxConversion.dp2px(mContext, 5));
            flexboxLayout.addView(checkBox, param);
        }
    }
}
