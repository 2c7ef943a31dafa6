/*
 * Enumerates sticker layer kinds; each constant pairs a label for users with the StickBaseDraw
 * subclass that draws that kind of layer.
 */
package com.brabevel.yystickviewlibrary.Core.Enum;

/**
 * 图层类别：MyDrawViewPlus 为每个值用 getCls() 的无参构造建一个图层。
 * toString 保持常量名，MyDrawViewPlus 用 valueOf 还原。
 */
public enum StickEnum {

    Bitmap("贴图", StickView_Bitmap.class);

    /**
     * Label text only; the enum's own name() still returns the constant name, which valueOf needs.
     */
    private final String name;
    private final Class<? extends StickBaseDraw> cls;

    StickEnum(String name, Class<? extends StickBaseDraw> cls) {
        this.name = name;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public Class<? extends StickBaseDraw> getCls() {
        return cls;
    }
}
