/*
 * Shows a grid of 25 drawable images under a bar whose back and menu buttons close the screen,
 * with each cell labelled by its 1-based position. onCreate sets the layout, binds views and click
 * handlers via initView, and also installs long-click handling on the back button. onResume calls
 * showListView, which rebuilds mImgList and attaches a fresh adapter. The inner adapter reads
 * mImgList for the count and each cell's image, and onClick finishes the activity at once for back
 * or after 200 ms for menu.
 */
package com.zenmeza.ycregextool.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycregextool.R;

import java.util.ArrayList;
import java.util.List;

public class ycgetregexsysToolActivity006 extends BaseActivity implements View.OnClickListener {

    private ImageView mIdBack;
    private TextView mTvTitle;
    private ImageView mIdMenu;
    private GridView mIdGridview;
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycgetregexsys_tool_006);
        initView();

        // Returning true marks a long press on the back button as handled; a normal tap still goes
        // to onClick.
        mIdBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // A View keeps one long-click listener, so this replaces the previous one with the same
        // behaviour.
        mIdBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        mIdBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mIdGridview was bound in onCreate, which always runs before onResume.
        showListView();
    }

    private void showListView() {
        // Replaced on each resume, so the grid shows exactly these 25 entries however often the
        // screen returns.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.ycgetregexsys1);
        mImgList.add(R.drawable.ycgetregexsys2);
        mImgList.add(R.drawable.ycgetregexsys3);
        mImgList.add(R.drawable.ycgetregexsys4);
        mImgList.add(R.drawable.ycgetregexsys5);
        mImgList.add(R.drawable.ycgetregexsys6);
        mImgList.add(R.drawable.ycgetregexsys7);
        mImgList.add(R.drawable.ycgetregexsys8);
        mImgList.add(R.drawable.ycgetregexsys9);
        mImgList.add(R.drawable.ycgetregexsys10);
        mImgList.add(R.drawable.ycgetregexsys11);
        mImgList.add(R.drawable.ycgetregexsys12);
        mImgList.add(R.drawable.ycgetregexsys13);
        mImgList.add(R.drawable.ycgetregexsys14);
        mImgList.add(R.drawable.ycgetregexsys15);
        mImgList.add(R.drawable.ycgetregexsys16);
        mImgList.add(R.drawable.ycgetregexsys17);
        mImgList.add(R.drawable.ycgetregexsys18);
        mImgList.add(R.drawable.ycgetregexsys19);
        mImgList.add(R.drawable.ycgetregexsys20);
        mImgList.add(R.drawable.ycgetregexsys21);
        // The resource numbering jumps here: grid position 21 (label 22) shows ycgetregexsys247,
        // and positions 22 to 24 show 248 to 250.
        mImgList.add(R.drawable.ycgetregexsys247);
        mImgList.add(R.drawable.ycgetregexsys248);
        mImgList.add(R.drawable.ycgetregexsys249);
        mImgList.add(R.drawable.ycgetregexsys250);
        // The adapter is attached only after the list is full, so its count is 25.
        mIdGridview.setAdapter(new ycgetregexsysToolAdater006());

    }

    private class ycgetregexsysToolAdater006 extends BaseAdapter{

        @Override
        public int getCount() {
            // With 25 ids, the grid asks getView for positions 0 through 24.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on each call; its content depends only on position.
            View view = View.inflate(ycgetregexsysToolActivity006.this, R.layout.item_ycgetregexsys_tool_006, null);
            final TextView textView = (TextView) view.findViewById(R.id.id_title);

            ImageView imageView = (ImageView) view.findViewById(R.id.id_img);
            imageView.setImageResource(mImgList.get(position));
            // Position 0 is labelled 1 and position 24 is labelled 25.
            textView.setText("这是当前第" + (position + 1) + "个");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap swaps in a second message with the same 1-based number until getView
                    // rebuilds the cell.
                    textView.setText("点击当前" + (position + 1) + "个");
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
            return view;
        }
    }

    private void initView() {
        // These ids resolve against the layout set in onCreate, so this must run after
        // setContentView.
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIdMenu = (ImageView) findViewById(R.id.id_menu);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdBack.setOnClickListener(ycgetregexsysToolActivity006.this);
        mIdMenu.setOnClickListener(ycgetregexsysToolActivity006.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_menu:
                // Runs on the main looper, so finish is called on the main thread 200 ms after the
                // tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },200);
                break;
        }
    }
}
