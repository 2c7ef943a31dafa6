/*
 * Tests ReplaceRegexActivity as Main's Word cell opens it: filling the rule from the record
 * library, replacing every match, warning about each empty field, and copying the text. open picks
 * the cell by ToolTypeEnum.Word's ordinal, so the grid order has to follow the enum order. replace
 * fills the three fields, taps start and returns the latest toast, which each test compares
 * against.
 */
package com.zenmeza.ycregextool.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenmeza.ycregextool.Bean.TagBeanSqlUtil;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReplaceRegexTest {

    private ReplaceRegexActivity mActivity;

    /** Main with its first-run rules, then the replacer the Word cell opens. */
    private void open() {
        MainActivity main = TestSupport.startMain();
        ViewGroup grid = main.findViewById(R.id.id_tool_gridview);
        // The grid child index equals the enum ordinal.
        Ui.click(grid.getChildAt(ToolTypeEnum.Word.ordinal()));
        Intent intent = shadowOf(main).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(ReplaceRegexActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private EditText field(int id) {
        return mActivity.findViewById(id);
    }

    private String replace(String text, String rule, String with) {
        field(R.id.id_my_edittext).setText(text);
        field(R.id.edit_src).setText(rule);
        field(R.id.edit_des).setText(with);
        Ui.click(mActivity.findViewById(R.id.bt_start));
        // Ui.toast idles the main looper first, so a toast posted by the click has already
        // appeared.
        return Ui.toast();
    }

    @Test
    public void theLibraryFillsTheRule() {
        open();
        Ui.click(mActivity.findViewById(R.id.bt_lib));
        // Choosing a library entry copies that record's stored regex into the rule field.
        Ui.clickText(Ui.dialogView(), "手机号码");
        assertEquals(TagBeanSqlUtil.getInstance().searchByName("手机号码").getRegex(), field(R.id.edit_src).getText().toString());
    }

    @Test
    public void startReplacesEveryMatch() {
        open();
        // Both 13812345678 and 15987654321 match: a 13 or 15 prefix followed by nine digits. Each
        // becomes *** while the text around them stays as it was.
        assertEquals("替换成功", replace("tel 13812345678 / 15987654321", "0?(13|14|15|18|17)[0-9]{9}", "***"));
        assertEquals("tel *** / ***", field(R.id.id_my_edittext).getText().toString());
    }

    @Test
    public void eachEmptyFieldWarns() {
        open();
        // The three checks run in order — text, then rule, then replacement — and each empty field
        // gets its own warning.
        assertEquals("请先输入内容!", replace("", "a", "b"));
        assertEquals("正则表达式不能为空!", replace("abc", "", "b"));
        assertEquals("替换内容不能为空!", replace("abc", "a", ""));
        // None of the refused runs touched the text.
        assertEquals("abc", field(R.id.id_my_edittext).getText().toString());
    }

    @Test
    public void theMenuCopiesTheText() {
        open();
        field(R.id.id_my_edittext).setText("a-b-c");
        // The copy entry copies the whole text field and confirms with a toast.
        Ui.clickText(mActivity.getWindow().getDecorView(), "复制");
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a-b-c", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", Ui.toast());
    }
}
