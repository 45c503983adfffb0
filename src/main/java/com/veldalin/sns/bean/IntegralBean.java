/*
 * One points record: an int amount, its description text and a long createTime.
 */
package com.veldalin.sns.bean;

public class IntegralBean {
    private int amount;
    private String desc;
    private long createTime;

    public int getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public long getCreateTime() {
        return createTime;
    }
}
