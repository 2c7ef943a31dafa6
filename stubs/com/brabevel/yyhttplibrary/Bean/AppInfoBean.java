/*
 * Stand-in for the app-notice bean of the maker's HTTP library com.brabevel.yyhttplibrary, which
 * is not served. It is only the type of DataUtil.nowNoicBean; nothing reads its fields, so it has
 * none.
 */
package com.brabevel.yyhttplibrary.Bean;

public class AppInfoBean {
}
