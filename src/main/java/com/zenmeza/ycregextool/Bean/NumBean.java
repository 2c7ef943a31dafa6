/*
 * Holds a day and a count; FileUtils.saveOCRNum serializes it to JSON to record that day's
 * recognition count.
 */
package com.zenmeza.ycregextool.Bean;

public class NumBean {

    private String day;
    private int num;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
