/*
 * Binds fan and followed-user rows with avatar, nickname, city, grade icon and a follow button.
 * The nickname passes through matcherSearch, which colors each occurrence of the current search
 * keyword. updateKeyWords stores a new keyword and rebinds all rows. setAttention changes the
 * button text mode without notifying, so it applies from the next bind. Clicks on the avatar and
 * the button are reported as child clicks.
 */
package com.veldalin.sns.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldalin.sns.R;
import com.veldalin.sns.bean.FansBean;
import com.veldalin.sns.util.GlideUtils;
import com.veldalin.sns.util.GradeUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    /**
     * When true, every row offers unfollow; otherwise the text follows each fan's isFavorite
     * value.
     */
    private boolean isAttentionList;
    private String keyWords;

    /**
     * A null or empty keyword removes the highlighting on the rebind.
     */
    public void updateKeyWords(String keyWords) {
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    public void setAttention(boolean isAttentionList) {
        this.isAttentionList = isAttentionList;
    }

    public FansAdapter() {
        super(R.layout.rv_item_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean bean) {
        GlideUtils.loadAvatar(bean.getPhoto(), helper.getView(R.id.avatar_iv));
        helper.setText(R.id.name_tv, matcherSearch(Color.parseColor("#ff9314"), bean.getNickname(), keyWords));
        // An empty city falls back to the str_city_empty string.
        if (TextUtils.isEmpty(bean.getCity())) {
            helper.setText(R.id.city_tv, mContext.getString(R.string.str_city_empty));
        } else {
            helper.setText(R.id.city_tv, bean.getCity());
        }
        if (isAttentionList) {
            helper.setText(R.id.attention_tv, R.string.cancel_attention);
        } else {
            // 0 shows the follow text; any other value shows unfollow.
            if (bean.getIsFavorite() == 0) {
                helper.setText(R.id.attention_tv, R.string.add_attention);
            } else {
                helper.setText(R.id.attention_tv, R.string.cancel_attention);
            }
        }

        helper.addOnClickListener(R.id.avatar_iv);
        helper.addOnClickListener(R.id.attention_tv);
        // The grade icon is set only when a grade is present, and hidden otherwise.
        if (!TextUtils.isEmpty(bean.getGrade())) {
            GradeUtil.showGrade(helper.getView(R.id.grade_iv), bean.getGrade());
        } else {
            helper.getView(R.id.grade_iv).setVisibility(View.GONE);
        }
    }


    /**
     * Returns the text with a foreground color span on each literal, non-overlapping occurrence of
     * key; for "abcab" and key "ab" the spans cover 0–2 and 3–5. A null or empty key returns the
     * text with no spans.
     */
    public static SpannableString matcherSearch(int color, String text,
                                                String key) {

        SpannableString s = new SpannableString(text);

        if (!TextUtils.isEmpty(key)) {
            // Skips compiling a pattern when the key does not occur at all.
            if (text.contains(key)){
                try {
                    // the keyword is matched literally, not as a regular expression
                    Pattern p = Pattern.compile(Pattern.quote(key));

                    Matcher m = p.matcher(s);
                    while (m.find()) {
                        int start = m.start();
                        int end = m.end();

                        // EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its
                        // edges.
                        s.setSpan(new ForegroundColorSpan(color), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception e) {

                }
            }


        }
        return s;

    }
}
