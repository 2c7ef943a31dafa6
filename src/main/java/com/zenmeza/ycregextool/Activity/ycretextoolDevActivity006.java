/*
 * Lists one hundred drawable images in a ListView, with each row showing a picture and its
 * one-based ordinal label, plus a back button that closes the screen. onCreate sets the layout and
 * resolves the views once. onResume rebuilds the id list and installs a new adapter, so the rows
 * are filled again on every return to the foreground. The inner adapter reads the shared mImgList
 * by position for both the row count and each row's image.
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

public class ycretextoolDevActivity006 extends BaseActivity implements View.OnClickListener{
    /**
     * Drawable ids in row order; the row position indexes straight into this list. It is rebuilt
     * from scratch on each resume, so it holds exactly one hundred ids.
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
        setContentView(R.layout.activity_ycretextool_dev_006);

        // Must precede onResume because showListView calls setAdapter on mListView, which initView
        // assigns; onCreate always finishes before the first onResume.
        initView();
    }
    @Override
    public void onResume(){
        super.onResume();

        // Runs on the first resume after onCreate and on each later one, replacing both the list
        // and the adapter each time.
        showListView();

    }

    private void showListView(){
        // The whole list is built before the adapter is attached at the end, so getCount never
        // reads a null or partial list. Ids ycretextool601 through ycretextool700 make 100 rows.
        mImgList = new ArrayList<Integer>();
        mImgList.add(R.drawable.ycretextool601);
        mImgList.add(R.drawable.ycretextool602);
        mImgList.add(R.drawable.ycretextool603);
        mImgList.add(R.drawable.ycretextool604);
        mImgList.add(R.drawable.ycretextool605);
        mImgList.add(R.drawable.ycretextool606);
        mImgList.add(R.drawable.ycretextool607);
        mImgList.add(R.drawable.ycretextool608);
        mImgList.add(R.drawable.ycretextool609);
        mImgList.add(R.drawable.ycretextool610);
        mImgList.add(R.drawable.ycretextool611);
        mImgList.add(R.drawable.ycretextool612);
        mImgList.add(R.drawable.ycretextool613);
        mImgList.add(R.drawable.ycretextool614);
        mImgList.add(R.drawable.ycretextool615);
        mImgList.add(R.drawable.ycretextool616);
        mImgList.add(R.drawable.ycretextool617);
        mImgList.add(R.drawable.ycretextool618);
        mImgList.add(R.drawable.ycretextool619);
        mImgList.add(R.drawable.ycretextool620);
        mImgList.add(R.drawable.ycretextool621);
        mImgList.add(R.drawable.ycretextool622);
        mImgList.add(R.drawable.ycretextool623);
        mImgList.add(R.drawable.ycretextool624);
        mImgList.add(R.drawable.ycretextool625);
        mImgList.add(R.drawable.ycretextool626);
        mImgList.add(R.drawable.ycretextool627);
        mImgList.add(R.drawable.ycretextool628);
        mImgList.add(R.drawable.ycretextool629);
        mImgList.add(R.drawable.ycretextool630);
        mImgList.add(R.drawable.ycretextool631);
        mImgList.add(R.drawable.ycretextool632);
        mImgList.add(R.drawable.ycretextool633);
        mImgList.add(R.drawable.ycretextool634);
        mImgList.add(R.drawable.ycretextool635);
        mImgList.add(R.drawable.ycretextool636);
        mImgList.add(R.drawable.ycretextool637);
        mImgList.add(R.drawable.ycretextool638);
        mImgList.add(R.drawable.ycretextool639);
        mImgList.add(R.drawable.ycretextool640);
        mImgList.add(R.drawable.ycretextool641);
        mImgList.add(R.drawable.ycretextool642);
        mImgList.add(R.drawable.ycretextool643);
        mImgList.add(R.drawable.ycretextool644);
        mImgList.add(R.drawable.ycretextool645);
        mImgList.add(R.drawable.ycretextool646);
        mImgList.add(R.drawable.ycretextool647);
        mImgList.add(R.drawable.ycretextool648);
        mImgList.add(R.drawable.ycretextool649);
        mImgList.add(R.drawable.ycretextool650);
        mImgList.add(R.drawable.ycretextool651);
        mImgList.add(R.drawable.ycretextool652);
        mImgList.add(R.drawable.ycretextool653);
        mImgList.add(R.drawable.ycretextool654);
        mImgList.add(R.drawable.ycretextool655);
        mImgList.add(R.drawable.ycretextool656);
        mImgList.add(R.drawable.ycretextool657);
        mImgList.add(R.drawable.ycretextool658);
        mImgList.add(R.drawable.ycretextool659);
        mImgList.add(R.drawable.ycretextool660);
        mImgList.add(R.drawable.ycretextool661);
        mImgList.add(R.drawable.ycretextool662);
        mImgList.add(R.drawable.ycretextool663);
        mImgList.add(R.drawable.ycretextool664);
        mImgList.add(R.drawable.ycretextool665);
        mImgList.add(R.drawable.ycretextool666);
        mImgList.add(R.drawable.ycretextool667);
        mImgList.add(R.drawable.ycretextool668);
        mImgList.add(R.drawable.ycretextool669);
        mImgList.add(R.drawable.ycretextool670);
        mImgList.add(R.drawable.ycretextool671);
        mImgList.add(R.drawable.ycretextool672);
        mImgList.add(R.drawable.ycretextool673);
        mImgList.add(R.drawable.ycretextool674);
        mImgList.add(R.drawable.ycretextool675);
        mImgList.add(R.drawable.ycretextool676);
        mImgList.add(R.drawable.ycretextool677);
        mImgList.add(R.drawable.ycretextool678);
        mImgList.add(R.drawable.ycretextool679);
        mImgList.add(R.drawable.ycretextool680);
        mImgList.add(R.drawable.ycretextool681);
        mImgList.add(R.drawable.ycretextool682);
        mImgList.add(R.drawable.ycretextool683);
        mImgList.add(R.drawable.ycretextool684);
        mImgList.add(R.drawable.ycretextool685);
        mImgList.add(R.drawable.ycretextool686);
        mImgList.add(R.drawable.ycretextool687);
        mImgList.add(R.drawable.ycretextool688);
        mImgList.add(R.drawable.ycretextool689);
        mImgList.add(R.drawable.ycretextool690);
        mImgList.add(R.drawable.ycretextool691);
        mImgList.add(R.drawable.ycretextool692);
        mImgList.add(R.drawable.ycretextool693);
        mImgList.add(R.drawable.ycretextool694);
        mImgList.add(R.drawable.ycretextool695);
        mImgList.add(R.drawable.ycretextool696);
        mImgList.add(R.drawable.ycretextool697);
        mImgList.add(R.drawable.ycretextool698);
        mImgList.add(R.drawable.ycretextool699);
        mImgList.add(R.drawable.ycretextool700);
        // Attaching a new adapter makes the ListView call getCount and getView again; index 0 maps
        // to ycretextool601 and index 99 to ycretextool700.
        mListView.setAdapter(new ycretextoolAdater001());
    }
    /**
     * 显示的视图控件初始化
     */
    private void initView() {
        // The casts depend on the layout declaring these ids with these widget types; a missing
        // back_image_view makes findViewById return null, so the listener call below throws.
        mBackImageView = (ImageView) findViewById(R.id.back_image_view);
        mTopBar = (LinearLayout) findViewById(R.id.top_bar);
        mListView = (ListView) findViewById(R.id.list_view);

        mBackImageView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The back image view is the only view given this listener; its tap finishes the activity.
        switch (v.getId()){
            case R.id.back_image_view:
                finish();
                break;
        }
    }

    /**
     * Stateless; every call reads the enclosing activity's current mImgList.
     */
    private class ycretextoolAdater001 extends BaseAdapter{

        @Override
        public int getCount() {
            // Number of stored ids, 100 once showListView has run.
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
            // Inflates a fresh row from item_ycretextool006 with no parent on each call;
            // convertView goes unused.
            View view = View.inflate(ycretextoolDevActivity006.this, R.layout.item_ycretextool006, null);
            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            // position runs from 0 to getCount minus one, so it indexes mImgList directly.
            id_img.setImageResource(mImgList.get(position));
            // Adds one to the zero-based position, so position 0 shows 第1个 and position 99 shows
            // 第100个.
            id_name.setText("第"+(position+1)+"个");
            return view;
        }
    }
}
