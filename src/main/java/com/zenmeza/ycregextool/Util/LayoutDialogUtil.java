/*
 * Builds and shows Android dialogs from layout resources; each method configures a fresh Dialog's
 * window (no title, gravity, size, and sometimes an overlay window type) and calls show() before
 * returning it. The overlay variants are used when the context is the MyApp application object,
 * when the caller asks for one, or always for the system and test dialogs. Before showing, these
 * variants check through CheckUtil or YYPerUtils and may open a settings or permission screen.
 * showSureDialog sits on top of createSysDailog or createDailog, fills a two-button confirm
 * layout, reports the choice through OnResultClickListener and keeps its one open dialog in a
 * static field. Setup exceptions are printed, not thrown.
 */
package com.zenmeza.ycregextool.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.ycregextool.AD.MyApp;
import com.zenmeza.ycregextool.R;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

public class LayoutDialogUtil {
    /**
     * Holds only the confirm dialog from showSureDialog; the create methods declare a local of the
     * same name, so they never read or change this field.
     */
    private static Dialog dialog;

    /**
     * Plain in-activity dialog: centered, sized to its content, drawn on dialog_bg. If any setup
     * step throws, the exception is printed and the same Dialog, possibly not shown, is still
     * returned.
     */
    public static Dialog createDailog(Context context, int id_layout) {
        Dialog dialog = new Dialog(context);
        try {
            // Must come before setContentView, since Android rejects window feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(id_layout);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.dialog_bg);
            // The params object is edited below and only takes effect when it is passed back
            // through setAttributes.
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even after a failure, so callers always receive a non-null Dialog.
        return dialog;
    }

    /**
     * 创建系统窗口对话框
     */
    public static Dialog createSysDailog(Context context, int id_layout) {
        Dialog dialog = new Dialog(context);
        // When CheckUtil.checkOp returns false the settings call runs, but construction still
        // continues; the catch below calls it again if showing the overlay throws.
        if (!CheckUtil.checkOp(context)) {
            CheckUtil.gotoFloatPermissionSetting(context);
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(id_layout);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.dialog_bg);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // From Android O onward, apps must use TYPE_APPLICATION_OVERLAY for overlay windows;
            // older releases use TYPE_SYSTEM_ALERT. Either type lets the dialog appear from a
            // non-activity context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CheckUtil.gotoFloatPermissionSetting(context);
        }
        return dialog;
    }

    /**
     * Bottom sheet in ActionSheetDialogStyle, as wide as the screen and as tall as its content.
     */
    public static Dialog createBottomDailog(Context context, int id_layout) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Only the application object as context gets the check and, below, an overlay window
        // type; an activity context yields an ordinary attached dialog.
        if (context instanceof MyApp) {
            if (!CheckUtil.checkOp(context)) {
                CheckUtil.gotoFloatPermissionSetting(context);
            }
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(id_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Like createBottomDailog, but the caller's flag decides the overlay handling, and the window
     * fills the screen in both directions; no dialog_bg background is set, so the style alone
     * governs it.
     */
    public static Dialog createBottomDailogNew(Context context, int id_layout, boolean type_system_alert) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (type_system_alert) {
            if (!CheckUtil.checkOp(context)) {
                CheckUtil.gotoFloatPermissionSetting(context);
            }
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(id_layout);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            if (type_system_alert) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }

            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Receives true when the sure button is pressed and false for cancel.
     */
    public interface OnResultClickListener {
        void result(boolean confirm);
    }

    /**
     * @param context         上下文
     * @param title           标题
     * @param content         内容
     * @param red             内容是否为红色
     * @param center          内容是否居中
     * @param cancel_text     取消按钮文字
     * @param sure_text       确定按钮文字
     * @param ResultClickListener 点击监听
     */
    public static void showSureDialog(Context context, String title, String content, boolean red, boolean center, String cancel_text, String sure_text, OnResultClickListener ResultClickListener) {
        // Without the operation permission, an application-context call opens the permission
        // request and returns at once: no dialog is shown and the listener is never called.
        if (context instanceof MyApp) {
            if (!YYPerUtils.hasOp()) {
                YYPerUtils.openOp();
                return;
            }
        }
        try {
            // Dismisses any earlier confirm dialog before replacing the field, so a second call
            // closes the first instead of stacking on top of it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The application object has no window token, so it needs the overlay dialog; any
            // other context gets the in-app one.
            if (context instanceof MyApp)
                dialog = createSysDailog(context, R.layout.dialog_xy_sure);
            else
                dialog = createDailog(context, R.layout.dialog_xy_sure);
            // Back presses and outside touches can't close it, so every close goes through a
            // button and reaches the listener.
            dialog.setCancelable(false);
            // The dialog_xy_sure layout must contain views with ids tv_title, id_content,
            // tv_cancel and tv_sure.
            TextView tv_title_dialog = dialog.findViewById(R.id.tv_title);
            TextView tv_content_dialog = dialog.findViewById(R.id.id_content);
            TextView tv_cancel_dialog = dialog.findViewById(R.id.tv_cancel);
            TextView tv_sure_dialog = dialog.findViewById(R.id.tv_sure);
            tv_title_dialog.setText(title);
            tv_content_dialog.setText(content);
            if (red)
                tv_content_dialog.setTextColor(Color.RED);
            if (center)
                tv_content_dialog.setGravity(Gravity.CENTER);
            tv_cancel_dialog.setText(cancel_text);
            tv_sure_dialog.setText(sure_text);
            tv_cancel_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    // Clearing the field before notifying lets the listener start another
                    // showSureDialog with nothing left over to dismiss.
                    dialog.dismiss();
                    dialog = null;
                    if (ResultClickListener != null) {
                        ResultClickListener.result(false);
                    }
                }
            });
            tv_sure_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    dialog = null;
                    if (ResultClickListener != null) {
                        ResultClickListener.result(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建测试用的对话框
     */
    public static Dialog createTestDailog(Context context, int id_layout) {
        // Same overlay setup as createSysDailog, but with a transparent background and full-screen
        // in both directions.
        Dialog dialog = new Dialog(context);
        if (!CheckUtil.checkOp(context)) {
            CheckUtil.gotoFloatPermissionSetting(context);
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(id_layout);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            CheckUtil.gotoFloatPermissionSetting(context);
        }
        return dialog;
    }

    /**
     * Centered, content-sized dialog in ActionSheetDialogStyle. Unlike showSureDialog, a missing
     * operation permission only triggers openOp; the dialog is still built and shown, as an
     * overlay when the context is the application object.
     */
    public static Dialog createCenterDialog(Context context, int id_layout) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (context instanceof MyApp) {
            if (!YYPerUtils.hasOp()) {
                YYPerUtils.openOp();
            }
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(id_layout);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
