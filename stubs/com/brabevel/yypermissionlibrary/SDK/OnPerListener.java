/*
 * Stand-in for the maker's permission library com.brabevel.yypermissionlibrary, which is not
 * served: the answer to a permission request, true when it is granted.
 */
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean hasPermission, String permission);
}
