/*
 * A plain bean that holds a source text and a right text as two strings, with a getter and setter
 * for each.
 */
package com.zenmeza.ycregextool.Note;

public class CheckResBean {
   private String srcText;
   private String rightText;

    public String getSrcText() {
        return srcText;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
