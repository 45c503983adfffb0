/*
 * One withdrawal record. The amount goes through the str_sum format, and status indexes
 * WithdrawAdapter.STATUS, so it must stay 0 to 2.
 */
package com.veldalin.sns.bean;

public class WithdrawRecordBean {
    private String amount;
    /** 0 in progress, 1 paid out, 2 refused */
    private int status;
    private long createTime;

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }
}
