/*
 * Stand-in for the maker's view library com.brabevel.yyviewsdklibrary, which is not served: short
 * toasts of three kinds, shown through YYSDK.toast (callable from any thread).
 */
package com.brabevel.yyviewsdklibrary.Dialog.util;

import com.brabevel.yyviewsdklibrary.YYSDK;

public class ToastUtil {

    public static void success(String text) {
        YYSDK.toast(YYSDK.YToastEnum.success, text);
    }

    public static void warning(String text) {
        YYSDK.toast(YYSDK.YToastEnum.warn, text);
    }

    public static void err(String text) {
        YYSDK.toast(YYSDK.YToastEnum.err, text);
    }
}
