/*
 * Stand-in for the maker's view library com.brabevel.yyviewsdklibrary, which is not served: the
 * signing keys YYSDK.isRightSign can check a release build against.
 */
package com.brabevel.yyviewsdklibrary;

public enum SignEnum {
    alijia2021
}
