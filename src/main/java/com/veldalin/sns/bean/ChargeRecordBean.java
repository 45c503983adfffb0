/*
 * One recharge record: goldCoin as an int, the amount as text and a long createTime.
 */
package com.veldalin.sns.bean;

public class ChargeRecordBean {
    private int goldCoin;
    private String amount;
    private long createTime;

    public int getGoldCoin() {
        return goldCoin;
    }

    public String getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }
}
