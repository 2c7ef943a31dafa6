/*
 * Stand-in for the maker's view library com.brabevel.yyviewsdklibrary, which is not served: toasts,
 * a bottom list menu, the two lists the app ships (personal information it collects, third-party
 * libraries it bundles) and the release-build signature check.
 */
package com.brabevel.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.zenmeza.ycregextool.R;

public class YYSDK {

    private static YYSDK sInstance;
    private Context mContext;

    /** The kind of a toast; the real library draws each with its own icon, here all are text. */
    public enum YToastEnum {
        success, warn, err
    }

    public static YYSDK getInstance() {
        if (sInstance == null) {
            sInstance = new YYSDK();
        }
        return sInstance;
    }

    /** Keeps the application context the toasts are shown with. */
    public void init(Application application) {
        mContext = application;
    }

    /** Shows a short toast; from another thread it is posted to the main thread. */
    public static void toast(YToastEnum type, final String text) {
        final Context context = getInstance().mContext;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** A full-width list at the bottom of the screen; a tap on a row closes it and reports the row. */
    public void showBottomListMenu(Context context, String title, final String[] items, final OnSelectListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(row(context, title));
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = row(context, items[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.onSelect(position, items[position]);
                }
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        dialog.setContentView(scroll);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView row(Context context, String text) {
        TextView row = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        return row;
    }

    /** Lists the personal information the app collects and why (R.array.share_list). */
    public void jumpShareList(Activity activity) {
        showList(activity, "个人信息收集清单", R.array.share_list);
    }

    /** Lists the third-party libraries the app bundles and what for (R.array.share_sdk). */
    public void jumpShareSDK(Activity activity) {
        showList(activity, "第三方SDK清单", R.array.share_sdk);
    }

    private void showList(Activity activity, String title, int arrayId) {
        new AlertDialog.Builder(activity).setTitle(title).setItems(arrayId, null)
                .setPositiveButton("知道了", null).show();
    }

    /**
     * The release-build signature check. No signing key of the app is known here, so no signature
     * can match: it always refuses.
     */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }
}
