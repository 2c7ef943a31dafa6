/*
 * Shows a scrolling list of 100 drawable images, each row holding an image and a label with its
 * 1-based position. onCreate sets the layout and binds views through initView. onResume
 * repopulates the shared id list and sets a new adapter on every call. The inner adapter reads the
 * activity's list field on demand, so the list must be populated before rows are requested. The
 * back image's click handler finishes the activity.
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

public class ycretextoolDevActivity004 extends BaseActivity implements View.OnClickListener {

    private ListView mListView;
    private LinearLayout mTopBar;
    private ImageView mBackImageView;

    /**
     * Resource ids of the images to show, in row order. A new list is assigned on each resume, and
     * the adapter reads it without copying.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycretextool_dev_004);

        // Must follow setContentView; before the layout is set, findViewById has no view hierarchy
        // to search.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only after onCreate, so returning to this screen rebuilds
        // the data and replaces the adapter.
        showListView();
    }


    /**
     * Builds a new list of 100 ids, ycretextool401 through ycretextool500, and then attaches an
     * adapter. Row 0 shows ycretextool401 and row 99 shows ycretextool500.
     */
    private void showListView() {
        mImgList = new ArrayList<Integer>();

        mImgList.add(R.drawable.ycretextool401);
        mImgList.add(R.drawable.ycretextool402);
        mImgList.add(R.drawable.ycretextool403);
        mImgList.add(R.drawable.ycretextool404);
        mImgList.add(R.drawable.ycretextool405);
        mImgList.add(R.drawable.ycretextool406);
        mImgList.add(R.drawable.ycretextool407);
        mImgList.add(R.drawable.ycretextool408);
        mImgList.add(R.drawable.ycretextool409);
        mImgList.add(R.drawable.ycretextool410);
        mImgList.add(R.drawable.ycretextool411);
        mImgList.add(R.drawable.ycretextool412);
        mImgList.add(R.drawable.ycretextool413);
        mImgList.add(R.drawable.ycretextool414);
        mImgList.add(R.drawable.ycretextool415);
        mImgList.add(R.drawable.ycretextool416);
        mImgList.add(R.drawable.ycretextool417);
        mImgList.add(R.drawable.ycretextool418);
        mImgList.add(R.drawable.ycretextool419);
        mImgList.add(R.drawable.ycretextool420);
        mImgList.add(R.drawable.ycretextool421);
        mImgList.add(R.drawable.ycretextool422);
        mImgList.add(R.drawable.ycretextool423);
        mImgList.add(R.drawable.ycretextool424);
        mImgList.add(R.drawable.ycretextool425);
        mImgList.add(R.drawable.ycretextool426);
        mImgList.add(R.drawable.ycretextool427);
        mImgList.add(R.drawable.ycretextool428);
        mImgList.add(R.drawable.ycretextool429);
        mImgList.add(R.drawable.ycretextool430);
        mImgList.add(R.drawable.ycretextool431);
        mImgList.add(R.drawable.ycretextool432);
        mImgList.add(R.drawable.ycretextool433);
        mImgList.add(R.drawable.ycretextool434);
        mImgList.add(R.drawable.ycretextool435);
        mImgList.add(R.drawable.ycretextool436);
        mImgList.add(R.drawable.ycretextool437);
        mImgList.add(R.drawable.ycretextool438);
        mImgList.add(R.drawable.ycretextool439);
        mImgList.add(R.drawable.ycretextool440);
        mImgList.add(R.drawable.ycretextool441);
        mImgList.add(R.drawable.ycretextool442);
        mImgList.add(R.drawable.ycretextool443);
        mImgList.add(R.drawable.ycretextool444);
        mImgList.add(R.drawable.ycretextool445);
        mImgList.add(R.drawable.ycretextool446);
        mImgList.add(R.drawable.ycretextool447);
        mImgList.add(R.drawable.ycretextool448);
        mImgList.add(R.drawable.ycretextool449);
        mImgList.add(R.drawable.ycretextool450);
        mImgList.add(R.drawable.ycretextool451);
        mImgList.add(R.drawable.ycretextool452);
        mImgList.add(R.drawable.ycretextool453);
        mImgList.add(R.drawable.ycretextool454);
        mImgList.add(R.drawable.ycretextool455);
        mImgList.add(R.drawable.ycretextool456);
        mImgList.add(R.drawable.ycretextool457);
        mImgList.add(R.drawable.ycretextool458);
        mImgList.add(R.drawable.ycretextool459);
        mImgList.add(R.drawable.ycretextool460);
        mImgList.add(R.drawable.ycretextool461);
        mImgList.add(R.drawable.ycretextool462);
        mImgList.add(R.drawable.ycretextool463);
        mImgList.add(R.drawable.ycretextool464);
        mImgList.add(R.drawable.ycretextool465);
        mImgList.add(R.drawable.ycretextool466);
        mImgList.add(R.drawable.ycretextool467);
        mImgList.add(R.drawable.ycretextool468);
        mImgList.add(R.drawable.ycretextool469);
        mImgList.add(R.drawable.ycretextool470);
        mImgList.add(R.drawable.ycretextool471);
        mImgList.add(R.drawable.ycretextool472);
        mImgList.add(R.drawable.ycretextool473);
        mImgList.add(R.drawable.ycretextool474);
        mImgList.add(R.drawable.ycretextool475);
        mImgList.add(R.drawable.ycretextool476);
        mImgList.add(R.drawable.ycretextool477);
        mImgList.add(R.drawable.ycretextool478);
        mImgList.add(R.drawable.ycretextool479);
        mImgList.add(R.drawable.ycretextool480);
        mImgList.add(R.drawable.ycretextool481);
        mImgList.add(R.drawable.ycretextool482);
        mImgList.add(R.drawable.ycretextool483);
        mImgList.add(R.drawable.ycretextool484);
        mImgList.add(R.drawable.ycretextool485);
        mImgList.add(R.drawable.ycretextool486);
        mImgList.add(R.drawable.ycretextool487);
        mImgList.add(R.drawable.ycretextool488);
        mImgList.add(R.drawable.ycretextool489);
        mImgList.add(R.drawable.ycretextool490);
        mImgList.add(R.drawable.ycretextool491);
        mImgList.add(R.drawable.ycretextool492);
        mImgList.add(R.drawable.ycretextool493);
        mImgList.add(R.drawable.ycretextool494);
        mImgList.add(R.drawable.ycretextool495);
        mImgList.add(R.drawable.ycretextool496);
        mImgList.add(R.drawable.ycretextool497);
        mImgList.add(R.drawable.ycretextool498);
        mImgList.add(R.drawable.ycretextool499);
        mImgList.add(R.drawable.ycretextool500);

        // Binding happens after the list is complete, so the adapter reports all 100 rows from its
        // first getCount call.
        mListView.setAdapter(new ycretextoolAdater001());
    }

    private void initView() {
        mBackImageView = (ImageView) findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) findViewById(R.id.top_bar);
        mListView = (ListView) findViewById(R.id.list_view);

        // Registers this activity as the click listener; onClick dispatches on the clicked view's
        // id.
        mBackImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only back_image_view has a case. Any other id leaves the switch without effect.
        switch (v.getId()) {

            case R.id.back_image_view: {
                finish();
                break;
            }
        }
    }

    /**
     * Serves rows from the outer activity's mImgList field. It holds no copy, so a reassigned list
     * is seen on the next call.
     */
    private class ycretextoolAdater001 extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports the current list size, 100 once showListView has run. It depends on mImgList
            // being assigned before the ListView queries it.
            return mImgList.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object is returned; row contents come straight from mImgList in getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row from item_ycretextool004 without a parent. The
            // recycled convertView argument is replaced, not reused.
            convertView = View.inflate(ycretextoolDevActivity004.this, R.layout.item_ycretextool004, null);
            TextView mNameText = (TextView) convertView.findViewById(R.id.id_name);
            ImageView mImageView = (ImageView) convertView.findViewById(R.id.id_img);
            // The ListView passes positions below getCount(), so the index always stays within
            // mImgList.
            mImageView.setImageResource(mImgList.get(position));
            // Converts the 0-based position to a 1-based label, e.g. position 4 shows "第5个".
            mNameText.setText("第" + (position + 1) + "个");
            return convertView;
        }
    }
}
