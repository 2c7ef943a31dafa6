/*
 * Stand-in for the maker's file picker com.brabevel.yyfilepickerlibrary, which is not served:
 * starts the system picker for the extensions' MIME types, copies the picked content into the
 * cache under its display name and reports the path, or the cancel, to YYPickSDK's listener.
 */
package com.brabevel.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YYPickActivity extends Activity {

    static final String EXTS = "exts";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String[] exts = getIntent().getStringArrayExtra(EXTS);
            String[] types = new String[exts.length];
            for (int i = 0; i < exts.length; i++) {
                types[i] = MimeTypeMap.getSingleton().getMimeTypeFromExtension(exts[i]);
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_MIME_TYPES, types);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
        YYPickSDK.OnPickListener listener = YYPickSDK.mListener;
        YYPickSDK.mListener = null;
        if (resultCode != RESULT_OK) {
            listener.result(false, "已取消", new ArrayList<String>());
            return;
        }
        try {
            Uri uri = data.getData();
            File file = new File(getCacheDir(), displayName(uri));
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            listener.result(true, "选择成功", Collections.singletonList(file.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
            listener.result(false, "读取失败", new ArrayList<String>());
        }
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getLastPathSegment();
    }
}
