/*
 * Shows a three-tab ranking screen whose pages are three RankItemFragment instances in a
 * ViewPager, with a MagicIndicator tab strip above them. initView builds the pages and wires the
 * strip, and initData asks the presenter for either the anchor or the user ranking. The presenter
 * answers through showRank, which hands the three lists of one RankBean to the three pages.
 * showRank uses the page fields, so initView must have run before the presenter's result arrives.
 */
package com.veldalin.sns.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.veldalin.sns.R;
import com.veldalin.sns.adapter.ExamplePagerAdapter;
import com.veldalin.sns.base.BaseMVPFragment;
import com.veldalin.sns.bean.RankBean;
import com.veldalin.sns.contract.RankContract;
import com.veldalin.sns.presenter.RankPresenter;
import com.veldalin.sns.util.DpPxConversion;
import com.veldalin.sns.util.SystemUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 排行榜
 */
public class RankFragment extends BaseMVPFragment<RankPresenter> implements RankContract.View {

    /**
     * Argument key read in initData. The value TYPE_ANCHOR requests the anchor ranking; any other
     * value, including a missing key, requests the user ranking.
     */
    public static final String TYPE = "type";
    public static final String TYPE_ANCHOR = "typeAnchor";
    public static final String TYPE_USER = "typeUser";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ExamplePagerAdapter mExamplePagerAdapter;

    private RankItemFragment giftRank;
    private RankItemFragment userRank;
    private RankItemFragment callRank;

    /**
     * One tab title per page, in the same order the pages are added to baseFragments in initView.
     */
    private static final String[] CHANNELS = new String[]{"礼物榜", "达人榜", "通话榜"};
    /**
     * Fixed-size list view over CHANNELS, shared by the pager adapter and by the navigator's
     * getCount.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private List<Fragment> baseFragments = new ArrayList<>();

    @Override
    protected RankPresenter createPresenter() {
        return new RankPresenter();
    }


    @Override
    protected void initView() {
        // The order of adding sets each page's index: index 0 gets the gift list, 1 the top list
        // and 2 the live list in showRank.
        giftRank = new RankItemFragment();
        baseFragments.add(giftRank);
        userRank = new RankItemFragment();
        baseFragments.add(userRank);
        callRank = new RankItemFragment();
        baseFragments.add(callRank);
        mExamplePagerAdapter = new ExamplePagerAdapter(mDataList, baseFragments, getChildFragmentManager());
        // With three pages, a limit of 2 keeps every page retained whichever page is current, so
        // each page's views stay created while showRank fills all three at once.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mExamplePagerAdapter);
        initMagicIndicator();

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments no request is made, and the pages stay empty.
        if (bundle != null) {
            String value = bundle.getString(TYPE);
            if (TYPE_ANCHOR.equals(value)) {
                presenter.getAnchorRankList();
            } else {
                presenter.getUserRankList();
            }
        }
    }


    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(context);
                commonPagerTitleView.setText(mDataList.get(index));
                commonPagerTitleView.setTextSize(14);

                // The normal colour is a colour string kept as a string resource; Color.parseColor
                // throws IllegalArgumentException if that text is not a valid colour.
                commonPagerTitleView.setNormalColor(Color.parseColor(getString(R.string.color_c50FFFFFF)));
                commonPagerTitleView.setSelectedColor(Color.WHITE);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the page. The reverse direction, from swipes to
                        // the strip, comes from ViewPagerHelper.bind below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // One third of the display width, so the line spans one tab. For example, 1080 px
                // gives 360 px, with integer division dropping any remainder.
                indicator.setLineWidth(SystemUtils.getDisplayWidth(mContext) / 3);
                indicator.setLineHeight(DpPxConversion.dp2px(mContext, 2));
                indicator.setColors(Color.parseColor("#ffffff"));

                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout linearLayout = commonNavigator.getTitleContainer(); // must after setNavigator
        // Draws the divider drawable only between titles, not before the first or after the last.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.solid_ffffff_corner_6_bg));
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public void showRank(RankBean rankBean) {
        // Each page takes its own list; RankItemFragment.setData removes that list's first three
        // entries.
        giftRank.setData(rankBean.getGiftList());
        userRank.setData(rankBean.getTopList());
        callRank.setData(rankBean.getLiveList());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank;
    }
}
