/*
 * Lists the tool entries, each with a display label and a drawable resource id for its icon.
 */
package com.zenmeza.ycregextool.Activity;

import com.zenmeza.ycregextool.R;

public enum ToolTypeEnum {

    Camera("拍照识别", R.drawable.tool_camera),
    Image("图片识别", R.drawable.tool_image),
    Edit("正则校验", R.drawable.tool_edit),
    Pdf("PDF识别", R.drawable.tool_pdf),
    Word("正则替换", R.drawable.tool_word),
    Txt("TXT导入", R.drawable.tool_txt);

    /**
     * Both are set once in the constructor and only read through the getters.
     */
    private String name;
    private int img;

    ToolTypeEnum(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
