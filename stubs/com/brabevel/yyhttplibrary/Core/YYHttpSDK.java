/*
 * Stand-in for the maker's HTTP library com.brabevel.yyhttplibrary, which is not served: there is
 * no account or update server here, so init only keeps what it is given.
 */
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {

    private static final YYHttpSDK sInstance = new YYHttpSDK();
    private Context mContext;
    private boolean mCheckVersion;
    private String mUserId;

    public static YYHttpSDK getInstance() {
        return sInstance;
    }

    public void init(Context context, boolean checkVersion, String userId) {
        mContext = context;
        mCheckVersion = checkVersion;
        mUserId = userId;
    }
}
