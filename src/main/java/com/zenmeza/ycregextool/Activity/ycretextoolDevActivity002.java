/*
 * Lists a second set of 100 drawable images, numbered ycretextool201 to ycretextool300, each row
 * labelled with its 1-based position. initView, called from onCreate, binds the views. Each
 * onResume rebuilds mImgList in showListView and attaches a new adapter. The adapter depends on
 * mImgList for both the row count and each row's image, so that list must exist before the
 * ListView asks for rows. The back image finishes the activity.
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
 * Acts as its own click listener; onClick below reacts only to the back image.
 */
public class ycretextoolDevActivity002 extends BaseActivity implements View.OnClickListener {

    private ImageView mBackImageView;
    private LinearLayout mTopBar;
    private ListView mListView;
    /**
     * Keeps drawable IDs in row order, shared by reference with the inner adapter, which reads it
     * on every call.
     */
    private List<Integer> mImgList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before initView, or the view lookups would return nothing to
        // cast.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycretextool_dev_002);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilling here, rather than only in onCreate, rebuilds the list and adapter each time
        // the screen returns to the foreground.
        showListView();
    }

    private void showListView() {
        // Each call starts from an empty new list, so resuming twice still yields 100 entries, not
        // 200. The adds run from ycretextool201 to ycretextool300.
        mImgList = new ArrayList<>();
        mImgList.add(R.drawable.ycretextool201);
        mImgList.add(R.drawable.ycretextool202);
        mImgList.add(R.drawable.ycretextool203);
        mImgList.add(R.drawable.ycretextool204);
        mImgList.add(R.drawable.ycretextool205);
        mImgList.add(R.drawable.ycretextool206);
        mImgList.add(R.drawable.ycretextool207);
        mImgList.add(R.drawable.ycretextool208);
        mImgList.add(R.drawable.ycretextool209);
        mImgList.add(R.drawable.ycretextool210);
        mImgList.add(R.drawable.ycretextool211);
        mImgList.add(R.drawable.ycretextool212);
        mImgList.add(R.drawable.ycretextool213);
        mImgList.add(R.drawable.ycretextool214);
        mImgList.add(R.drawable.ycretextool215);
        mImgList.add(R.drawable.ycretextool216);
        mImgList.add(R.drawable.ycretextool217);
        mImgList.add(R.drawable.ycretextool218);
        mImgList.add(R.drawable.ycretextool219);
        mImgList.add(R.drawable.ycretextool220);
        mImgList.add(R.drawable.ycretextool221);
        mImgList.add(R.drawable.ycretextool222);
        mImgList.add(R.drawable.ycretextool223);
        mImgList.add(R.drawable.ycretextool224);
        mImgList.add(R.drawable.ycretextool225);
        mImgList.add(R.drawable.ycretextool226);
        mImgList.add(R.drawable.ycretextool227);
        mImgList.add(R.drawable.ycretextool228);
        mImgList.add(R.drawable.ycretextool229);
        mImgList.add(R.drawable.ycretextool230);
        mImgList.add(R.drawable.ycretextool231);
        mImgList.add(R.drawable.ycretextool232);
        mImgList.add(R.drawable.ycretextool233);
        mImgList.add(R.drawable.ycretextool234);
        mImgList.add(R.drawable.ycretextool235);
        mImgList.add(R.drawable.ycretextool236);
        mImgList.add(R.drawable.ycretextool237);
        mImgList.add(R.drawable.ycretextool238);
        mImgList.add(R.drawable.ycretextool239);
        mImgList.add(R.drawable.ycretextool240);
        mImgList.add(R.drawable.ycretextool241);
        mImgList.add(R.drawable.ycretextool242);
        mImgList.add(R.drawable.ycretextool243);
        mImgList.add(R.drawable.ycretextool244);
        mImgList.add(R.drawable.ycretextool245);
        mImgList.add(R.drawable.ycretextool246);
        mImgList.add(R.drawable.ycretextool247);
        mImgList.add(R.drawable.ycretextool248);
        mImgList.add(R.drawable.ycretextool249);
        mImgList.add(R.drawable.ycretextool250);
        mImgList.add(R.drawable.ycretextool251);
        mImgList.add(R.drawable.ycretextool252);
        mImgList.add(R.drawable.ycretextool253);
        mImgList.add(R.drawable.ycretextool254);
        mImgList.add(R.drawable.ycretextool255);
        mImgList.add(R.drawable.ycretextool256);
        mImgList.add(R.drawable.ycretextool257);
        mImgList.add(R.drawable.ycretextool258);
        mImgList.add(R.drawable.ycretextool259);
        mImgList.add(R.drawable.ycretextool260);
        mImgList.add(R.drawable.ycretextool261);
        mImgList.add(R.drawable.ycretextool262);
        mImgList.add(R.drawable.ycretextool263);
        mImgList.add(R.drawable.ycretextool264);
        mImgList.add(R.drawable.ycretextool265);
        mImgList.add(R.drawable.ycretextool266);
        mImgList.add(R.drawable.ycretextool267);
        mImgList.add(R.drawable.ycretextool268);
        mImgList.add(R.drawable.ycretextool269);
        mImgList.add(R.drawable.ycretextool270);
        mImgList.add(R.drawable.ycretextool271);
        mImgList.add(R.drawable.ycretextool272);
        mImgList.add(R.drawable.ycretextool273);
        mImgList.add(R.drawable.ycretextool274);
        mImgList.add(R.drawable.ycretextool275);
        mImgList.add(R.drawable.ycretextool276);
        mImgList.add(R.drawable.ycretextool277);
        mImgList.add(R.drawable.ycretextool278);
        mImgList.add(R.drawable.ycretextool279);
        mImgList.add(R.drawable.ycretextool280);
        mImgList.add(R.drawable.ycretextool281);
        mImgList.add(R.drawable.ycretextool282);
        mImgList.add(R.drawable.ycretextool283);
        mImgList.add(R.drawable.ycretextool284);
        mImgList.add(R.drawable.ycretextool285);
        mImgList.add(R.drawable.ycretextool286);
        mImgList.add(R.drawable.ycretextool287);
        mImgList.add(R.drawable.ycretextool288);
        mImgList.add(R.drawable.ycretextool289);
        mImgList.add(R.drawable.ycretextool290);
        mImgList.add(R.drawable.ycretextool291);
        mImgList.add(R.drawable.ycretextool292);
        mImgList.add(R.drawable.ycretextool293);
        mImgList.add(R.drawable.ycretextool294);
        mImgList.add(R.drawable.ycretextool295);
        mImgList.add(R.drawable.ycretextool296);
        mImgList.add(R.drawable.ycretextool297);
        mImgList.add(R.drawable.ycretextool298);
        mImgList.add(R.drawable.ycretextool299);
        mImgList.add(R.drawable.ycretextool300);

        // By this point the list holds all 100 IDs, so the ListView's first getCount returns 100.
        // mListView comes from initView, which runs in onCreate before any onResume.
        mListView.setAdapter(new ycretextoolAdater001());
    }


    /**
     * Finds the back image, top bar and list by ID; each cast fixes the widget type those layout
     * IDs must have.
     */
    private void initView() {
        mBackImageView = (ImageView) this.findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) this.findViewById(R.id.top_bar);
        mListView = (ListView) this.findViewById(R.id.list_view);

        // The back image is the only view wired to onClick.
        mBackImageView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // IDs other than the back image match no case and do nothing. finish() closes this screen
        // and returns to the previous one.
        switch (v.getId()) {
            case R.id.back_image_view:
                finish();
                break;
        }
    }

    /**
     * Supplies rows to the ListView from the outer mImgList; it has the same name as the adapter
     * in the sibling activity but is a separate private inner class here.
     */
    private class ycretextoolAdater001 extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns the number of stored drawable IDs, 100 after showListView.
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

            // Builds a new row from item_ycretextool002 each time a position is requested.
            View v = View.inflate(ycretextoolDevActivity002.this, R.layout.item_ycretextool002, null);

            TextView mNameTextView = (TextView) v.findViewById(R.id.id_name);
            ImageView mImageView = (ImageView) v.findViewById(R.id.id_img);

            // The list index equals the row position: position 0 shows ycretextool201, and
            // position 99 shows ycretextool300.
            mImageView.setImageResource(mImgList.get(position));
            // Shifts the zero-based position up by one for display, so position 0 shows 第1个 and
            // position 99 shows 第100个.
            mNameTextView.setText("第" + (position + 1) + "个");

            return v;
        }
    }

}
