/*
 * Stand-in for the maker's view library com.brabevel.yyviewsdklibrary, which is not served: a
 * drawer row with a name (app:yyName) and a detail text (app:yyDetail, setDetail); a tap on the
 * row goes to onItemClickListener.onItemClick.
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

public class MyNameDetailView extends LinearLayout {

    private final TextView mDetail;

    public interface onItemClickListener {
        void onItemClick(View v);

        /** For rows with a switch in the real library; these rows have none, so it is never called. */
        void onChecked(boolean isChecked);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyNameDetailView);
        TextView name = new TextView(context);
        name.setText(a.getString(R.styleable.MyNameDetailView_yyName));
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetail = new TextView(context);
        mDetail.setText(a.getString(R.styleable.MyNameDetailView_yyDetail));
        addView(mDetail);
        a.recycle();
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v);
            }
        });
    }
}
