/*
 * One recharge option: an id, a goldCoin count, the money as text and a donate count, plus a local
 * select flag.
 */
package com.veldalin.sns.bean;

public class ChargeItemBean {
    private int id;
    private int goldCoin;
    private String money;
    private int donate;
    /**
     * Being transient, Gson's default settings skip it; it starts false and only setSelect changes
     * it.
     */
    private transient boolean select;

    public int getId() {
        return id;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public String getMoney() {
        return money;
    }

    public int getDonate() {
        return donate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
