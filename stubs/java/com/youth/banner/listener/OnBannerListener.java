// Stand-in for Banner's OnBannerListener (outside library, not served): a tap on the banner page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
