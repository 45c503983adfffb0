/*
 * Shows call records as two swipeable pages, answered and missed, under a tab strip kept in step
 * with the ViewPager. initView builds the indicator, then creates two CallRecordFragment
 * instances. Only the first gets isReceive set to true in its arguments; the second gets no
 * arguments at all. The pager adapter serves fragments straight from fragmentList by position, so
 * that list's order must match the titles array. The back button on the layout simply calls
 * onBackPressed.
 */
package com.veldalin.sns.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldalin.sns.R;
import com.veldalin.sns.base.BaseActivity;
import com.veldalin.sns.fragment.CallRecordFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 通话记录
 */
public class CallRecordActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragmentList;
    private MyPagerAdapter pagerAdapter;

    /**
     * Position 0 is the answered page and position 1 the missed page. This must match the order
     * fragments are added to fragmentList.
     */
    private String[] titles = {"已接听", "未接听"};


    @Override
    protected void initView() {
        initMagicIndicator();

        fragmentList = new ArrayList<>();
        CallRecordFragment receiveFragment = new CallRecordFragment();
        Bundle receiveBundle = new Bundle();
        receiveBundle.putBoolean("isReceive", true);
        // The missed fragment gets no arguments, so it runs with whatever the fragment does when
        // isReceive is absent.
        receiveFragment.setArguments(receiveBundle);

        CallRecordFragment missedFragment = new CallRecordFragment();
        fragmentList.add(receiveFragment);
        fragmentList.add(missedFragment);

        // Both fragments exist before the adapter is set, so getItem can return them by position
        // at once.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_call_record;
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(18f);
                // The unselected color is read from a string resource and parsed, so that resource
                // must hold a valid color string.
                simplePagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_c50FFFFFF)));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title changes the page. The bind call at the end of this
                        // method makes swipes move the tab highlight too.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line is drawn at the width given below, not the width of the
                // title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                // This width is passed as a raw value. The vertical offset above is converted from
                // dp first.
                indicator.setLineWidth(60);
                indicator.setColors(Color.parseColor("#1A1A2B"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            // With this behavior only the page on screen reaches the resumed state; the other page
            // stops at started.
            super(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // The same pre-built instances are returned. The adapter asks for one only when no
            // fragment is already attached for that position.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Takes any Context; no extras are passed.
     */
    public static void startCallRecordActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, CallRecordActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Delegates to the normal back handling, so the back icon acts like the system back key.
        onBackPressed();
    }
}
