/*
 * Stand-in for the maker's VIP payment screen, which is not served and is not rebuilt: it shows
 * the offer, and paying answers unpaid (no payment service): nothing is stored.
 */
package com.zenmeza.ycregextool.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zenmeza.ycregextool.Activity.BaseActivity;
import com.zenmeza.ycregextool.R;

public class PayVIPActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yypay_vip);
        findViewById(R.id.bt_pay_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PayVIPActivity.this, "支付服务不可用", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
