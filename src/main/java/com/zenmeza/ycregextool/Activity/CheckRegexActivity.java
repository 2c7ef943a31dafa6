/*
 * Runs stored regex entries against the text typed into the edit field and lists what they match.
 * onCreate binds the views, wires the title bar, prefills the field from DataUtil.mEditValue and
 * loads every TagBean from TagBeanSqlUtil into a grid. Tapping a grid cell calls startRegex with
 * that entry's pattern, which collects every match and hands them to showResult. showResult opens
 * a closable panel whose list has a copy button on each row. Empty input, or a run with no match,
 * shows a warning toast instead of the panel.
 */
package com.zenmeza.ycregextool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenmeza.ycregextool.Bean.TagBean;
import com.zenmeza.ycregextool.Bean.TagBeanSqlUtil;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckRegexActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CheckRegexActivity";
    private TitleBarView mIdTitleBar;
    private EditText mIdMyEdittext;
    private LinearLayout mIdButtom;
    private LinearLayout mIdMainLayout;
    private ScrollView mIdScrollview;
    private ImageView mBtErrorClose;
    private ListView mIdErrorListview;
    /**
     * Distinct match strings from the latest run; showResult replaces it with a new set each time,
     * so duplicate matches collapse here.
     */
    private Set<String> mErrSet = new HashSet<>();
    private LinearLayout mIdErrorLayout;
    private GridView mIdGridview;
    /**
     * Rows loaded once in onCreate; the grid reads them by position and is not reloaded in
     * onResume, so entries changed elsewhere only appear when the activity is created again.
     */
    private List<TagBean> mTagBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_regex);
        // initView must run first, because init and showRegexList use the view fields it assigns.
        initView();
        init();
        showRegexList();
    }

    private void showRegexList() {
        mTagBeanList = TagBeanSqlUtil.getInstance().searchAll();
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                CheckRegexActivity.this.finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        // Queued with post so the text and cursor are set from the UI thread's message queue after
        // onCreate returns. The cursor goes to the end of the text: a five-character value puts
        // the selection at 5.
        mIdMyEdittext.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty shared value leaves the field as the layout defined it.
                if (!TextUtils.isEmpty(DataUtil.mEditValue)) {
                    mIdMyEdittext.setText(DataUtil.mEditValue);
                    mIdMyEdittext.setSelection(DataUtil.mEditValue.length());
                }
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
        mBtErrorClose = (ImageView) findViewById(R.id.bt_error_close);
        mIdErrorListview = (ListView) findViewById(R.id.id_error_listview);
        mIdErrorLayout = (LinearLayout) findViewById(R.id.id_error_layout);

        mBtErrorClose.setOnClickListener(this);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing only hides the result panel; mErrSet and the list adapter keep the last
            // results until the next run replaces them.
            case R.id.bt_error_close:
                mIdErrorLayout.setVisibility(View.GONE);
                break;

        }
    }

    private void startRegex(String regexp) {

        // Stops with a warning before compiling when there is no text, so the grid cells do
        // nothing on an empty field.
        String checked = mIdMyEdittext.getText().toString();
        if (TextUtils.isEmpty(checked)) {
            ToastUtil.warning("请先输入内容!");
            return;
        }
        Pattern p = Pattern.compile(regexp);
        Matcher m = p.matcher(checked);
        List<String> resultlist = new ArrayList<>();
        // find() scans left to right from the end of the previous match, and group() is the whole
        // match. The pattern \d+ on "a12b3" gives ["12", "3"]. A pattern that can match nothing
        // adds empty strings: a* on "ab" gives ["a", "", ""].
        while (m.find()) {
            resultlist.add(m.group());
        }

        if (resultlist.size() == 0) {
            ToastUtil.warning("暂无匹配结果!");
        } else {
            showResult(resultlist);
        }
    }

    /**
     * Shows the panel, rebuilds mErrSet, rewrites the field and then binds the full list,
     * duplicates included. The set and the rows can therefore differ: matches ["12", "12"] give
     * one set entry but two rows.
     */
    private void showResult(List<String> resultlist) {
        mIdErrorLayout.setVisibility(View.VISIBLE);
        mErrSet = new HashSet<>();
        for (String key : resultlist) {
            mErrSet.add(key);
        }
        showErrorWrod();
        mIdErrorListview.setAdapter(new ErrorAdapter(resultlist));
    }


    /**
     * Puts msg on the system clipboard as plain text under the label "Label". Any exception is
     * printed and swallowed, so the caller's success toast still shows.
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

    // Re-applies the current text to the input field unchanged
    private void showErrorWrod() {
        String checked = mIdMyEdittext.getText().toString();
        mIdMyEdittext.setText(checked);
    }

    /**
     * One grid cell per stored entry. getItem returns null and getItemId returns 0, so each cell
     * finds its entry only through the position.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mTagBeanList.size();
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
            // A new view is inflated on every call and the recycled view argument is ignored, so
            // each cell gets its own listener bound to its own entry.
            View itemView = View.inflate(CheckRegexActivity.this, R.layout.item_fast, null);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            final TagBean tagBean = mTagBeanList.get(position);
            tvName.setText(tagBean.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pattern is read when the cell is tapped, not when it is built, and is
                    // run against whatever the field holds at that moment.
                    String regex = tagBean.getRegex();
                    startRegex(regex);
                }
            });
            return itemView;
        }
    }

    /**
     * Lists the match strings it was built with, in the order found, with a copy button on each
     * row.
     */
    private class ErrorAdapter extends BaseAdapter {
        private List<String> mList;

        public ErrorAdapter(List<String> list) {
            mList = list;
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            View itemView = View.inflate(CheckRegexActivity.this, R.layout.item_result, null);
            TextView tvSrc = (TextView) itemView.findViewById(R.id.tv_src);
            TextView btCopy = (TextView) itemView.findViewById(R.id.bt_copy);

            // Declared final so the copy listener captures this row's match rather than a position
            // that could change.
            final String item = mList.get(position);
            tvSrc.setText(item);

            btCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCopyText(CheckRegexActivity.this, item);
                    ToastUtil.success("复制成功!");
                }
            });

            return itemView;
        }
    }
}
