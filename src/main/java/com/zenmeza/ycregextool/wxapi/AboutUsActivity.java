/*
 * Builds the about screen: it inflates the layout, fills the version line from
 * PhoneUtil.getVersion, and wires the title bar's back button to finish.
 */
package com.zenmeza.ycregextool.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenmeza.ycregextool.Activity.BaseActivity;
import com.zenmeza.ycregextool.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/** The about page: the app's icon and name (set in the layout) and its version. Back finishes. */
public class AboutUsActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private TextView mIdVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdVersion = (TextView) findViewById(R.id.id_version);
        // The text is 版本 followed by versionName; when the package lookup fails, getVersion
        // returns an empty string, so only 版本 shows.
        mIdVersion.setText("版本" + PhoneUtil.getVersion());
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            // Title and menu taps do nothing; the listener interface requires all three callbacks.
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {
            }
        });
    }
}
