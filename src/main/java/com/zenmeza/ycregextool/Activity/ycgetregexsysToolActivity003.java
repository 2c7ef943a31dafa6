/*
 * Shows a grid of 250 drawable images with a numbered caption under each, and closes the screen
 * from either of two header icons. onCreate binds the views through initView, and then onResume
 * runs showListView, which refills the shared image list and attaches a new inner adapter that
 * reads that list by position. Tapping a cell rewrites that cell's caption, while a long press is
 * consumed with no other effect. The back icon finishes the activity at once, and the menu icon
 * finishes it after a 200 ms delay posted on a Handler.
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
 * Implements View.OnClickListener so that both header icons share the single onClick below, which
 * tells them apart by view id.
 */
public class ycgetregexsysToolActivity003 extends BaseActivity implements View.OnClickListener{

    /**
     * 图片资源ID列表
     */
    private List<Integer> mImgList;
    /**
     * Bound in initView and given a new adapter each time showListView runs.
     */
    private GridView mIdGridview;
    private ImageView mIdBack;
    private TextView mTvTitle;
    /**
     * Receives both the touch listener set in onCreate and the click listener set in initView.
     */
    private ImageView mIdMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because findViewById only finds views in the
        // content that is already inflated.
        setContentView(R.layout.activity_ycgetregexsys_tool_003);

        // Must run before the touch listener is attached, since mIdMenu is still null until
        // initView looks it up.
        initView();

        //触摸事件
        mIdMenu.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Every branch only breaks, so this listener sees touch events without acting on
                // them or changing them.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_UP:
                        break;

                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and the click listener set in initView still fires when the finger
                // lifts.
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the list and
        // adapter are rebuilt each time the activity comes back to the foreground.
        showListView();
    }

    /**
     * 展示gridview
     */
    private void showListView() {
        // A new list on each call keeps repeated resumes from appending a second set of entries,
        // so the grid always holds exactly 250 items rather than 500 after two resumes.
        mImgList = new ArrayList<>();

        // The order of the adds is the display order: position 0 holds ycgetregexsys1, position 9
        // holds ycgetregexsys10, and position 249 holds ycgetregexsys250.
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

        // Attached only after the list is complete, because the adapter reads mImgList live and
        // the grid asks for getCount when it lays out. A new adapter instance replaces whatever
        // the previous resume set.
        mIdGridview.setAdapter(new ycgetregexsysToolAdater003());
    }

    /**
     * Looks up the header and grid views in the layout set by onCreate and wires the two header
     * icons to this activity's click handler.
     */
    private void initView() {

        mIdBack = (ImageView) findViewById(R.id.id_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIdMenu = (ImageView) findViewById(R.id.id_menu);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);

        // Both icons share one listener, so adding another clickable view here also needs a
        // matching case in onClick.
        mIdBack.setOnClickListener(this);
        mIdMenu.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Chooses the action by the id of the clicked view. Ids with no case fall through to
        // default and do nothing.
        switch (v.getId()) {
            case R.id.id_back:
                // Closes the activity right away, with no delay.
                finish();
                break;
            case R.id.id_menu:

                // A Handler built with no Looper argument binds to the calling thread's looper,
                // which here is the main thread because click callbacks run there. The Runnable
                // then runs about 200 ms later on that same thread. Each tap posts a separate
                // Runnable.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // Runs after the delay, so the activity stays visible for roughly 200 ms
                        // after the menu icon is tapped.
                        finish();
                    }
                }, 200);

                break;

            default:
                break;
        }
    }

    /**
     * Inner class, so it reads the outer mImgList directly. The number of cells and the image in
     * each come only from that list, keyed by position.
     */
    private class ycgetregexsysToolAdater003 extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 250 once showListView has filled the list, and that is the number of cells
            // the grid creates.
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

            // Inflates a fresh item view on every call and never reuses convertView. Because of
            // that, any state set on a cell, such as a changed caption, is lost whenever the grid
            // asks for that position again. With a null parent, the item layout is built without
            // the grid's layout parameters.
            View view = View.inflate(ycgetregexsysToolActivity003.this, R.layout.item_ycgetregexsys_tool_003, null);
            // Declared final so the anonymous click listener below can capture this cell's own
            // TextView.
            final TextView textView = (TextView) view.findViewById(R.id.id_title);
            ImageView imageView = (ImageView) view.findViewById(R.id.id_img);
            // Looks up the drawable id by position, so position must stay within 0 to
            // mImgList.size() - 1.
            imageView.setImageResource(mImgList.get(position));
            // The caption uses a one-based number: position 0 shows "这是当前第1个", and the last cell,
            // position 249, shows "这是当前第250个".
            textView.setText("这是当前第" + (position + 1) + "个");

            //单击事件
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Updates only this cell's TextView. For position 4 the caption becomes
                    // "点击当前5个". It goes back to the default text if getView is called again for
                    // that position, because a new view is inflated then.
                    textView.setText("点击当前" + (position + 1) + "个");
                }
            });

            //长按事件
            view.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {

                    // Returning true consumes the long press, so no click, and therefore no
                    // caption change, follows when the finger lifts after a long press.
                    return true;
                }
            });

            return view;
        }
    }
}
