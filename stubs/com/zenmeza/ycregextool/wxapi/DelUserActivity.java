/*
 * Stand-in for the maker's delete-account screen, which is not served (there is no account
 * server): it asks to confirm, then clears the account stored on this device and finishes.
 */
package com.zenmeza.ycregextool.wxapi;

import android.os.Bundle;

import com.zenmeza.ycregextool.Activity.BaseActivity;
import com.zenmeza.ycregextool.Util.LayoutDialogUtil;

public class DelUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutDialogUtil.showSureDialog(this, "注销账号", "注销后本机保存的账号信息将被清除，是否继续？", true, true, "取消", "确定注销", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean confirm) {
                if (confirm) {
                    YYPaySDK.getInstance().loginOut();
                }
                finish();
            }
        });
    }
}
