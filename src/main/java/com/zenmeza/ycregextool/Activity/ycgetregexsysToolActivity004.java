/*
 * Shows a scrollable grid of 145 fixed drawable images, each captioned with its 1-based position,
 * on a screen with back and menu icons. onCreate inflates the layout and wires the views through
 * initView. onResume then calls showListView, which refills mImgList and sets a new inner adapter
 * that reads that list by position. The list is the state shared by the activity and the adapter,
 * so it has to be filled before the adapter is attached. Tapping a cell rewrites its caption, back
 * closes the screen at once, and menu closes it after 200 ms.
 */
package com.zenmeza.ycregextool.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeza.ycregextool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the two header icons; onClick tells them apart by view id.
 */
public class ycgetregexsysToolActivity004 extends BaseActivity implements View.OnClickListener {

    private ImageView mIdBack;
    private TextView mTvTitle;
    private ImageView mIdMenu;
    private GridView mIdGridview;
    /**
     * Drawable resource ids, indexed by grid position; getCount and getView both read it, so it
     * must be non-null before the adapter is set on the grid.
     */
    private List<Integer> mImgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycgetregexsys_tool_004);
        // initView has to run before the listeners below, because it assigns mIdMenu; calling
        // setOnTouchListener on a null field would throw.
        initView();
        mIdMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                motionEvent.getAction();

                return false;
            }
        });

        // A View holds a single touch listener, so this registration is the one in effect for
        // mIdMenu. Returning false leaves the event unconsumed, so the normal click handling still
        // reaches onClick.
        mIdMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                motionEvent.getAction();

                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so coming back to this screen rebuilds the
        // list and adapter, and any captions changed by taps return to their default text.
        showListView();
    }

    /**
     * Builds a fresh list instead of appending to the old one; reusing the old list would add
     * another 145 entries on each resume.
     */
    private void showListView() {
        mImgList = new ArrayList<>();

        // Order matters: position i shows ycgetregexsys(106 + i), so position 0 is
        // ycgetregexsys106 and the last position, 144, is ycgetregexsys250, giving 145 cells in
        // all.
        mImgList.add(R.drawable.ycgetregexsys106);
        mImgList.add(R.drawable.ycgetregexsys107);
        mImgList.add(R.drawable.ycgetregexsys108);
        mImgList.add(R.drawable.ycgetregexsys109);
        mImgList.add(R.drawable.ycgetregexsys110);
        mImgList.add(R.drawable.ycgetregexsys111);
        mImgList.add(R.drawable.ycgetregexsys112);
        mImgList.add(R.drawable.ycgetregexsys113);
        mImgList.add(R.drawable.ycgetregexsys114);
        mImgList.add(R.drawable.ycgetregexsys115);
        mImgList.add(R.drawable.ycgetregexsys116);
        mImgList.add(R.drawable.ycgetregexsys117);
        mImgList.add(R.drawable.ycgetregexsys118);
        mImgList.add(R.drawable.ycgetregexsys119);
        mImgList.add(R.drawable.ycgetregexsys120);
        mImgList.add(R.drawable.ycgetregexsys121);
        mImgList.add(R.drawable.ycgetregexsys122);
        mImgList.add(R.drawable.ycgetregexsys123);
        mImgList.add(R.drawable.ycgetregexsys124);
        mImgList.add(R.drawable.ycgetregexsys125);
        mImgList.add(R.drawable.ycgetregexsys126);
        mImgList.add(R.drawable.ycgetregexsys127);
        mImgList.add(R.drawable.ycgetregexsys128);
        mImgList.add(R.drawable.ycgetregexsys129);
        mImgList.add(R.drawable.ycgetregexsys130);
        mImgList.add(R.drawable.ycgetregexsys131);
        mImgList.add(R.drawable.ycgetregexsys132);
        mImgList.add(R.drawable.ycgetregexsys133);
        mImgList.add(R.drawable.ycgetregexsys134);
        mImgList.add(R.drawable.ycgetregexsys135);
        mImgList.add(R.drawable.ycgetregexsys136);
        mImgList.add(R.drawable.ycgetregexsys137);
        mImgList.add(R.drawable.ycgetregexsys138);
        mImgList.add(R.drawable.ycgetregexsys139);
        mImgList.add(R.drawable.ycgetregexsys140);
        mImgList.add(R.drawable.ycgetregexsys141);
        mImgList.add(R.drawable.ycgetregexsys142);
        mImgList.add(R.drawable.ycgetregexsys143);
        mImgList.add(R.drawable.ycgetregexsys144);
        mImgList.add(R.drawable.ycgetregexsys145);
        mImgList.add(R.drawable.ycgetregexsys146);
        mImgList.add(R.drawable.ycgetregexsys147);
        mImgList.add(R.drawable.ycgetregexsys148);
        mImgList.add(R.drawable.ycgetregexsys149);
        mImgList.add(R.drawable.ycgetregexsys150);
        mImgList.add(R.drawable.ycgetregexsys151);
        mImgList.add(R.drawable.ycgetregexsys152);
        mImgList.add(R.drawable.ycgetregexsys153);
        mImgList.add(R.drawable.ycgetregexsys154);
        mImgList.add(R.drawable.ycgetregexsys155);
        mImgList.add(R.drawable.ycgetregexsys156);
        mImgList.add(R.drawable.ycgetregexsys157);
        mImgList.add(R.drawable.ycgetregexsys158);
        mImgList.add(R.drawable.ycgetregexsys159);
        mImgList.add(R.drawable.ycgetregexsys160);
        mImgList.add(R.drawable.ycgetregexsys161);
        mImgList.add(R.drawable.ycgetregexsys162);
        mImgList.add(R.drawable.ycgetregexsys163);
        mImgList.add(R.drawable.ycgetregexsys164);
        mImgList.add(R.drawable.ycgetregexsys165);
        mImgList.add(R.drawable.ycgetregexsys166);
        mImgList.add(R.drawable.ycgetregexsys167);
        mImgList.add(R.drawable.ycgetregexsys168);
        mImgList.add(R.drawable.ycgetregexsys169);
        mImgList.add(R.drawable.ycgetregexsys170);
        mImgList.add(R.drawable.ycgetregexsys171);
        mImgList.add(R.drawable.ycgetregexsys172);
        mImgList.add(R.drawable.ycgetregexsys173);
        mImgList.add(R.drawable.ycgetregexsys174);
        mImgList.add(R.drawable.ycgetregexsys175);
        mImgList.add(R.drawable.ycgetregexsys176);
        mImgList.add(R.drawable.ycgetregexsys177);
        mImgList.add(R.drawable.ycgetregexsys178);
        mImgList.add(R.drawable.ycgetregexsys179);
        mImgList.add(R.drawable.ycgetregexsys180);
        mImgList.add(R.drawable.ycgetregexsys181);
        mImgList.add(R.drawable.ycgetregexsys182);
        mImgList.add(R.drawable.ycgetregexsys183);
        mImgList.add(R.drawable.ycgetregexsys184);
        mImgList.add(R.drawable.ycgetregexsys185);
        mImgList.add(R.drawable.ycgetregexsys186);
        mImgList.add(R.drawable.ycgetregexsys187);
        mImgList.add(R.drawable.ycgetregexsys188);
        mImgList.add(R.drawable.ycgetregexsys189);
        mImgList.add(R.drawable.ycgetregexsys190);
        mImgList.add(R.drawable.ycgetregexsys191);
        mImgList.add(R.drawable.ycgetregexsys192);
        mImgList.add(R.drawable.ycgetregexsys193);
        mImgList.add(R.drawable.ycgetregexsys194);
        mImgList.add(R.drawable.ycgetregexsys195);
        mImgList.add(R.drawable.ycgetregexsys196);
        mImgList.add(R.drawable.ycgetregexsys197);
        mImgList.add(R.drawable.ycgetregexsys198);
        mImgList.add(R.drawable.ycgetregexsys199);
        mImgList.add(R.drawable.ycgetregexsys200);
        mImgList.add(R.drawable.ycgetregexsys201);
        mImgList.add(R.drawable.ycgetregexsys202);
        mImgList.add(R.drawable.ycgetregexsys203);
        mImgList.add(R.drawable.ycgetregexsys204);
        mImgList.add(R.drawable.ycgetregexsys205);
        mImgList.add(R.drawable.ycgetregexsys206);
        mImgList.add(R.drawable.ycgetregexsys207);
        mImgList.add(R.drawable.ycgetregexsys208);
        mImgList.add(R.drawable.ycgetregexsys209);
        mImgList.add(R.drawable.ycgetregexsys210);
        mImgList.add(R.drawable.ycgetregexsys211);
        mImgList.add(R.drawable.ycgetregexsys212);
        mImgList.add(R.drawable.ycgetregexsys213);
        mImgList.add(R.drawable.ycgetregexsys214);
        mImgList.add(R.drawable.ycgetregexsys215);
        mImgList.add(R.drawable.ycgetregexsys216);
        mImgList.add(R.drawable.ycgetregexsys217);
        mImgList.add(R.drawable.ycgetregexsys218);
        mImgList.add(R.drawable.ycgetregexsys219);
        mImgList.add(R.drawable.ycgetregexsys220);
        mImgList.add(R.drawable.ycgetregexsys221);
        mImgList.add(R.drawable.ycgetregexsys222);
        mImgList.add(R.drawable.ycgetregexsys223);
        mImgList.add(R.drawable.ycgetregexsys224);
        mImgList.add(R.drawable.ycgetregexsys225);
        mImgList.add(R.drawable.ycgetregexsys226);
        mImgList.add(R.drawable.ycgetregexsys227);
        mImgList.add(R.drawable.ycgetregexsys228);
        mImgList.add(R.drawable.ycgetregexsys229);
        mImgList.add(R.drawable.ycgetregexsys230);
        mImgList.add(R.drawable.ycgetregexsys231);
        mImgList.add(R.drawable.ycgetregexsys232);
        mImgList.add(R.drawable.ycgetregexsys233);
        mImgList.add(R.drawable.ycgetregexsys234);
        mImgList.add(R.drawable.ycgetregexsys235);
        mImgList.add(R.drawable.ycgetregexsys236);
        mImgList.add(R.drawable.ycgetregexsys237);
        mImgList.add(R.drawable.ycgetregexsys238);
        mImgList.add(R.drawable.ycgetregexsys239);
        mImgList.add(R.drawable.ycgetregexsys240);
        mImgList.add(R.drawable.ycgetregexsys241);
        mImgList.add(R.drawable.ycgetregexsys242);
        mImgList.add(R.drawable.ycgetregexsys243);
        mImgList.add(R.drawable.ycgetregexsys244);
        mImgList.add(R.drawable.ycgetregexsys245);
        mImgList.add(R.drawable.ycgetregexsys246);
        mImgList.add(R.drawable.ycgetregexsys247);
        mImgList.add(R.drawable.ycgetregexsys248);
        mImgList.add(R.drawable.ycgetregexsys249);
        mImgList.add(R.drawable.ycgetregexsys250);

        // A new adapter instance is attached each time, and it reads mImgList straight from the
        // enclosing activity rather than holding its own copy.
        mIdGridview.setAdapter(new ycgetregexsysToolAdater004());
    }

    private void initView() {
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIdMenu = (ImageView) findViewById(R.id.id_menu);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        // Both icons share this activity as their listener; onClick picks the action from the
        // clicked view's id.
        mIdBack.setOnClickListener(this);
        mIdMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen right away.
            case R.id.id_back:
                finish();
                break;
            case R.id.id_menu:
                // The Handler is created on the UI thread, so finish runs on that thread about 200
                // ms after the tap instead of at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
        }
    }

    /**
     * Inner, non-static class, so getCount and getView read the activity's current mImgList
     * directly.
     */
    private class ycgetregexsysToolAdater004 extends BaseAdapter {
        @Override
        public int getCount() {
            // The grid asks for exactly as many cells as there are entries in the list, 145 after
            // showListView.
            return mImgList.size();
        }

        @Override
        public Object getItem(int i) {
            // Items are not looked up here; getView reads the drawable id from mImgList by
            // position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new item view is inflated on every call and the recycled view argument is not
            // used. Each cell therefore gets its own listeners bound to its own position, and a
            // tapped caption goes back to its default text once the cell scrolls off and is
            // rebuilt.
            View itemView = View.inflate(ycgetregexsysToolActivity004.this, R.layout.item_ycgetregexsys_tool_004, null);
            final TextView textView = itemView.findViewById(R.id.id_title);
            ImageView mIdImg = itemView.findViewById(R.id.id_img);
            // Position is in the range 0 to getCount() minus 1, so this index stays inside
            // mImgList.
            mIdImg.setImageResource(mImgList.get(position));
            // The caption shows position + 1, so the first cell reads 1 and the last reads 145.
            textView.setText("这是当前第" + (position + 1) + "个");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Changes only this cell's caption and shows the same 1-based number. Because
                    // textView and position are final locals captured per call, the listener
                    // always updates the cell it was created with.
                    textView.setText("点击当前" + (position + 1) + "个");
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press, so a long press does not also count
                    // as a tap and the caption stays unchanged.
                    return true;
                }
            });
            return itemView;
        }
    }
}
