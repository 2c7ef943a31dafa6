/*
 * Stand-in for the maker's WeChat sign-in screen, which is not served (and there is no WeChat
 * here): signs in on this device, storing a session id and the login type "device" in the
 * account YYPaySDK reads, then finishes.
 */
package com.zenmeza.ycregextool.wxapi;

import android.os.Bundle;
import android.view.View;

import com.zenmeza.ycregextool.Activity.BaseActivity;
import com.zenmeza.ycregextool.R;

import java.util.UUID;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yypay_login);
        findViewById(R.id.bt_device_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.account(LoginActivity.this).edit()
                        .putString(YYPaySDK.KEY_SESSION, UUID.randomUUID().toString())
                        .putString(YYPaySDK.KEY_LOGIN, "device")
                        .apply();
                finish();
            }
        });
    }
}
