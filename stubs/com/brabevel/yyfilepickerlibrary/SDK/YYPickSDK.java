/*
 * Stand-in for the maker's file picker com.brabevel.yyfilepickerlibrary, which is not served:
 * picks a file of the given extensions with the system's ACTION_GET_CONTENT, through
 * YYPickActivity, and reports its copy in the cache.
 */
package com.brabevel.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class YYPickSDK {

    static OnPickListener mListener;
    private final Context mContext;

    private YYPickSDK(Context context) {
        mContext = context;
    }

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    //max, showAll: the system picker returns one file of the given types
    public void choseFile(String ext, int max, boolean showAll, OnPickListener listener) {
        choseFileList(max, showAll, listener, ext);
    }

    public void choseFileList(int max, boolean showAll, OnPickListener listener, String... exts) {
        mListener = listener;
        Intent intent = new Intent(mContext, YYPickActivity.class).putExtra(YYPickActivity.EXTS, exts);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public interface OnPickListener {
        void result(boolean success, String msg, List<String> pickList);
    }
}
