/*
 * Two int revenue totals, liveAmount and giftAmount, both read-only.
 */
package com.veldalin.sns.bean;

public class RevenueBean {
    private int liveAmount;
    private int giftAmount;

    public int getLiveAmount() {
        return liveAmount;
    }

    public int getGiftAmount() {
        return giftAmount;
    }
}
