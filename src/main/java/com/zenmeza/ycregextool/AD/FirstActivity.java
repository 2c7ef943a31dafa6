/*
 * Shows a full-screen splash screen that, on first launch, asks the user to accept the service
 * agreement and privacy policy before any library setup runs. Agreeing clears the first-launch
 * flag, calls MyApp.startInit and then shows a splash ad. Later launches skip the dialog and go
 * straight to init and the ad. The ad callback always opens MainActivity and finishes this
 * activity, whether or not the ad succeeded.
 */
package com.zenmeza.ycregextool.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeza.ycregextool.Activity.MainActivity;
import com.zenmeza.ycregextool.Activity.WebViewActivity;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.Util.DataUtil;
import com.zenmeza.ycregextool.Util.LayoutDialogUtil;

public class FirstActivity extends Activity {

    private static final String TAG = "SplashActivity00";

    /**
     * Shared by both link handlers; each click builds a new intent and overwrites it.
     */
    private Intent mIntent;
    /**
     * Kept so a dialog that is already showing can be dismissed before a new one is built, and so
     * the button handlers can close it.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        showTip();
    }

    private void showTip() {
        // True until the user agrees, because only the agree handler writes false.
        if (DataUtil.getFisrtTip(this)) {
            //此时为第一次进入APP
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_xy_agreement);
            // Non-cancelable, so back presses and outside taps do not close it; the user must
            // press cancel or agree.
            mDialog.setCancelable(false);
            TextView mTvContent = mDialog.findViewById(R.id.id_content);
            TextView mTvServer = mDialog.findViewById(R.id.tv_server);
            TextView mTvPrivate = mDialog.findViewById(R.id.tv_private);
            TextView mCancel = mDialog.findViewById(R.id.tv_cancel);
            TextView mSure = mDialog.findViewById(R.id.tv_sure);
            CheckBox mCheckBox = mDialog.findViewById(R.id.id_checkbox);
            String content = "感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。";
            mTvContent.setText(content);
            mTvServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open under WebViewActivity, so the user comes back to it
                    // after reading the page.
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    startActivity(mIntent);
                }
            });
            mTvPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    startActivity(mIntent);
                }
            });
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining saves nothing, so the dialog appears again on the next launch.
                    mDialog.dismiss();
                    finish();
                }
            });
            mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pressing agree without ticking the checkbox only shows a toast; nothing is
                    // saved or started.
                    if (!mCheckBox.isChecked()) {
                        Toast.makeText(FirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The consent is saved first, then SDK setup runs, so no library is set up
                    // before the user agrees.
                    DataUtil.setFisrtTip(FirstActivity.this, false);
                    //同意协议后再进行初始化
                    MyApp.getInstance().startInit();
                    mDialog.dismiss();
                    showSplashAd();
                }
            });
        } else {
            // Runs on every launch after consent; MyApp's mHasSet guard keeps only its first two
            // init calls from repeating within one process.
            MyApp.getInstance().startInit();
            showSplashAd();
        }
    }

    //显示开屏广告，结束后跳转到主页
    private void showSplashAd() {
        // The success flag is ignored: a failed ad still leads to the main screen.
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean success) {
                jumMain();
            }
        });
    }

    private void jumMain() {
        Intent intent = new Intent(FirstActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the back key cannot close the splash or the
        // agreement dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
