/*
 * Stand-in for the maker's view library com.brabevel.yyviewsdklibrary, which is not served: told
 * which row of YYSDK.showBottomListMenu was tapped.
 */
package com.brabevel.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
