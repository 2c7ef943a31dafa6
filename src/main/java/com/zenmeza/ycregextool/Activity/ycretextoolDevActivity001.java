/*
 * Shows a scrolling list of 100 drawable images, one per row, each labelled with its 1-based
 * position. onCreate sets the layout and looks up the views through initView. onResume then calls
 * showListView, which fills mImgList with drawable IDs and installs the inner adapter on the
 * ListView. The adapter reads mImgList on every getCount and getView call, so the list has to be
 * assigned before the adapter is set. Tapping the back image closes the activity.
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

/**
 * Registers itself as the click listener, so the single onClick method handles taps on the back
 * image.
 */
public class ycretextoolDevActivity001 extends BaseActivity implements View.OnClickListener {

    private ImageView mBackImageView;
    private LinearLayout mTopBar;
    private ListView mListView;
    /**
     * Holds drawable resource IDs in display order: index i is row i. The adapter keeps no copy
     * and reads this field directly.
     */
    private List<Integer> mImgList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView runs, because its findViewById lookups only find
        // views once the content view exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycretextool_dev_001);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every resume, not just once, so coming back to the screen attaches
        // a fresh list and adapter.
        showListView();
    }

    private void showListView() {
        // A new list is created on each call rather than appended to, so repeated resumes never
        // add duplicates. The adds below run from ycretextool101 to ycretextool200, exactly 100
        // entries.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.ycretextool101);
        mImgList.add(R.drawable.ycretextool102);
        mImgList.add(R.drawable.ycretextool103);
        mImgList.add(R.drawable.ycretextool104);
        mImgList.add(R.drawable.ycretextool105);
        mImgList.add(R.drawable.ycretextool106);
        mImgList.add(R.drawable.ycretextool107);
        mImgList.add(R.drawable.ycretextool108);
        mImgList.add(R.drawable.ycretextool109);
        mImgList.add(R.drawable.ycretextool110);
        mImgList.add(R.drawable.ycretextool111);
        mImgList.add(R.drawable.ycretextool112);
        mImgList.add(R.drawable.ycretextool113);
        mImgList.add(R.drawable.ycretextool114);
        mImgList.add(R.drawable.ycretextool115);
        mImgList.add(R.drawable.ycretextool116);
        mImgList.add(R.drawable.ycretextool117);
        mImgList.add(R.drawable.ycretextool118);
        mImgList.add(R.drawable.ycretextool119);
        mImgList.add(R.drawable.ycretextool120);
        mImgList.add(R.drawable.ycretextool121);
        mImgList.add(R.drawable.ycretextool122);
        mImgList.add(R.drawable.ycretextool123);
        mImgList.add(R.drawable.ycretextool124);
        mImgList.add(R.drawable.ycretextool125);
        mImgList.add(R.drawable.ycretextool126);
        mImgList.add(R.drawable.ycretextool127);
        mImgList.add(R.drawable.ycretextool128);
        mImgList.add(R.drawable.ycretextool129);
        mImgList.add(R.drawable.ycretextool130);
        mImgList.add(R.drawable.ycretextool131);
        mImgList.add(R.drawable.ycretextool132);
        mImgList.add(R.drawable.ycretextool133);
        mImgList.add(R.drawable.ycretextool134);
        mImgList.add(R.drawable.ycretextool135);
        mImgList.add(R.drawable.ycretextool136);
        mImgList.add(R.drawable.ycretextool137);
        mImgList.add(R.drawable.ycretextool138);
        mImgList.add(R.drawable.ycretextool139);
        mImgList.add(R.drawable.ycretextool140);
        mImgList.add(R.drawable.ycretextool141);
        mImgList.add(R.drawable.ycretextool142);
        mImgList.add(R.drawable.ycretextool143);
        mImgList.add(R.drawable.ycretextool144);
        mImgList.add(R.drawable.ycretextool145);
        mImgList.add(R.drawable.ycretextool146);
        mImgList.add(R.drawable.ycretextool147);
        mImgList.add(R.drawable.ycretextool148);
        mImgList.add(R.drawable.ycretextool149);
        mImgList.add(R.drawable.ycretextool150);
        mImgList.add(R.drawable.ycretextool151);
        mImgList.add(R.drawable.ycretextool152);
        mImgList.add(R.drawable.ycretextool153);
        mImgList.add(R.drawable.ycretextool154);
        mImgList.add(R.drawable.ycretextool155);
        mImgList.add(R.drawable.ycretextool156);
        mImgList.add(R.drawable.ycretextool157);
        mImgList.add(R.drawable.ycretextool158);
        mImgList.add(R.drawable.ycretextool159);
        mImgList.add(R.drawable.ycretextool160);
        mImgList.add(R.drawable.ycretextool161);
        mImgList.add(R.drawable.ycretextool162);
        mImgList.add(R.drawable.ycretextool163);
        mImgList.add(R.drawable.ycretextool164);
        mImgList.add(R.drawable.ycretextool165);
        mImgList.add(R.drawable.ycretextool166);
        mImgList.add(R.drawable.ycretextool167);
        mImgList.add(R.drawable.ycretextool168);
        mImgList.add(R.drawable.ycretextool169);
        mImgList.add(R.drawable.ycretextool170);
        mImgList.add(R.drawable.ycretextool171);
        mImgList.add(R.drawable.ycretextool172);
        mImgList.add(R.drawable.ycretextool173);
        mImgList.add(R.drawable.ycretextool174);
        mImgList.add(R.drawable.ycretextool175);
        mImgList.add(R.drawable.ycretextool176);
        mImgList.add(R.drawable.ycretextool177);
        mImgList.add(R.drawable.ycretextool178);
        mImgList.add(R.drawable.ycretextool179);
        mImgList.add(R.drawable.ycretextool180);
        mImgList.add(R.drawable.ycretextool181);
        mImgList.add(R.drawable.ycretextool182);
        mImgList.add(R.drawable.ycretextool183);
        mImgList.add(R.drawable.ycretextool184);
        mImgList.add(R.drawable.ycretextool185);
        mImgList.add(R.drawable.ycretextool186);
        mImgList.add(R.drawable.ycretextool187);
        mImgList.add(R.drawable.ycretextool188);
        mImgList.add(R.drawable.ycretextool189);
        mImgList.add(R.drawable.ycretextool190);
        mImgList.add(R.drawable.ycretextool191);
        mImgList.add(R.drawable.ycretextool192);
        mImgList.add(R.drawable.ycretextool193);
        mImgList.add(R.drawable.ycretextool194);
        mImgList.add(R.drawable.ycretextool195);
        mImgList.add(R.drawable.ycretextool196);
        mImgList.add(R.drawable.ycretextool197);
        mImgList.add(R.drawable.ycretextool198);
        mImgList.add(R.drawable.ycretextool199);
        mImgList.add(R.drawable.ycretextool200);

        // The adapter is set only after the list is filled, so the first getCount already returns
        // 100. mListView is non-null here because onCreate runs initView before onResume.
        mListView.setAdapter(new ycretextoolAdater001());
    }


    /**
     * The casts assume these IDs name an ImageView, a LinearLayout and a ListView in the layout
     * set in onCreate.
     */
    private void initView() {
        mBackImageView = (ImageView) this.findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) this.findViewById(R.id.top_bar);
        mListView = (ListView) this.findViewById(R.id.list_view);

        // Only the back image gets this listener, so onClick sees no other views.
        mBackImageView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Any other view ID falls through the switch with no action. finish() ends this activity,
        // and the previous screen in the back stack shows again.
        switch (v.getId()) {
            case R.id.back_image_view:
                finish();
                break;
        }
    }

    /**
     * Backs the ListView. The row count and each row's image both come straight from the outer
     * mImgList.
     */
    private class ycretextoolAdater001 extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 100 once showListView has run.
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

            // Inflates a fresh row from item_ycretextool001 for every position requested.
            View v = View.inflate(ycretextoolDevActivity001.this, R.layout.item_ycretextool001, null);

            TextView mNameTextView = (TextView) v.findViewById(R.id.id_name);
            ImageView mImageView = (ImageView) v.findViewById(R.id.id_img);

            // The position is used directly as the list index: position 0 shows ycretextool101,
            // and position 99 shows ycretextool200.
            mImageView.setImageResource(mImgList.get(position));
            // Adds 1 to the zero-based position, so row 0 reads 第1个 and the last row reads 第100个.
            mNameTextView.setText("第" + (position + 1) + "个");

            return v;
        }
    }

}
