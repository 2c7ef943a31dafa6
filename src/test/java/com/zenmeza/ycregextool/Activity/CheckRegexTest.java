/*
 * Tests the regex checker screen opened from the Edit tool on the main screen. Text is set in the
 * edit box, a rule cell is tapped by its label, and then the result panel, its rows, the copy
 * button and the toasts are checked. Ui does the clicks, the lookup of row texts and the reading
 * of the latest toast. DataUtil.mEditValue is static, so one test sets it before open to pre-fill
 * the box, and the @After method clears it.
 */
package com.zenmeza.ycregextool.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;
import com.zenmeza.ycregextool.Util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CheckRegexTest {

    /** Main with its first-run rules, then the checker the Edit cell opens. */
    private static CheckRegexActivity open() {
        MainActivity main = TestSupport.startMain();
        ViewGroup grid = main.findViewById(R.id.id_tool_gridview);
        // Clicks the cell at Edit's enum ordinal, which relies on the grid following ToolTypeEnum
        // order.
        Ui.click(grid.getChildAt(ToolTypeEnum.Edit.ordinal()));
        Intent intent = shadowOf(main).getNextStartedActivity();
        CheckRegexActivity activity = Robolectric.buildActivity(CheckRegexActivity.class, intent).setup().get();
        // Idles so the checker's posted set-up finishes before the test types into it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void check(CheckRegexActivity activity, String text, String rule) {
        ((EditText) activity.findViewById(R.id.id_my_edittext)).setText(text);
        // The rule runs on whatever the box holds at the moment of the tap, so the text is set
        // first.
        Ui.clickText(activity.findViewById(R.id.id_gridview), rule);
    }

    private static ViewGroup results(CheckRegexActivity activity) {
        return activity.findViewById(R.id.id_error_listview);
    }

    @After
    public void clearEditValue() {
        DataUtil.mEditValue = null;
    }

    @Test
    public void aRuleTapListsEveryMatchWithACopyButton() {
        CheckRegexActivity activity = open();
        // Two addresses among Chinese words; both must be listed, in the order they appear.
        check(activity, "写信给 ann@example.com 或 bob.li@mail.cn 都行", "邮箱");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_error_layout).getVisibility());
        assertEquals(Arrays.asList("ann@example.com", "bob.li@mail.cn"), Ui.texts(results(activity), R.id.tv_src));

        // Row 1 is the second match, so its copy button must put that address on the clipboard and
        // show the success toast.
        Ui.click(results(activity).getChildAt(1).findViewById(R.id.bt_copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("bob.li@mail.cn", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", Ui.toast());

        Ui.click(activity.findViewById(R.id.bt_error_close));
        assertEquals(View.GONE, activity.findViewById(R.id.id_error_layout).getVisibility());
    }

    @Test
    public void textHandedOverByAnImportIsPrefilled() {
        // Set before open, because the checker reads it when it is built.
        DataUtil.mEditValue = "客服电话 13912345678";
        CheckRegexActivity activity = open();
        assertEquals("客服电话 13912345678", ((EditText) activity.findViewById(R.id.id_my_edittext)).getText().toString());
        Ui.clickText(activity.findViewById(R.id.id_gridview), "手机号码");
        assertEquals(Collections.singletonList("13912345678"), Ui.texts(results(activity), R.id.tv_src));
    }

    @Test
    public void theIdCardRuleFindsAnIdAndNotAPhoneNumber() {
        CheckRegexActivity activity = open();
        // An 11-digit phone number must not pass as an ID; no match gives the toast and leaves the
        // result panel hidden.
        check(activity, "电话 13812345678", "身份证");
        assertEquals("暂无匹配结果!", Ui.toast());
        assertEquals(View.GONE, activity.findViewById(R.id.id_error_layout).getVisibility());

        // An 18-character ID ending in X next to the phone number: only the ID is listed.
        check(activity, "电话 13812345678，身份证 11010519491231002X", "身份证");
        assertEquals(Collections.singletonList("11010519491231002X"), Ui.texts(results(activity), R.id.tv_src));
    }

    @Test
    public void emptyTextWarns() {
        CheckRegexActivity activity = open();
        // Empty text gives the warning toast and no result panel.
        check(activity, "", "网址");
        assertEquals("请先输入内容!", Ui.toast());
        assertEquals(View.GONE, activity.findViewById(R.id.id_error_layout).getVisibility());
    }
}
