/*
 * Manages the stored regex entries: lists them and lets the user add, edit, delete one or clear
 * all. showListView reloads every TagBean from TagBeanSqlUtil, switches the empty placeholder and
 * the title menu, and installs a new NoteAdapter. It runs on each onResume and after every change.
 * Adding requires YYPaySDK.getVip to be true. The edit dialog's callback builds a TagBean and
 * passes it to TagBeanSqlUtil.add. Tapping a row opens CheckRegexActivity.
 */
package com.zenmeza.ycregextool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycregextool.AD.MyApp;
import com.zenmeza.ycregextool.Bean.TagBean;
import com.zenmeza.ycregextool.Bean.TagBeanSqlUtil;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.Util.EditDialogUtil;
import com.zenmeza.ycregextool.Util.LayoutDialogUtil;
import com.zenmeza.ycregextool.Util.TimeUtils;
import com.zenmeza.ycregextool.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class RegexListActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "RegexListActivity";
    private TitleBarView mIdTitleBar;
    private LinearLayout mIdEmpty;
    private ListView mIdListview;
    private ImageView mBtRegex;
    private TextView mBtAdd;
    /**
     * Latest searchAll result. NoteAdapter is given this same list object, so a row the adapter
     * removes is also gone from here.
     */
    private List<TagBean> mTagBeanList;
    private Intent mIntent;
    /**
     * Replaced with a new adapter by every showListView call.
     */
    private NoteAdapter mNoteAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regex_list);
        initView();
        init();
    }

    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                RegexListActivity.this.finish();
            }

            // The menu clears everything only after the dialog returns true. It is hidden by
            // showListView when the list is empty.
            @Override
            public void onMenuClick(View view) {
                LayoutDialogUtil.showSureDialog(RegexListActivity.this, "温馨提示", "您是否要清空历史记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean flag) {
                        if (flag) {
                            TagBeanSqlUtil.getInstance().delAll();
                            showListView();
                        }
                    }
                });
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mBtRegex = (ImageView) findViewById(R.id.bt_regex);
        mBtAdd = (TextView) findViewById(R.id.bt_add);
        mBtRegex.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);

    }

    /**
     * Loading here, rather than in onCreate, also covers the first display, and it picks up
     * entries changed while another screen was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        showListView();

    }

    /**
     * An empty result still binds an adapter, with zero rows, so a stale list never stays behind
     * the placeholder.
     */
    private void showListView() {
        mTagBeanList = TagBeanSqlUtil.getInstance().searchAll();
        if (mTagBeanList.size() == 0) {
            mIdTitleBar.showTvMenu(false);
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdTitleBar.showTvMenu(true);
            mIdEmpty.setVisibility(View.GONE);
        }
        mNoteAdapter = new NoteAdapter(mTagBeanList);
        mIdListview.setAdapter(mNoteAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // Non-members get the checkVIP prompt and no edit dialog; members get a blank
                // name-and-regex dialog.
                if (!YYPaySDK.getVip(MyApp.getContext())) {
                    YYPaySDK.checkVIP(this, "此功能需要会员才可以支持哦！");
                } else {
                    EditDialogUtil.getInstance().editTag(this, "", "", new EditDialogUtil.EditMethodTag() {
                        @Override
                        public void edit(String name, String regex) {
                            // New entries pass null in the first slot, where the edit path passes
                            // the existing entry's id. The list is reloaded after add so the new
                            // row appears.
                            TagBean tagBean = new TagBean(null, name, regex, 0, TimeUtils.getCurrentTime());
                            TagBeanSqlUtil.getInstance().add(tagBean);
                            showListView();
                        }
                    });
                }

                break;

            case R.id.bt_regex:
                // Same confirm-then-delAll flow as the title menu, so both controls clear
                // everything.
                LayoutDialogUtil.showSureDialog(this, "温馨提示", "您是否要清空历史记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean flag) {
                        if (flag) {
                            TagBeanSqlUtil.getInstance().delAll();
                            showListView();
                        }
                    }
                });
                break;


        }
    }


    /**
     * Binds the shared entry list to rows showing the name, the regex, and edit and delete
     * buttons.
     */
    private class NoteAdapter extends BaseAdapter {
        private List<TagBean> mList;

        public NoteAdapter(List<TagBean> list) {
            mList = list;
        }

        /**
         * Swaps in a list and redraws without creating a new adapter.
         */
        public void setData(List<TagBean> list) {
            mList = list;
            notifyDataSetChanged();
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
            View itemView = View.inflate(RegexListActivity.this, R.layout.item_regex, null);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ImageView btEdit = (ImageView) itemView.findViewById(R.id.bt_edit);
            TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            ImageView btDel = (ImageView) itemView.findViewById(R.id.bt_del);

            final TagBean noteBean = mList.get(position);
            tvTitle.setText(noteBean.getName());
            tvValue.setText(noteBean.getRegex());
            btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Prefills the dialog with the current name and regex.
                    EditDialogUtil.getInstance().editTag(RegexListActivity.this, noteBean.getName(), noteBean.getRegex(), new EditDialogUtil.EditMethodTag() {
                        @Override
                        public void edit(String name, String regex) {
                            // Reuses this row's id with the edited values and the current time,
                            // then reloads the whole list.
                            TagBean tagBean = new TagBean(noteBean.getId(), name, regex, 0, TimeUtils.getCurrentTime());
                            TagBeanSqlUtil.getInstance().add(tagBean);
                            showListView();
                        }
                    });
                }
            });

            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LayoutDialogUtil.showSureDialog(RegexListActivity.this, "温馨提示", "您是否要删除该记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean flag) {
                            if (flag) {
                                // Storage is deleted by name, while the in-memory row is removed
                                // by position.
                                TagBeanSqlUtil.getInstance().delByName(noteBean.getName());
                                // Removes by index from the list shared with mTagBeanList. With
                                // three rows, deleting row 1 leaves two and just redraws. Deleting
                                // the last one goes through showListView instead, which reloads
                                // and switches to the empty placeholder and hides the menu.
                                NoteAdapter.this.mList.remove(position);
                                if (NoteAdapter.this.mList.size() > 0) {
                                    notifyDataSetChanged();
                                } else {
                                    showListView();
                                }

                            }
                        }
                    });
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes no extras; the check screen loads its own copy of all entries.
                    mIntent = new Intent(RegexListActivity.this, CheckRegexActivity.class);
                    startActivity(mIntent);
                }
            });

            return itemView;
        }
    }
}
