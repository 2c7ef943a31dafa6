/*
 * Shows a scrolling list of one hundred drawable images, with each row pairing a picture and its
 * one-based ordinal label, plus a back button that closes the screen. onCreate inflates the layout
 * and looks up the views once. onResume then rebuilds the image id list and attaches a fresh
 * adapter, so the list is filled again each time the screen comes to the foreground. The inner
 * adapter reads the shared mImgList by position to size the list and fill each row.
 */
package com.zenmeza.ycregextool.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycregextool.R;

import java.util.ArrayList;
import java.util.List;

public class ycretextoolDevActivity005 extends BaseActivity implements View.OnClickListener{
    /**
     * Drawable resource ids in display order; the row position is the index into this list, so the
     * order here decides what each row shows. It is replaced rather than appended to on each
     * resume, so it stays at one hundred entries.
     */
    private List<Integer> mImgList;
    /***********************************
     *                                 *
     *             UI组件区            *
     *                                 *
     ***********************************/
    private ImageView mBackImageView;
    private LinearLayout mTopBar;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycretextool_dev_005);

        // initView must run here, before onResume, because showListView calls setAdapter on
        // mListView, which is only assigned in initView; the lifecycle runs onCreate before the
        // first onResume.
        initView();
    }
    @Override
    public void onResume(){
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so coming back from
        // another screen rebuilds the list and swaps in a new adapter.
        showListView();

    }

    private void showListView(){
        // The list is filled completely before the adapter is created on the last line, so
        // getCount never sees a null or partly filled list. Ids ycretextool501 through
        // ycretextool600 give exactly 100 rows.
        mImgList = new ArrayList<Integer>();
        mImgList.add(R.drawable.ycretextool501);
        mImgList.add(R.drawable.ycretextool502);
        mImgList.add(R.drawable.ycretextool503);
        mImgList.add(R.drawable.ycretextool504);
        mImgList.add(R.drawable.ycretextool505);
        mImgList.add(R.drawable.ycretextool506);
        mImgList.add(R.drawable.ycretextool507);
        mImgList.add(R.drawable.ycretextool508);
        mImgList.add(R.drawable.ycretextool509);
        mImgList.add(R.drawable.ycretextool510);
        mImgList.add(R.drawable.ycretextool511);
        mImgList.add(R.drawable.ycretextool512);
        mImgList.add(R.drawable.ycretextool513);
        mImgList.add(R.drawable.ycretextool514);
        mImgList.add(R.drawable.ycretextool515);
        mImgList.add(R.drawable.ycretextool516);
        mImgList.add(R.drawable.ycretextool517);
        mImgList.add(R.drawable.ycretextool518);
        mImgList.add(R.drawable.ycretextool519);
        mImgList.add(R.drawable.ycretextool520);
        mImgList.add(R.drawable.ycretextool521);
        mImgList.add(R.drawable.ycretextool522);
        mImgList.add(R.drawable.ycretextool523);
        mImgList.add(R.drawable.ycretextool524);
        mImgList.add(R.drawable.ycretextool525);
        mImgList.add(R.drawable.ycretextool526);
        mImgList.add(R.drawable.ycretextool527);
        mImgList.add(R.drawable.ycretextool528);
        mImgList.add(R.drawable.ycretextool529);
        mImgList.add(R.drawable.ycretextool530);
        mImgList.add(R.drawable.ycretextool531);
        mImgList.add(R.drawable.ycretextool532);
        mImgList.add(R.drawable.ycretextool533);
        mImgList.add(R.drawable.ycretextool534);
        mImgList.add(R.drawable.ycretextool535);
        mImgList.add(R.drawable.ycretextool536);
        mImgList.add(R.drawable.ycretextool537);
        mImgList.add(R.drawable.ycretextool538);
        mImgList.add(R.drawable.ycretextool539);
        mImgList.add(R.drawable.ycretextool540);
        mImgList.add(R.drawable.ycretextool541);
        mImgList.add(R.drawable.ycretextool542);
        mImgList.add(R.drawable.ycretextool543);
        mImgList.add(R.drawable.ycretextool544);
        mImgList.add(R.drawable.ycretextool545);
        mImgList.add(R.drawable.ycretextool546);
        mImgList.add(R.drawable.ycretextool547);
        mImgList.add(R.drawable.ycretextool548);
        mImgList.add(R.drawable.ycretextool549);
        mImgList.add(R.drawable.ycretextool550);
        mImgList.add(R.drawable.ycretextool551);
        mImgList.add(R.drawable.ycretextool552);
        mImgList.add(R.drawable.ycretextool553);
        mImgList.add(R.drawable.ycretextool554);
        mImgList.add(R.drawable.ycretextool555);
        mImgList.add(R.drawable.ycretextool556);
        mImgList.add(R.drawable.ycretextool557);
        mImgList.add(R.drawable.ycretextool558);
        mImgList.add(R.drawable.ycretextool559);
        mImgList.add(R.drawable.ycretextool560);
        mImgList.add(R.drawable.ycretextool561);
        mImgList.add(R.drawable.ycretextool562);
        mImgList.add(R.drawable.ycretextool563);
        mImgList.add(R.drawable.ycretextool564);
        mImgList.add(R.drawable.ycretextool565);
        mImgList.add(R.drawable.ycretextool566);
        mImgList.add(R.drawable.ycretextool567);
        mImgList.add(R.drawable.ycretextool568);
        mImgList.add(R.drawable.ycretextool569);
        mImgList.add(R.drawable.ycretextool570);
        mImgList.add(R.drawable.ycretextool571);
        mImgList.add(R.drawable.ycretextool572);
        mImgList.add(R.drawable.ycretextool573);
        mImgList.add(R.drawable.ycretextool574);
        mImgList.add(R.drawable.ycretextool575);
        mImgList.add(R.drawable.ycretextool576);
        mImgList.add(R.drawable.ycretextool577);
        mImgList.add(R.drawable.ycretextool578);
        mImgList.add(R.drawable.ycretextool579);
        mImgList.add(R.drawable.ycretextool580);
        mImgList.add(R.drawable.ycretextool581);
        mImgList.add(R.drawable.ycretextool582);
        mImgList.add(R.drawable.ycretextool583);
        mImgList.add(R.drawable.ycretextool584);
        mImgList.add(R.drawable.ycretextool585);
        mImgList.add(R.drawable.ycretextool586);
        mImgList.add(R.drawable.ycretextool587);
        mImgList.add(R.drawable.ycretextool588);
        mImgList.add(R.drawable.ycretextool589);
        mImgList.add(R.drawable.ycretextool590);
        mImgList.add(R.drawable.ycretextool591);
        mImgList.add(R.drawable.ycretextool592);
        mImgList.add(R.drawable.ycretextool593);
        mImgList.add(R.drawable.ycretextool594);
        mImgList.add(R.drawable.ycretextool595);
        mImgList.add(R.drawable.ycretextool596);
        mImgList.add(R.drawable.ycretextool597);
        mImgList.add(R.drawable.ycretextool598);
        mImgList.add(R.drawable.ycretextool599);
        mImgList.add(R.drawable.ycretextool600);
        // A new adapter makes the ListView query getCount and getView afresh; index 0 holds
        // ycretextool501 and index 99 holds ycretextool600.
        mListView.setAdapter(new ycretextoolAdater001());
    }
    /**
     * 显示的视图控件初始化
     */
    private void initView() {
        // The casts assume the layout declares these ids with these widget types; if
        // back_image_view is absent, findViewById returns null and the setOnClickListener call
        // below throws.
        mBackImageView = (ImageView) findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) findViewById(R.id.top_bar);
        mListView = (ListView) findViewById(R.id.list_view);

        mBackImageView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Only the back image view is registered with this listener, and tapping it finishes the
        // activity.
        switch (v.getId()){
            case R.id.back_image_view:
                finish();
                break;
        }
    }

    /**
     * Holds no state of its own and reads the enclosing activity's mImgList on each call, so it
     * always reflects the current list.
     */
    private class ycretextoolAdater001 extends BaseAdapter{

        @Override
        public int getCount() {
            // Equals the number of stored ids, 100 after showListView.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row from the item layout with no parent; convertView is not
            // consulted.
            View view = View.inflate(ycretextoolDevActivity005.this, R.layout.item_ycretextool005, null);
            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            // position is zero-based and below getCount, so it indexes mImgList directly.
            id_img.setImageResource(mImgList.get(position));
            // Row 0 reads 第1个 and the last row, position 99, reads 第100个.
            id_name.setText("第"+(position+1)+"个");
            return view;
        }
    }
}
