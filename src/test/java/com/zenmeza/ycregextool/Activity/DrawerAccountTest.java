/*
 * Drives MainActivity's drawer under Robolectric the way a user would: each test starts Main, taps
 * rows, and checks the panel texts, the intents started and the screens they open. The fixed
 * ANDROID_ID written in setUp is what device login shows as the user id and what the feedback mail
 * must carry. The helpers chain together: tap returns the intent a row started, run checks its
 * target class and builds that activity, and backToMain resumes Main by hand so it redraws from
 * the stored account. Tests of signed-in rows call login first, which goes through LoginActivity
 * and back.
 */
package com.zenmeza.ycregextool.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenmeza.ycregextool.AD.ADSDK;
import com.zenmeza.ycregextool.AD.FirstActivity;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;
import com.zenmeza.ycregextool.wxapi.AboutUsActivity;
import com.zenmeza.ycregextool.wxapi.DelUserActivity;
import com.zenmeza.ycregextool.wxapi.LoginActivity;
import com.zenmeza.ycregextool.wxapi.PayVIPActivity;
import com.zenmeza.ycregextool.wxapi.YYPaySDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.security.Permission;
import java.util.Scanner;

/** The drawer's account panel and its rows, tried on MainActivity as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAccountTest {

    /**
     * Fixed device id; the signed-in panel, the copy row and the feedback mail are all compared
     * against it.
     */
    private static final String ID = "a1b2c3d4e5f60718";

    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Written before any activity starts, so Main and LoginActivity read this value instead of
        // Robolectric's default id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ID);
    }

    private void startMain() {
        main = TestSupport.startMain();
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView, which fails the test at once.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps a drawer row and returns the intent it started. */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each start is seen
        // only once; it is null when the click started nothing, as the signed-in login panel and
        // the no-mail-app case expect.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the started activity as the system would. */
    private <T extends Activity> T run(Class<T> cls, Intent intent) {
        // Fails early if the row opened some other screen; an intent without a component would
        // throw here instead.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() carries the activity through create, start and resume, and the idle then runs
        // whatever it posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Back on Main after another screen. */
    private void backToMain() {
        // Finishing the other screen does not resume Main here, so onResume is called directly to
        // make Main re-read the account before its panel is checked.
        main.onResume();
        ShadowLooper.idleMainLooper();
    }

    private void login() {
        // The login row opens LoginActivity; its device-login button signs in and must close that
        // screen.
        LoginActivity login = run(LoginActivity.class, tap(R.id.id_login_layout));
        login.findViewById(R.id.bt_device_login).performClick();
        assertTrue(login.isFinishing());
        backToMain();
    }

    private void confirmLatestDialog() {
        // Confirms whichever dialog appeared last, which is the logout or delete-account prompt in
        // the tests that call it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Logged-out panel: the placeholder name and hint, with every signed-in row hidden.
     */
    private void assertLoggedOut() {
        assertEquals("登录账号", text(R.id.id_user_name));
        assertEquals("登录账号，畅享专属权益", text(R.id.id_offtime));
        assertFalse(shown(R.id.id_user_id_layout));
        assertFalse(shown(R.id.id_vip_layout));
        assertFalse(shown(R.id.id_vip_yes));
        assertFalse(shown(R.id.id_login_out));
        assertFalse(shown(R.id.id_del_user));
    }

    /** Sets a paid account the way billing would, from test code alone. */
    private void payUntil(String offTime) {
        // Writes the same preferences file and keys that YYPaySDK reads; apply updates the
        // in-memory values at once, but Main shows them only after backToMain.
        app.getSharedPreferences(YYPaySDK.ACCOUNT, Context.MODE_PRIVATE).edit()
                .putBoolean(YYPaySDK.KEY_VIP, true).putString(YYPaySDK.KEY_OFFTIME, offTime).apply();
    }

    @Test
    public void loggedOutThenDeviceLogin() {
        startMain();
        assertLoggedOut();

        // After device login the id row, the ordinary-user label, the VIP entry, logout and delete
        // appear, and the VIP badge stays hidden.
        login();
        assertTrue(shown(R.id.id_user_id_layout));
        assertEquals(ID, text(R.id.id_user_id));
        // The name is brand and model joined by a carriage return.
        assertEquals(Build.BRAND + "\r" + Build.MODEL, text(R.id.id_user_name));
        assertEquals("普通用户", text(R.id.id_offtime));
        assertTrue(shown(R.id.id_vip_layout));
        assertFalse(shown(R.id.id_vip_yes));
        assertTrue(shown(R.id.id_login_out));
        assertTrue(shown(R.id.id_del_user));
        // Signed in: the login panel opens nothing more.
        assertNull(tap(R.id.id_login_layout));
    }

    @Test
    public void vipStatesFromStoredAccount() {
        startMain();
        login();
        // A far-off expiry such as 2199-12-31 is shown as permanent membership, and the VIP badge
        // replaces the VIP entry.
        payUntil("2199-12-31");
        backToMain();
        assertEquals("到期时间：永久会员", text(R.id.id_offtime));
        assertTrue(shown(R.id.id_vip_yes));
        assertFalse(shown(R.id.id_vip_layout));

        // The second write overwrites the same key, and an ordinary date is shown as given after
        // the expiry prefix.
        payUntil("2026-06-30");
        backToMain();
        assertEquals("到期时间：2026-06-30", text(R.id.id_offtime));
    }

    @Test
    public void copyUserId() {
        startMain();
        login();
        main.findViewById(R.id.id_user_id_copy).performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row puts the bare ID on the clipboard and confirms with a toast.
        assertEquals(ID, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("ID复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipEntryOffersVipAndPayingAnswersUnpaid() {
        startMain();
        login();
        // With no payment service available in tests, paying answers with a toast, leaves VIP
        // false, and Main still shows an ordinary user after returning.
        PayVIPActivity pay = run(PayVIPActivity.class, tap(R.id.id_vip_layout));
        pay.findViewById(R.id.bt_pay_vip).performClick();
        assertEquals("支付服务不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(YYPaySDK.getVip(app));
        backToMain();
        assertEquals("普通用户", text(R.id.id_offtime));
    }

    @Test
    public void logoutAsksThenLeavesLoggedOutPanel() {
        startMain();
        login();
        main.findViewById(R.id.id_login_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您是否要退出登录么？", ((TextView) dialog.findViewById(R.id.id_content)).getText().toString());
        // Cancel keeps the session, so the ordinary-user label stays.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("普通用户", text(R.id.id_offtime));

        main.findViewById(R.id.id_login_out).performClick();
        // Confirming logs out and redraws the panel at once, without backToMain.
        confirmLatestDialog();
        assertLoggedOut();
    }

    @Test
    public void deleteAccountLeavesLoggedOutPanel() {
        startMain();
        login();
        DelUserActivity del = run(DelUserActivity.class, tap(R.id.id_del_user));
        // DelUserActivity shows its confirm dialog on start; confirming finishes it, and Main
        // shows logged out only after it is resumed.
        confirmLatestDialog();
        assertTrue(del.isFinishing());
        backToMain();
        assertLoggedOut();
    }

    /** Opens the started page, checks its title, the url it loads and the shipped asset; back finishes. */
    private void assertLegalPage(Intent intent, String title, String page) {
        // The intent carries a title and a url under ADSDK.HOST, while the page actually loaded is
        // the asset of the same name, and that asset must contain the title.
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(ADSDK.HOST + "/" + page, intent.getStringExtra("url"));
        WebViewActivity web = run(WebViewActivity.class, intent);
        assertEquals(title, ((TextView) web.findViewById(R.id.yy_title)).getText().toString());
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl());
        // A Scanner delimited by \A reads the whole stream as one token; any exception becomes an
        // AssertionError, so the helper needs no throws clause.
        try (InputStream in = app.getAssets().open(page)) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(title));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        web.findViewById(R.id.yy_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void legalPagesFromDrawer() {
        startMain();
        assertLegalPage(tap(R.id.id_server), "《服务协议》", "server.html");
        assertLegalPage(tap(R.id.id_private), "《隐私政策》", "private.html");
    }

    @Test
    public void legalPagesFromFirstRunDialog() {
        // Set before FirstActivity is built, because the dialog taken next is the one it shows
        // during setup.
        TestSupport.debugInstall(0);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_server).performClick();
        // The dialog's links start the same WebViewActivity from FirstActivity and are checked
        // just as the drawer's links are.
        assertLegalPage(shadowOf(first).getNextStartedActivity(), "《服务协议》", "server.html");
        agreement.findViewById(R.id.tv_private).performClick();
        assertLegalPage(shadowOf(first).getNextStartedActivity(), "《隐私政策》", "private.html");
    }

    @Test
    public void aboutShowsVersion() {
        startMain();
        AboutUsActivity about = run(AboutUsActivity.class, tap(R.id.id_about_us));
        // The expected version string is fixed here and in the mail subject below, so both must
        // follow the app's version name.
        assertEquals("版本1.0.0", ((TextView) about.findViewById(R.id.id_version)).getText().toString());
        about.findViewById(R.id.yy_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void updateOpensMarket() {
        startMain();
        Intent market = tap(R.id.id_bt_update);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is built from the package name, so it holds for any applicationId.
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }

    @Test
    public void feedbackMailsDeviceDetailsOrWarns() {
        startMain();
        Intent mail = tap(R.id.id_bt_quetion);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("【问题反馈】版本1.0.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The assertion message names the fact that is missing from the body.
        for (String fact : new String[]{Build.BRAND, Build.MODEL, "Android" + Build.VERSION.RELEASE, ID}) {
            assertTrue(fact, body.contains(fact));
        }

        // No mail app: the intent can't be resolved.
        shadowOf(app).checkActivities(true);
        // Once activities must resolve, the mail intent finds no handler, so nothing starts and a
        // toast appears instead.
        assertNull(tap(R.id.id_bt_quetion));
        assertEquals("当前手机不支持发送邮件！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        startMain();
        Intent chooser = tap(R.id.id_bt_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** MyApp.exit ends with System.exit: a security manager turns that into an exception it catches. */
    @Test
    @SuppressWarnings("removal")
    public void exitFinishesEveryActivity() {
        startMain();
        AboutUsActivity about = run(AboutUsActivity.class, tap(R.id.id_about_us));
        final boolean[] exitCalled = {false};
        // Allows every permission but blocks exit: checkExit records the call and throws, so the
        // test JVM keeps running, and the two empty checkPermission overrides keep other
        // operations from being refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exitCalled[0] = true;
                throw new SecurityException("exit blocked by test");
            }
        });
        try {
            main.findViewById(R.id.id_bt_exit).performClick();
        } finally {
            // Removed in finally, even if the click throws, so later tests run without the
            // manager.
            System.setSecurityManager(null);
        }
        assertTrue(exitCalled[0]);
        // Both Main and the About screen opened on top of it finish, so exit reaches every open
        // activity before System.exit.
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
    }
}
