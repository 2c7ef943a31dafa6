/*
 * Shows a scrolling list of 100 drawable images, each row pairing one image with its 1-based
 * position label. onCreate inflates the screen layout and looks up its views through initView.
 * Each onResume rebuilds the list of image resource ids and attaches a fresh adapter. The inner
 * adapter reads that list from the enclosing activity, so the list must be filled before the
 * ListView asks for rows. Tapping the back image closes the activity.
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

public class ycretextoolDevActivity003 extends BaseActivity implements View.OnClickListener {

    private ListView mListView;
    private LinearLayout mTopBar;
    private ImageView mBackImageView;

    /**
     * Drawable resource ids in display order; list index N is row N. Replaced with a new list on
     * every resume and read directly by the adapter.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycretextool_dev_003);

        // Must come after setContentView, because findViewById only searches the layout that has
        // already been set.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the id list and adapter are rebuilt each
        // time, not only on first creation.
        showListView();
    }


    /**
     * Fills a new list with 100 ids, ycretextool301 through ycretextool400, then binds a new
     * adapter. Index 0 holds ycretextool301 and index 99 holds ycretextool400, so the list order
     * is the on-screen order.
     */
    private void showListView() {
        mImgList = new ArrayList<Integer>();

        mImgList.add(R.drawable.ycretextool301);
        mImgList.add(R.drawable.ycretextool302);
        mImgList.add(R.drawable.ycretextool303);
        mImgList.add(R.drawable.ycretextool304);
        mImgList.add(R.drawable.ycretextool305);
        mImgList.add(R.drawable.ycretextool306);
        mImgList.add(R.drawable.ycretextool307);
        mImgList.add(R.drawable.ycretextool308);
        mImgList.add(R.drawable.ycretextool309);
        mImgList.add(R.drawable.ycretextool310);
        mImgList.add(R.drawable.ycretextool311);
        mImgList.add(R.drawable.ycretextool312);
        mImgList.add(R.drawable.ycretextool313);
        mImgList.add(R.drawable.ycretextool314);
        mImgList.add(R.drawable.ycretextool315);
        mImgList.add(R.drawable.ycretextool316);
        mImgList.add(R.drawable.ycretextool317);
        mImgList.add(R.drawable.ycretextool318);
        mImgList.add(R.drawable.ycretextool319);
        mImgList.add(R.drawable.ycretextool320);
        mImgList.add(R.drawable.ycretextool321);
        mImgList.add(R.drawable.ycretextool322);
        mImgList.add(R.drawable.ycretextool323);
        mImgList.add(R.drawable.ycretextool324);
        mImgList.add(R.drawable.ycretextool325);
        mImgList.add(R.drawable.ycretextool326);
        mImgList.add(R.drawable.ycretextool327);
        mImgList.add(R.drawable.ycretextool328);
        mImgList.add(R.drawable.ycretextool329);
        mImgList.add(R.drawable.ycretextool330);
        mImgList.add(R.drawable.ycretextool331);
        mImgList.add(R.drawable.ycretextool332);
        mImgList.add(R.drawable.ycretextool333);
        mImgList.add(R.drawable.ycretextool334);
        mImgList.add(R.drawable.ycretextool335);
        mImgList.add(R.drawable.ycretextool336);
        mImgList.add(R.drawable.ycretextool337);
        mImgList.add(R.drawable.ycretextool338);
        mImgList.add(R.drawable.ycretextool339);
        mImgList.add(R.drawable.ycretextool340);
        mImgList.add(R.drawable.ycretextool341);
        mImgList.add(R.drawable.ycretextool342);
        mImgList.add(R.drawable.ycretextool343);
        mImgList.add(R.drawable.ycretextool344);
        mImgList.add(R.drawable.ycretextool345);
        mImgList.add(R.drawable.ycretextool346);
        mImgList.add(R.drawable.ycretextool347);
        mImgList.add(R.drawable.ycretextool348);
        mImgList.add(R.drawable.ycretextool349);
        mImgList.add(R.drawable.ycretextool350);
        mImgList.add(R.drawable.ycretextool351);
        mImgList.add(R.drawable.ycretextool352);
        mImgList.add(R.drawable.ycretextool353);
        mImgList.add(R.drawable.ycretextool354);
        mImgList.add(R.drawable.ycretextool355);
        mImgList.add(R.drawable.ycretextool356);
        mImgList.add(R.drawable.ycretextool357);
        mImgList.add(R.drawable.ycretextool358);
        mImgList.add(R.drawable.ycretextool359);
        mImgList.add(R.drawable.ycretextool360);
        mImgList.add(R.drawable.ycretextool361);
        mImgList.add(R.drawable.ycretextool362);
        mImgList.add(R.drawable.ycretextool363);
        mImgList.add(R.drawable.ycretextool364);
        mImgList.add(R.drawable.ycretextool365);
        mImgList.add(R.drawable.ycretextool366);
        mImgList.add(R.drawable.ycretextool367);
        mImgList.add(R.drawable.ycretextool368);
        mImgList.add(R.drawable.ycretextool369);
        mImgList.add(R.drawable.ycretextool370);
        mImgList.add(R.drawable.ycretextool371);
        mImgList.add(R.drawable.ycretextool372);
        mImgList.add(R.drawable.ycretextool373);
        mImgList.add(R.drawable.ycretextool374);
        mImgList.add(R.drawable.ycretextool375);
        mImgList.add(R.drawable.ycretextool376);
        mImgList.add(R.drawable.ycretextool377);
        mImgList.add(R.drawable.ycretextool378);
        mImgList.add(R.drawable.ycretextool379);
        mImgList.add(R.drawable.ycretextool380);
        mImgList.add(R.drawable.ycretextool381);
        mImgList.add(R.drawable.ycretextool382);
        mImgList.add(R.drawable.ycretextool383);
        mImgList.add(R.drawable.ycretextool384);
        mImgList.add(R.drawable.ycretextool385);
        mImgList.add(R.drawable.ycretextool386);
        mImgList.add(R.drawable.ycretextool387);
        mImgList.add(R.drawable.ycretextool388);
        mImgList.add(R.drawable.ycretextool389);
        mImgList.add(R.drawable.ycretextool390);
        mImgList.add(R.drawable.ycretextool391);
        mImgList.add(R.drawable.ycretextool392);
        mImgList.add(R.drawable.ycretextool393);
        mImgList.add(R.drawable.ycretextool394);
        mImgList.add(R.drawable.ycretextool395);
        mImgList.add(R.drawable.ycretextool396);
        mImgList.add(R.drawable.ycretextool397);
        mImgList.add(R.drawable.ycretextool398);
        mImgList.add(R.drawable.ycretextool399);
        mImgList.add(R.drawable.ycretextool400);

        // The adapter is set only after the list is filled, so getCount already sees all 100
        // entries when the ListView first queries it.
        mListView.setAdapter(new ycretextoolAdater001());
    }

    private void initView() {
        mBackImageView = (ImageView) findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) findViewById(R.id.top_bar);
        mListView = (ListView) findViewById(R.id.list_view);

        // The activity itself is the listener; onClick tells sources apart by view id.
        mBackImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the back image id is handled. Clicks from any other view fall through the switch
        // and do nothing.
        switch (v.getId()) {

            case R.id.back_image_view: {
                finish();
                break;
            }
        }
    }

    /**
     * Adapter over the enclosing activity's mImgList. It keeps no data of its own, so it reflects
     * whatever list that field holds when each method is called.
     */
    private class ycretextoolAdater001 extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count equals the list size, 100 after showListView. This would throw if the
            // ListView queried it before mImgList was assigned.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are not exposed as data objects; getView reads the id list directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated from item_ycretextool003 on every call. The incoming
            // convertView is overwritten rather than reused.
            convertView = View.inflate(ycretextoolDevActivity003.this, R.layout.item_ycretextool003, null);
            TextView mNameText = (TextView) convertView.findViewById(R.id.id_name);
            ImageView mImageView = (ImageView) convertView.findViewById(R.id.id_img);
            // position runs from 0 to getCount() - 1, so it is always a valid index into mImgList.
            mImageView.setImageResource(mImgList.get(position));
            // The label shows the 1-based position, e.g. position 0 gives "第1个" and position 99
            // gives "第100个".
            mNameText.setText("第" + (position + 1) + "个");
            return convertView;
        }
    }
}
