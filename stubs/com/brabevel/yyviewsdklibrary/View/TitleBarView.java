/*
 * Stand-in for the maker's view library com.brabevel.yyviewsdklibrary, which is not served: a title
 * bar with a back button (R.id.yy_back), the title (R.id.yy_title, app:yyTitle or setTitle) and a menu text
 * (R.id.yy_menu, app:yyMenu); taps go to an onItemClickListener.
 */
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmeza.ycregextool.R;

public class TitleBarView extends LinearLayout {

    private final TextView mBack;
    private final TextView mTitle;
    private final TextView mMenu;

    public interface onItemClickListener {
        void onBackClick(View v);

        void onTitleClick(View v);

        void onMenuClick(View v);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        mBack = part(R.id.yy_back, "返回", 0);
        mTitle = part(R.id.yy_title, a.getString(R.styleable.TitleBarView_yyTitle), 1);
        mMenu = part(R.id.yy_menu, a.getString(R.styleable.TitleBarView_yyMenu), 0);
        a.recycle();
        mTitle.setGravity(Gravity.CENTER);
    }

    private TextView part(int id, String text, float weight) {
        TextView part = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        part.setPadding(pad, pad, pad, pad);
        part.setId(id);
        part.setText(text);
        addView(part, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return part;
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick(v);
            }
        });
        mTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleClick(v);
            }
        });
        mMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuClick(v);
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showTvMenu(boolean show) {
        mMenu.setVisibility(show ? VISIBLE : GONE);
    }
}
