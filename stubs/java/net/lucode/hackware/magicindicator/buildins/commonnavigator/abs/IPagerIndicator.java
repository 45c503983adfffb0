// Stand-in for MagicIndicator's IPagerIndicator (outside library, not served): a view drawn over the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** Bounds of each title view, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
