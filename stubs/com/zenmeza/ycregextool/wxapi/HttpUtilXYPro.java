/*
 * Stand-in for the maker's account-server client, which is not served: there is no account server
 * here, so asking for the user's data reports failure and the drawer stays drawn from the stored
 * account.
 */
package com.zenmeza.ycregextool.wxapi;

import com.zenmeza.ycregextool.AD.OnBasicListener;

public class HttpUtilXYPro {

    private static final HttpUtilXYPro sInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return sInstance;
    }

    public void findUserBean(OnBasicListener listener, OnOffLine onOffLine) {
        listener.result(false, "没有账号服务器");
    }

    public interface OnOffLine {
        void result(boolean isOffLine);
    }
}
