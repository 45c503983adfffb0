/*
 * One price choice. Unlike ChargeItemBean's flag, selected is not transient, so Gson handles it
 * like price.
 */
package com.veldalin.sns.bean;

public class LivePriceBean {
    private int price;
    private boolean selected;

    public int getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
