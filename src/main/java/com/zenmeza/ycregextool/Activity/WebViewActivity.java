package com.zenmeza.ycregextool.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zenmeza.ycregextool.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

/**
 * Shows one web page: the title bar carries the "title" extra and the WebView loads the "url"
 * extra (the service agreement and privacy policy pages under ADSDK.HOST). Back finishes.
 */
public class WebViewActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;
    private WebView mIdWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdWebview = (WebView) findViewById(R.id.id_webview);
        mIdTitleBar.setTitle(getIntent().getStringExtra("title"));
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {
            }
        });
        mIdWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
