package com.veldalin.sns.bean;

public class TagBean {
    private int id;
    private String name;
    /** hex without '#', e.g. "FF6A6A"; empty until a colour is picked */
    private String color;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isChecked() {
        return checked;
    }
}
