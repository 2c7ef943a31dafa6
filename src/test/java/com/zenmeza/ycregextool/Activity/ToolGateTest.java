/*
 * Checks which screen Main's tool cells open and when the Edit cell is gated. tap clicks the grid
 * child at the enum's ordinal and returns the class name of the started activity; it throws if
 * nothing was started. Whether Edit opens depends on the install setting made through
 * TestSupport.debugInstall and on VIP state.
 */
package com.zenmeza.ycregextool.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolGateTest {

    private static String tap(MainActivity main, ToolTypeEnum tool) {
        ViewGroup grid = main.findViewById(R.id.id_tool_gridview);
        Ui.click(grid.getChildAt(tool.ordinal()));
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aDayAfterInstallANonVipUserGetsTheVipPrompt() {
        MainActivity main = TestSupport.startMain();
        // Set after Main is already running and still honoured, so the gate is checked at tap
        // time, not at start.
        TestSupport.debugInstall(1441);
        ViewGroup grid = main.findViewById(R.id.id_tool_gridview);
        Ui.click(grid.getChildAt(ToolTypeEnum.Edit.ordinal()));
        assertEquals("请先开通会员后再使用哦！", ((TextView) Ui.dialog().findViewById(R.id.id_content)).getText().toString());
        // When gated, only the prompt appears and no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rightAfterInstallTheEditCellOpensTheChecker() {
        // Right after a fresh start, no membership is needed to open the checker.
        assertEquals(CheckRegexActivity.class.getName(), tap(TestSupport.startMain(), ToolTypeEnum.Edit));
    }

    @Test
    public void theWordCellOpensTheReplacer() {
        assertEquals(ReplaceRegexActivity.class.getName(), tap(TestSupport.startMain(), ToolTypeEnum.Word));
    }
}
