// Stand-in for MagicIndicator's IPagerNavigator (outside library, not served): a navigator view that MagicIndicator hosts and feeds page changes.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
