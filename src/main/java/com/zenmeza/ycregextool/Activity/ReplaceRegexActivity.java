/*
 * Applies a regex replacement to the text in the main edit field. onCreate binds the views, then
 * loads every stored TagBean into mLibList. The library button fills the pattern field from a
 * bottom menu built from that list. startReplace checks the text, the pattern and the replacement,
 * calls replaceWithRegex, and writes the result back into the same field. The title bar menu
 * copies the current text to the clipboard.
 */
package com.zenmeza.ycregextool.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenmeza.ycregextool.Bean.TagBean;
import com.zenmeza.ycregextool.Bean.TagBeanSqlUtil;
import com.zenmeza.ycregextool.R;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplaceRegexActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ReplaceRegexActivity";
    private TitleBarView mIdTitleBar;
    private EditText mIdMyEdittext;
    private LinearLayout mIdButtom;
    private LinearLayout mIdMainLayout;
    private ScrollView mIdScrollview;
    private EditText mEditSrc;
    private EditText mEditDes;
    private TextView mBtLib;
    private TextView mBtStart;
    /**
     * Loaded once in onCreate; the menu's names and the index returned by onSelect both come from
     * it, so a position maps to the same entry.
     */
    private List<TagBean> mLibList;
    private Dialog mBottomDailog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_regex);
        initView();
        init();

        // Must be filled before the user can tap the library button, which iterates it.
        mLibList = TagBeanSqlUtil.getInstance().searchAll();

        mEditSrc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                ReplaceRegexActivity.this.finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Copies the current text, including any replacement already applied; empty text
                // only shows a warning.
                String checked = mIdMyEdittext.getText().toString();
                if (TextUtils.isEmpty(checked)) {
                    ToastUtil.warning("请先输入内容!");
                    return;
                }
                setCopyText(ReplaceRegexActivity.this, checked);
                ToastUtil.success("已复制到剪切板");

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdMyEdittext = (EditText) findViewById(R.id.id_my_edittext);

        mIdButtom = (LinearLayout) findViewById(R.id.id_buttom);
        mIdMainLayout = (LinearLayout) findViewById(R.id.id_main_layout);
        mIdScrollview = (ScrollView) findViewById(R.id.id_scrollview);
        mEditSrc = (EditText) findViewById(R.id.edit_src);
        mEditDes = (EditText) findViewById(R.id.edit_des);
        mBtLib = (TextView) findViewById(R.id.bt_lib);
        mBtStart = (TextView) findViewById(R.id.bt_start);
        mBtLib.setOnClickListener(this);
        mBtStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_lib:
                // Names are kept in mLibList order so the selected position indexes the same
                // entry. Entries [A, B] give ["A", "B"], and choosing 1 puts B's regex in the
                // pattern field. An empty library gives an empty menu.
                List<String> list = new ArrayList<>();
                for (TagBean tagBean : mLibList) {
                    list.add(tagBean.getName());
                }
                String[] name = list.toArray(new String[list.size()]);
                YYSDK.getInstance().showBottomListMenu(this, "请选择一个正则库", name, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mEditSrc.setText(mLibList.get(position).getRegex());
                    }
                });
                break;
            case R.id.bt_start:
                startReplace();
                break;

        }
    }

    /**
     * Places msg on the clipboard as plain text; any exception is printed and swallowed, so the
     * caller still reports success.
     */
    public void setCopyText(Context context, String msg) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", msg);
            cm.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the text, then the pattern, then the replacement; the first empty one stops the run
     * with its own warning. An empty replacement is rejected, so matches cannot be replaced with
     * nothing here.
     */
    private void startReplace() {
        String checked = mIdMyEdittext.getText().toString();
        if (TextUtils.isEmpty(checked)) {
            ToastUtil.warning("请先输入内容!");
            return;
        }
        String srcRegex = mEditSrc.getText().toString();
        if (TextUtils.isEmpty(srcRegex)) {
            ToastUtil.warning("正则表达式不能为空!");
            return;
        }
        String dstRegex = mEditDes.getText().toString();
        if (TextUtils.isEmpty(dstRegex)) {
            ToastUtil.warning("替换内容不能为空!");
            return;
        }

        // The replacement uses Matcher.replaceAll syntax, where $n refers to a group. Input
        // "a1b22" with pattern \d+ and replacement # becomes "a#b#".
        String result = replaceWithRegex(checked, srcRegex, dstRegex);
        // On failure the field keeps its text, so the user can fix the pattern and retry.
        if (result == null) {
            ToastUtil.err("替换失败");
            return;
        }
        mIdMyEdittext.setText(result);
        ToastUtil.success("替换成功");
    }

    /**
     * Each cell shows an entry's name; a tap copies that entry's regex into the pattern field and
     * calls dismiss on mBottomDailog.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mLibList.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            View itemView = View.inflate(ReplaceRegexActivity.this, R.layout.item_fast, null);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            final TagBean replaceBean = mLibList.get(position);
            tvName.setText(replaceBean.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mEditSrc.setText(replaceBean.getRegex());
                    mBottomDailog.dismiss();
                }
            });
            return itemView;
        }
    }

    // Returns null if the regex or replacement is invalid
    public static String replaceWithRegex(String input, String regex, String replacement) {
        // Every exception becomes null. That covers a malformed pattern from compile, and a
        // replacement that names a missing group: $2 with a one-group pattern throws
        // IndexOutOfBoundsException.
        try {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(input);
            // With no match, replaceAll returns text equal to the input, which startReplace still
            // reports as success.
            input = m.replaceAll(replacement);
        } catch (Exception e) {
            return null;
        }
        return input;
    }

    private void showDialgLib() {
    }
}
