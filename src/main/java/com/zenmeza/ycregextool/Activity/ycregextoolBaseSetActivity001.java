/*
 * Shows a fixed settings layout; its only wired control is the back icon, which finishes the
 * activity.
 */
package com.zenmeza.ycregextool.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zenmeza.ycregextool.R;

public class ycregextoolBaseSetActivity001 extends BaseActivity implements View.OnClickListener {

    private ImageView mIdBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ycregextool_base_set_001);
        initView();
    }

    private void initView() {
        mIdBack = (ImageView) findViewById(R.id.id_back);
        // The activity is the click listener, and onClick matches on view id, so any further
        // control needs both a listener here and a case there.
        mIdBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            default:
                break;
        }
    }
}
