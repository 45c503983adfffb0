/*
 * Connects VoiceFrament's view fields and click handlers to the inflated layout, and clears them
 * again on unbind. The constructor finds each required view by id and casts it to the field's
 * type. The description string names the field or method in the error raised when a view is
 * missing. Views that have listeners are kept so unbind can detach them.
 */
package com.veldalin.sns.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalin.sns.R;

public class VoiceFrament_ViewBinding implements Unbinder {

    private VoiceFrament target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View playView, likeView, dislikeView, recordView;

    public VoiceFrament_ViewBinding(VoiceFrament target, View source) {
        this.target = target;
        target.ivPlayPointer = Utils.findRequiredViewAsType(source, R.id.play_pointer_iv,
                "field 'ivPlayPointer'", ImageView.class);
        target.rvVocieBg = Utils.findRequiredViewAsType(source, R.id.voice_bg_rv,
                "field 'rvVocieBg'", RecyclerView.class);
        target.rvVoice = Utils.findRequiredViewAsType(source, R.id.voice_rv,
                "field 'rvVoice'", RecyclerView.class);
        target.tvLikeAmount = Utils.findRequiredViewAsType(source, R.id.like_amount_tv,
                "field 'tvLikeAmount'", TextView.class);
        // play_iv is both a field and a click target, so it is found once, then cast for the field
        // and given a listener.
        playView = Utils.findRequiredView(source, R.id.play_iv,
                "field 'ivPlay' and method 'playOrPauseAudio'");
        target.ivPlay = Utils.castView(playView, R.id.play_iv,
                "field 'ivPlay'", ImageView.class);
        // Each handler is wrapped in ButterKnife's debouncing listener, so rapid repeat clicks on
        // these views are dropped.
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.playOrPauseAudio();
            }
        });
        likeView = Utils.findRequiredView(source, R.id.like_iv, "method 'setLike'");
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setLike();
            }
        });
        dislikeView = Utils.findRequiredView(source, R.id.dislike_iv, "method 'setDislike'");
        dislikeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setDislike();
            }
        });

        recordView = Utils.findRequiredView(source, R.id.record_tv, "method 'recordVocie'");
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recordVocie();
            }
        });
    }

    @Override
    public void unbind() {
        VoiceFrament target = this.target;
        // A second unbind throws. target is cleared before the fields so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPlayPointer = null;
        target.rvVocieBg = null;
        target.rvVoice = null;
        target.tvLikeAmount = null;
        target.ivPlay = null;

        // Removing the listeners drops the views' references to the fragment.
        playView.setOnClickListener(null);
        playView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        dislikeView.setOnClickListener(null);
        dislikeView = null;
        recordView.setOnClickListener(null);
        recordView = null;
    }
}
