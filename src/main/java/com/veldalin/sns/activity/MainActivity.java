/*
 * The launcher screen. Without a login it opens the login screen and closes itself. Otherwise it
 * logs into the chat kit and builds six tabs: the user type in preferences decides the ranking
 * shown and the chat fragment used. addTab appends each fragment to fragments and each label to
 * tabLayout at the same index. The pager's adapter reads that list, and page changes and label
 * clicks both update the pager and the highlight.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.fragment.ForChatFragment;
import com.veldalin.sns.fragment.ForChatListFragment;
import com.veldalin.sns.fragment.MessageFragment;
import com.veldalin.sns.fragment.MineFrament;
import com.veldalin.sns.fragment.RankFragment;
import com.veldalin.sns.fragment.RecomendFragment;
import com.veldalin.sns.fragment.VoiceFrament;
import com.veldalin.sns.util.UserInfoUtils;
import com.veldalin.sns.util.UserPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The launcher: the login screen when nobody is logged in, else the tabs over a bottom bar.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;

    /**
     * Order of insertion sets the page order; index i here matches child i of tabLayout.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The return stops the tabs from being built for an activity that is finishing.
        if (!UserInfoUtils.isLogin()) {
            LoginActivity.startLoginActivity(this);
            finish();
            return;
        }
        LoginActivity.initTUIKitLogin();
        // Read with an empty default, so a missing user type is treated as not an anchor.
        boolean isAnchor = "2".equals(UserPreferenceUtil.getString("user_type", ""));
        addTab("推荐", new RecomendFragment());
        addTab("声音", new VoiceFrament());
        RankFragment rankFragment = new RankFragment();
        Bundle rankArgs = new Bundle();
        // anchors see the users' ranking, users the anchors'
        rankArgs.putString(RankFragment.TYPE, isAnchor ? RankFragment.TYPE_USER : RankFragment.TYPE_ANCHOR);
        rankFragment.setArguments(rankArgs);
        addTab("排行", rankFragment);
        // The chat tab uses ForChatListFragment for anchors and ForChatFragment for everyone else.
        addTab("求聊", isAnchor ? new ForChatListFragment() : new ForChatFragment());
        addTab("消息", MessageFragment.create());
        addTab("我的", new MineFrament());

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The limit equals the page count (six), so every page stays alive once created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener above reacts only to page changes, so the first label is marked here by
        // hand.
        selectTab(0);
    }

    private void addTab(String title, Fragment fragment) {
        // Read before the add, so the click handler keeps the fragment's position; for example the
        // fifth call captures index 4.
        final int index = fragments.size();
        fragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getResources().getColorStateList(R.color.tab_text_color));
        // Jumps without a smooth scroll, and the page change listener then moves the highlight.
        tab.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        // Zero width with weight 1 gives every label an equal share of the bar.
        tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Only the selected flag changes; the colour comes from the tab_text_color state list.
            tabLayout.getChildAt(i).setSelected(i == position);
        }
    }
}
