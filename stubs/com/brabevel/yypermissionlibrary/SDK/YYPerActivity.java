/*
 * Stand-in for the maker's permission library com.brabevel.yypermissionlibrary, which is not
 * served: asks the system for one permission and hands the answer to YYPerUtils' listener.
 */
package com.brabevel.yypermissionlibrary.SDK;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class YYPerActivity extends Activity {

    static final String PERMISSION = "permission";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(new String[]{getIntent().getStringExtra(PERMISSION)}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        finish();
        OnPerListener listener = YYPerUtils.mListener;
        YYPerUtils.mListener = null;
        listener.result(granted, getIntent().getStringExtra(PERMISSION));
    }
}
