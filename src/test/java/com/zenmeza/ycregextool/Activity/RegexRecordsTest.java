/*
 * Checks the regex records on Main and on RegexListActivity: the four records seeded on first run,
 * editing, deleting, clearing everything, and the VIP gate on adding. Each change is checked
 * twice, in the shown rows and in the database through TagBeanSqlUtil. openList starts Main, taps
 * its "全部" entry and builds RegexListActivity from the started intent, keeping Main in mMain so a
 * test can go back to it. Dialog fields are read through Ui.dialog, the latest dialog, so each
 * step acts on the dialog its own tap opened.
 */
package com.zenmeza.ycregextool.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.ycregextool.AD.MyApp;
import com.zenmeza.ycregextool.Bean.TagBeanSqlUtil;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;
import com.zenmeza.ycregextool.wxapi.YYPaySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** A tall screen, so that every record row is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class RegexRecordsTest {

    /**
     * Main as openList started it, kept so clearAllFromTheButtonEmptiesMainToo can resume it after
     * the list screen is destroyed.
     */
    private MainActivity mMain;

    private ActivityController<RegexListActivity> openList() {
        mMain = TestSupport.startMain();
        // clickText climbs from the label to the nearest parent with a click listener.
        Ui.clickText(mMain.getWindow().getDecorView(), "全部");
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertEquals(RegexListActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<RegexListActivity> controller = Robolectric.buildActivity(RegexListActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static ListView list(android.app.Activity activity) {
        return activity.findViewById(R.id.id_listview);
    }

    private static String regexOf(String name) {
        // Throws NullPointerException when no record has the name, so tests check for absence with
        // searchByName directly.
        return TagBeanSqlUtil.getInstance().searchByName(name).getRegex();
    }

    @Test
    public void mainShowsToolCellsAndFirstRunRecords() {
        MainActivity main = TestSupport.startMain();
        // The grid's cell labels, in the order its children are laid out.
        assertEquals(Arrays.asList("拍照识别", "图片识别", "正则校验", "PDF识别", "正则替换", "TXT导入"),
                Ui.texts(main.findViewById(R.id.id_tool_gridview), R.id.id_name));
        // The first-run records, in the order Main lists them.
        assertEquals(Arrays.asList("邮箱", "网址", "手机号码", "身份证"), Ui.texts(list(main), R.id.tv_title));
        assertEquals(View.GONE, main.findViewById(R.id.id_empty).getVisibility());

        // Tapping a row's body, not its buttons, opens the checker.
        Ui.click(list(main).getChildAt(1));
        assertEquals(CheckRegexActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editFromMainSavesThePrefilledRecord() {
        MainActivity main = TestSupport.startMain();
        // The edit dialog opens already filled with the row's name and stored regex.
        Ui.click(list(main).getChildAt(0).findViewById(R.id.bt_edit));
        EditText name = Ui.dialog().findViewById(R.id.edit_name);
        EditText regex = Ui.dialog().findViewById(R.id.edit_regex);
        assertEquals("邮箱", name.getText().toString());
        assertEquals(regexOf("邮箱"), regex.getText().toString());

        // In Java source, "\\w+@qq\\.com" is the regex \w+@qq\.com.
        regex.setText("\\w+@qq\\.com");
        Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        assertEquals("\\w+@qq\\.com", regexOf("邮箱"));
        // The row now shows the new rule and there are still four rows, so saving updated the
        // record in place.
        assertTrue(Ui.texts(list(main), R.id.tv_value).contains("\\w+@qq\\.com"));
        assertEquals(4, list(main).getChildCount());

        // a new name renames the record in its row, adding none
        Ui.click(list(main).getChildAt(0).findViewById(R.id.bt_edit));
        ((EditText) Ui.dialog().findViewById(R.id.edit_name)).setText("电子邮箱");
        // Saving under a new name drops the old name and keeps the rule, with the row in the same
        // position.
        Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        assertNull(TagBeanSqlUtil.getInstance().searchByName("邮箱"));
        assertEquals("\\w+@qq\\.com", regexOf("电子邮箱"));
        assertEquals(Arrays.asList("电子邮箱", "网址", "手机号码", "身份证"), Ui.texts(list(main), R.id.tv_title));
    }

    @Test
    public void editFromListWithAnEmptyFieldWarnsAndKeepsTheRecord() {
        RegexListActivity activity = openList().get();
        // Index 2 is the third record, the phone-number row.
        Ui.click(list(activity).getChildAt(2).findViewById(R.id.bt_edit));
        EditText name = Ui.dialog().findViewById(R.id.edit_name);
        assertEquals("手机号码", name.getText().toString());
        String rule = ((EditText) Ui.dialog().findViewById(R.id.edit_regex)).getText().toString();
        assertEquals(regexOf("手机号码"), rule);

        name.setText("");
        Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        // An empty name is refused with the R.string.nepty toast; the rule and the record count
        // are unchanged.
        assertEquals(activity.getString(R.string.nepty), Ui.toast());
        assertEquals(rule, regexOf("手机号码"));
        assertEquals(4, TagBeanSqlUtil.getInstance().searchAll().size());

        Ui.click(list(activity).getChildAt(2).findViewById(R.id.bt_edit));
        ((EditText) Ui.dialog().findViewById(R.id.edit_name)).setText("手机");
        // The same record saved under a new name: the old name is gone, the rule is kept, and
        // there are still four records.
        Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        assertNull(TagBeanSqlUtil.getInstance().searchByName("手机号码"));
        assertEquals(rule, regexOf("手机"));
        assertEquals(4, TagBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void deleteOneAsksFirst() {
        MainActivity main = TestSupport.startMain();
        // Index 1 is the second row; cancelling its confirm keeps all four records.
        Ui.click(list(main).getChildAt(1).findViewById(R.id.bt_del));
        assertEquals("您是否要删除该记录么？", ((TextView) Ui.dialog().findViewById(R.id.id_content)).getText().toString());
        Ui.click(Ui.dialog().findViewById(R.id.tv_cancel));
        assertEquals(4, TagBeanSqlUtil.getInstance().searchAll().size());

        Ui.click(list(main).getChildAt(1).findViewById(R.id.bt_del));
        Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        assertNull(TagBeanSqlUtil.getInstance().searchByName("网址"));
        assertEquals(Arrays.asList("邮箱", "手机号码", "身份证"), Ui.texts(list(main), R.id.tv_title));

        // deleting the last one leaves no row behind
        for (int left = 3; left > 0; left--) {
            // Always deletes row 0, because the list shrinks after each delete; three passes
            // remove the three that are left.
            Ui.click(list(main).getChildAt(0).findViewById(R.id.bt_del));
            Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        }
        assertTrue(TagBeanSqlUtil.getInstance().searchAll().isEmpty());
        // With no records left, the empty view shows and the list has no child rows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_empty).getVisibility());
        assertEquals(0, list(main).getChildCount());
    }

    @Test
    public void clearAllFromTheMenuShowsTheEmptyState() {
        RegexListActivity activity = openList().get();
        View row = list(activity).getChildAt(0);
        // Takes the window centres of the first row's edit button and title before clearing, so
        // those same spots can be tapped afterwards.
        float[] edit = Ui.centre(row.findViewById(R.id.bt_edit)), title = Ui.centre(row.findViewById(R.id.tv_title));
        Ui.clickText(activity.getWindow().getDecorView(), "清空");
        Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        assertTrue(TagBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_empty).getVisibility());
        // The clear entry in the menu is no longer shown once the list is empty.
        assertNull(Ui.byText(activity.getWindow().getDecorView(), "清空"));
        assertEquals(0, list(activity).getChildCount());

        // taps on the empty state reach no deleted row under it
        Dialog confirm = Ui.dialog();
        // The confirm dialog is kept so that an edit dialog opened by these taps would show up as
        // a new latest dialog.
        Ui.tapAt(activity, edit);
        Ui.tapAt(activity, title);
        assertSame(confirm, Ui.dialog());
        // No dialog replaced the confirm and no activity started, so nothing of the deleted row
        // answered the taps.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clearAllFromTheButtonEmptiesMainToo() {
        ActivityController<RegexListActivity> controller = openList();
        Ui.click(controller.get().findViewById(R.id.bt_regex));
        assertEquals("您是否要清空历史记录么？", ((TextView) Ui.dialog().findViewById(R.id.id_content)).getText().toString());
        Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        assertTrue(TagBeanSqlUtil.getInstance().searchAll().isEmpty());

        // Destroying the list screen and resuming Main by hand makes Main re-read the now empty
        // database.
        controller.pause().stop().destroy();
        mMain.onResume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.id_empty).getVisibility());
        // Main hides its "全部" entry once there are no records.
        assertNull(Ui.byText(mMain.getWindow().getDecorView(), "全部"));
        assertEquals(0, list(mMain).getChildCount());
    }

    @Test
    public void addNeedsVip() {
        RegexListActivity activity = openList().get();
        Ui.click(activity.findViewById(R.id.bt_add));
        assertEquals("此功能需要会员才可以支持哦！", ((TextView) Ui.dialog().findViewById(R.id.id_content)).getText().toString());
        // The gate dialog has no edit fields, so no add form opened.
        assertNull(Ui.dialog().findViewById(R.id.edit_name));

        // commit writes the VIP flag before returning, so the next tap already sees a member.
        MyApp.getContext().getSharedPreferences(YYPaySDK.ACCOUNT, Context.MODE_PRIVATE).edit()
                .putBoolean(YYPaySDK.KEY_VIP, true).commit();
        Ui.click(activity.findViewById(R.id.bt_add));
        EditText name = Ui.dialog().findViewById(R.id.edit_name);
        assertEquals("", name.getText().toString());
        name.setText("QQ号");
        ((EditText) Ui.dialog().findViewById(R.id.edit_regex)).setText("[1-9][0-9]{4,10}");
        Ui.click(Ui.dialog().findViewById(R.id.tv_sure));
        assertEquals("[1-9][0-9]{4,10}", regexOf("QQ号"));
        assertTrue(Ui.texts(list(activity), R.id.tv_title).contains("QQ号"));
        // Saving adds the record, lists it, and closes the add dialog.
        assertFalse(Ui.dialog().isShowing());
    }
}
