/*
 * Builds and shows the app's shared dialogs: a single text input, a name-and-regex input pair, a
 * confirmation box with an optional image, and a list menu. It also declares the callback
 * interfaces that callers pass in. One shared instance keeps a single Dialog field, so opening any
 * dialog first dismisses the one still showing and then replaces the field. LayoutDialogUtil
 * creates each dialog from a layout resource. It picks the system-window variant when the context
 * is the MyApp application object or when the caller asks for one. Results go back only through
 * the callbacks, and the input dialogs treat empty text as invalid.
 */
package com.zenmeza.ycregextool.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycregextool.AD.MyApp;
import com.zenmeza.ycregextool.R;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }


    /**
     * The click handlers read this field when the click happens, so they dismiss whatever dialog
     * it holds at that moment.
     */
    private Dialog mDialog;

    public interface ShareEditMethod {
        void edit(Set<String> result);
    }

    //单纯的输入框dialog
    public void edit(Context context, int inputType, String title, String detail, String hint, String defContent, EditMethod editMethod) {
        try {
            // Closing the previous dialog first keeps only one dialog from this class on screen at
            // a time.
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            // An application context has no activity window to attach a dialog to, so it gets the
            // system-window dialog. That window's overlay type is set further down.
            if (context instanceof MyApp) {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_edit_layout);
            } else {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_edit_layout);
            }
            final EditText editTextNice = (EditText) mDialog.findViewById(R.id.editText);
            // inputType takes InputType flags, which decide the keyboard and how the text is
            // shown.
            editTextNice.setInputType(inputType);
            final TextView tv_title = (TextView) mDialog.findViewById(R.id.tv_title);
            final TextView tv_detail = (TextView) mDialog.findViewById(R.id.tv_detail);
            final TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
            TextView tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
            // Concatenating with an empty string turns a null title into the visible text "null"
            // instead of throwing.
            tv_title.setText("" + title);
            // A null or empty detail hides the detail line completely.
            if (TextUtils.isEmpty(detail)) {
                tv_detail.setVisibility(View.GONE);
            } else {
                tv_detail.setVisibility(View.VISIBLE);
                tv_detail.setText(detail);
            }

            editTextNice.setHint("" + hint);

            if (!TextUtils.isEmpty(defContent)) {
                editTextNice.setText("" + defContent);
                // The cursor goes to the end of the prefilled text, so a default of "abc" leaves
                // the selection at index 3.
                editTextNice.setSelection(defContent.length());
            }

            // The soft keyboard is asked to appear as soon as the dialog opens.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (context instanceof MyApp) {
                //以悬浮窗类型显示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden while the dialog still has its window, and the dialog
                    // closes before the input is checked. Empty input therefore closes the dialog,
                    // shows a warning toast and never reaches the callback.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextNice.getWindowToken(), 0); //强制隐藏键盘
                    mDialog.dismiss();
                    String nick = editTextNice.getText().toString();
                    if (TextUtils.isEmpty(nick)) {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "" + context.getString(R.string.nepty));
                        return;
                    }
                    if (editMethod != null) {
                        editMethod.edit(nick);
                    }

                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel hides the keyboard and closes the dialog without calling the
                    // callback.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextNice.getWindowToken(), 0); //强制隐藏键盘
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //名称和正则的输入框dialog
    public void editTag(Context context, String name, String regex, EditMethodTag editMethodTag) {
        try {
            // As in edit, the current dialog is closed before the field is replaced.
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            if (context instanceof MyApp) {
                mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_edit_tag);
            } else {
                mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_edit_tag);
            }
            final EditText editName = (EditText) mDialog.findViewById(R.id.edit_name);
            final EditText editRegex = (EditText) mDialog.findViewById(R.id.edit_regex);
            TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
            TextView tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
            // Both fields are filled unconditionally here. The checks below only set the text
            // again and move the regex cursor to its end.
            editName.setText("" + name);
            editRegex.setText("" + regex);

            if (!TextUtils.isEmpty(name)) {
                editName.setText(name);
            }
            if (!TextUtils.isEmpty(regex)) {
                editRegex.setText(regex);
                editRegex.setSelection(regex.length());
            }

            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            if (context instanceof MyApp) {
                //以悬浮窗类型显示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden while the dialog still has its window.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editRegex.getWindowToken(), 0); //强制隐藏键盘
                    mDialog.dismiss();
                    String nameText = editName.getText().toString();
                    String regexText = editRegex.getText().toString();
                    // Both the name and the regex must be non-empty before the callback runs.
                    if (!TextUtils.isEmpty(nameText) && !TextUtils.isEmpty(regexText)) {
                        if (editMethodTag != null) {
                            editMethodTag.edit(nameText, regexText);
                        }
                        return;
                    }
                    // This runs when either field is empty. The dialog was already dismissed, so
                    // the user sees only the toast.
                    YYSDK.toast(YYSDK.YToastEnum.warn, context.getString(R.string.nepty));
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any view's window token identifies the dialog window, so the regex field is
                    // enough to hide the keyboard.
                    imm.hideSoftInputFromWindow(editRegex.getWindowToken(), 0); //强制隐藏键盘
                    mDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sureDialog(Context context, String title, String content, int imgId, final setOnSureListener setOnSureListener, boolean isWindow) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        // isWindow picks the system-window dialog here, instead of the context type check the
        // input dialogs use.
        if (isWindow) {
            mDialog = LayoutDialogUtil.createSysDailog(context, R.layout.dialog_sure_normal);
        } else {
            mDialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_sure_normal);
        }
        // A cancelable dialog can also be closed with back, and in that case setOnSureListener is
        // never called.
        mDialog.setCancelable(true);
        final TextView tv_title = (TextView) mDialog.findViewById(R.id.tv_title);
        final TextView tv_content = (TextView) mDialog.findViewById(R.id.tv_content);
        final ImageView imageView = (ImageView) mDialog.findViewById(R.id.id_img);
        TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
        tv_title.setText(title);
        tv_content.setText(content);
        // A resource id of 0 means no image, so the image view is hidden. Any other id is loaded
        // through Glide.
        if (imgId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgId).into(imageView);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is only ever told true, and only after the dialog has closed.
                mDialog.dismiss();
                if (setOnSureListener != null)
                    setOnSureListener.sureClick(true);
            }
        });
    }

    public void buttomMenuDialog(Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isBottom, boolean isDetailRed) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (isBottom) {
            mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_chose_method);
        } else {
            mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_chose_method);
        }
        ListView listView = (ListView) mDialog.findViewById(R.id.id_listview);
        TextView id_cancel = (TextView) mDialog.findViewById(R.id.id_cancel);
        // A list of more than 9 items is capped at 500 dp so it scrolls. For example, 12 items
        // give a 500 dp list. Shorter lists wrap their content; the width matches the parent.
        if (list.size() > 9) {
            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpUtil.dip2px(context, 500)));
        } else {
            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Picking an item is handled inside the adapter, which closes the dialog and reports the
        // item's position.
        MenuAdapter menuAdapter = new MenuAdapter(context, list, onMenuClickListener, isDetailRed);
        listView.setAdapter(menuAdapter);
        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * An inner class, not a static one, so that row clicks can dismiss the enclosing instance's
     * current mDialog.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean mIsDetailRed;

        public MenuAdapter(Context mContext, List<MenuBean> mList, OnMenuClickListener onMenuClickListener, boolean redDetail) {
            this.mContext = mContext;
            this.mList = mList;
            this.mOnMenuClickListener = onMenuClickListener;
            this.mIsDetailRed = redDetail;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int positon, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so no text, color or visibility carries over
            // from a recycled view.
            convertView = View.inflate(mContext, R.layout.item_bottom_menu, null);
            TextView textView = (TextView) convertView.findViewById(R.id.id_name);
            TextView tvDetail = (TextView) convertView.findViewById(R.id.id_detail);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.id_img);
            MenuBean item = mList.get(positon);
            String detail = item.getDetail();
            // A null or empty detail hides the detail line. Otherwise the line shows in red when
            // mIsDetailRed is set and in gray when it is not.
            if (TextUtils.isEmpty(detail)) {
                tvDetail.setVisibility(View.GONE);
            } else {
                tvDetail.setVisibility(View.VISIBLE);
                tvDetail.setText(detail);
                if (mIsDetailRed) {
                    tvDetail.setTextColor(Color.RED);
                } else {
                    tvDetail.setTextColor(Color.GRAY);
                }
            }
            textView.setText("" + item.getName());
            int img = item.getImg();
            // An icon of 0 hides the image. Loading goes through the application context, and
            // Glide failures are printed and swallowed.
            if (img == 0) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                try {
                    Glide.with(MyApp.getContext()).load(img).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click gives a 10 ms vibration, closes the dialog, and then passes the
                    // row's position to the listener.
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mDialog.dismiss();
                    if (mOnMenuClickListener != null)
                        mOnMenuClickListener.click(positon);
                }
            });
            return convertView;
        }
    }

    /**
     * A menu row: img is a drawable resource id where 0 means no icon, name is the label, and
     * detail is optional secondary text.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public interface OnMenuClickListener {
        /**
         * position is the index of the row in the list passed to buttomMenuDialog.
         */
        void click(int position);
    }

    public interface EditMethod {
        void edit(String result);
    }

    public interface EditMethodTag {
        void edit(String name, String regex);
    }

    public interface OnTextListListener {
        void result(List<String> result);
    }

    public interface OnMaxMinListener {
        void result(int max, int min);
    }

    public interface OnOffetListener {
        void result(int page, int limit);
    }

    public interface OnBiggerListener {
        void result(String resultText, int index);
    }

    public interface OnTimerListener {
        void result(String start, String end);
    }

    public interface OnDateListener {
        void result(Date date);
    }

    public interface OnEmailChangeListener {
        void result(String sendemail, String sendpwd, String email);
    }

    public interface OnMsgChangeListener {
        void result(String phone, String code);
    }

    public interface OnHTTPChangeListener {
        void result(String url, String response);
    }

    public interface setOnSureListener {
        /**
         * sureDialog calls this only with true, after its dialog has been dismissed.
         */
        void sureClick(boolean res);
    }
}
