/*
 * Shows a grid of 105 bundled drawables, each captioned with its 1-based position, under a header
 * whose back icon closes the screen at once and whose menu icon closes it after 200 ms. onCreate
 * binds the views once, and every onResume rebuilds the image list and sets a new adapter on the
 * grid. Tapping a cell only rewrites that cell's caption; no other state changes.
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

public class ycgetregexsysToolActivity001 extends BaseActivity implements View.OnClickListener {

    private ImageView mIdBack;
    private TextView mTvTitle;
    private ImageView mIdMenu;
    private GridView mIdGridview;
    /**
     * Drawable ids in grid order, rebuilt by showListView; the adapter reads it by position
     * through the outer instance, so it must be filled before the adapter is attached.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycgetregexsys_tool_001);
        // initView binds mIdGridview here, before the first onResume needs it; showListView would
        // throw on a null grid otherwise.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Filling the grid here rather than in onCreate means each return to the foreground builds
        // a new list and adapter, so cells go back to their default captions.
        showListView();
    }

    //显示数据
    private void showListView() {
        // A new list on each call; appending to the old one would add another 105 cells on every
        // resume.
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
        mImgList.add(R.drawable.ycgetregexsys22);
        mImgList.add(R.drawable.ycgetregexsys23);
        mImgList.add(R.drawable.ycgetregexsys24);
        mImgList.add(R.drawable.ycgetregexsys25);
        mImgList.add(R.drawable.ycgetregexsys26);
        mImgList.add(R.drawable.ycgetregexsys27);
        mImgList.add(R.drawable.ycgetregexsys28);
        mImgList.add(R.drawable.ycgetregexsys29);
        mImgList.add(R.drawable.ycgetregexsys30);
        mImgList.add(R.drawable.ycgetregexsys31);
        mImgList.add(R.drawable.ycgetregexsys32);
        mImgList.add(R.drawable.ycgetregexsys33);
        mImgList.add(R.drawable.ycgetregexsys34);
        mImgList.add(R.drawable.ycgetregexsys35);
        mImgList.add(R.drawable.ycgetregexsys36);
        mImgList.add(R.drawable.ycgetregexsys37);
        mImgList.add(R.drawable.ycgetregexsys38);
        mImgList.add(R.drawable.ycgetregexsys39);
        mImgList.add(R.drawable.ycgetregexsys40);
        mImgList.add(R.drawable.ycgetregexsys41);
        mImgList.add(R.drawable.ycgetregexsys42);
        mImgList.add(R.drawable.ycgetregexsys43);
        mImgList.add(R.drawable.ycgetregexsys44);
        mImgList.add(R.drawable.ycgetregexsys45);
        mImgList.add(R.drawable.ycgetregexsys46);
        mImgList.add(R.drawable.ycgetregexsys47);
        mImgList.add(R.drawable.ycgetregexsys48);
        mImgList.add(R.drawable.ycgetregexsys49);
        mImgList.add(R.drawable.ycgetregexsys50);
        mImgList.add(R.drawable.ycgetregexsys51);
        mImgList.add(R.drawable.ycgetregexsys52);
        mImgList.add(R.drawable.ycgetregexsys53);
        mImgList.add(R.drawable.ycgetregexsys54);
        mImgList.add(R.drawable.ycgetregexsys55);
        mImgList.add(R.drawable.ycgetregexsys56);
        mImgList.add(R.drawable.ycgetregexsys57);
        mImgList.add(R.drawable.ycgetregexsys58);
        mImgList.add(R.drawable.ycgetregexsys59);
        mImgList.add(R.drawable.ycgetregexsys60);
        mImgList.add(R.drawable.ycgetregexsys61);
        mImgList.add(R.drawable.ycgetregexsys62);
        mImgList.add(R.drawable.ycgetregexsys63);
        mImgList.add(R.drawable.ycgetregexsys64);
        mImgList.add(R.drawable.ycgetregexsys65);
        mImgList.add(R.drawable.ycgetregexsys66);
        mImgList.add(R.drawable.ycgetregexsys67);
        mImgList.add(R.drawable.ycgetregexsys68);
        mImgList.add(R.drawable.ycgetregexsys69);
        mImgList.add(R.drawable.ycgetregexsys70);
        mImgList.add(R.drawable.ycgetregexsys71);
        mImgList.add(R.drawable.ycgetregexsys72);
        mImgList.add(R.drawable.ycgetregexsys73);
        mImgList.add(R.drawable.ycgetregexsys74);
        mImgList.add(R.drawable.ycgetregexsys75);
        mImgList.add(R.drawable.ycgetregexsys76);
        mImgList.add(R.drawable.ycgetregexsys77);
        mImgList.add(R.drawable.ycgetregexsys78);
        mImgList.add(R.drawable.ycgetregexsys79);
        mImgList.add(R.drawable.ycgetregexsys80);
        mImgList.add(R.drawable.ycgetregexsys81);
        mImgList.add(R.drawable.ycgetregexsys82);
        mImgList.add(R.drawable.ycgetregexsys83);
        mImgList.add(R.drawable.ycgetregexsys84);
        mImgList.add(R.drawable.ycgetregexsys85);
        mImgList.add(R.drawable.ycgetregexsys86);
        mImgList.add(R.drawable.ycgetregexsys87);
        mImgList.add(R.drawable.ycgetregexsys88);
        mImgList.add(R.drawable.ycgetregexsys89);
        mImgList.add(R.drawable.ycgetregexsys90);
        mImgList.add(R.drawable.ycgetregexsys91);
        mImgList.add(R.drawable.ycgetregexsys92);
        mImgList.add(R.drawable.ycgetregexsys93);
        mImgList.add(R.drawable.ycgetregexsys94);
        mImgList.add(R.drawable.ycgetregexsys95);
        mImgList.add(R.drawable.ycgetregexsys96);
        mImgList.add(R.drawable.ycgetregexsys97);
        mImgList.add(R.drawable.ycgetregexsys98);
        mImgList.add(R.drawable.ycgetregexsys99);
        mImgList.add(R.drawable.ycgetregexsys100);
        mImgList.add(R.drawable.ycgetregexsys101);
        mImgList.add(R.drawable.ycgetregexsys102);
        mImgList.add(R.drawable.ycgetregexsys103);
        mImgList.add(R.drawable.ycgetregexsys104);
        mImgList.add(R.drawable.ycgetregexsys105);
        // Attached only after all 105 ids are added, because the grid reads getCount from this
        // list when it lays out.
        mIdGridview.setAdapter(new ycgetregexsysToolAdater001());
    }

    private void initView() {
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIdMenu = (ImageView) findViewById(R.id.id_menu);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        // Both header icons share onClick, which tells them apart by view id; the title TextView
        // gets no listener.
        mIdBack.setOnClickListener(this);
        mIdMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_menu:
                // Menu closes after 200 ms instead of at once; the Handler is created on the main
                // thread inside this click callback, so finish runs on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    /**
     * An inner class, so it reads mImgList of the current activity at each call and sees the list
     * set by the latest showListView.
     */
    private class ycgetregexsysToolAdater001 extends BaseAdapter {

        @Override
        public int getCount() {
            // Count equals the list size, which is 105 after showListView.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // Cells are built from the position alone, so no item object or stable id is supplied.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a fresh cell on every call and ignores convertView, so no cell inherits an
            // earlier caption or click listener; the cost is one inflation per shown cell.
            View view = View.inflate(ycgetregexsysToolActivity001.this, R.layout.item_ycgetregexsys_tool_001, null);
            final TextView textView = (TextView) view.findViewById(R.id.id_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.id_img);
            // Positions map straight onto the list: position 0 shows ycgetregexsys1 and position
            // 104 shows ycgetregexsys105.
            imageView.setImageResource(mImgList.get(position));
            // The caption counts from 1, so position 0 reads 这是当前第1个.
            textView.setText("这是当前第" + (position + 1) + "个");
            // The listener captures this cell's TextView and position, which is why both are
            // final. Tapping position 2 changes only that cell's text to 点击当前3个, and the change is
            // lost once the cell is inflated again.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setText("点击当前" + (position + 1) + "个");
                }
            });
            return view;
        }
    }
}
