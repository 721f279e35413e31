/*
 * Runs the unityMsg handlers by code through Host and checks what reaches the callback, the
 * analytics shadows and the dialog shadows. The checks cover the interstitial's chance for each
 * backCode, the level, item and bonus reports, the plain replies and the exit prompt.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.nordaren.huochaiZZcq.matchmanhero.ADManager;
import com.nordaren.huochaiZZcq.matchmanhero.Host;
import com.nordaren.huochaiZZcq.matchmanhero.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.ShadowUMGameAgent.class, Host.ShadowMobclickAgent.class}, instrumentedPackages = "com.umeng.analytics")
public class HandlersTest {

    @Before
    public void launch() {
        // Handlers need a launched MainActivity. Analytics is cleared afterwards, so the launch's
        // init record is not counted.
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.analytics.clear();
    }

    @Test
    public void interstitialChanceFollowsBackCode() throws Exception {
        // nextInt(100) <= percent passes for percent + 1 of 100 rolls.
        int[][] rules = {{2, 31}, {3, 51}, {4, 71}, {5, 21}, {0, 41}, {6, 0}};
        for (int[] rule : rules) {
            ADManager.backCode = rule[0];
            // Shown dialogs pile up across rows, so each row counts only the rise.
            int shown = ShadowDialog.getShownDialogs().size();
            for (int i = 0; i < 300; i++) {
                assertEquals(Arrays.asList("onSuccess()"), Host.run("1", "{}"));
            }
            int hits = ShadowDialog.getShownDialogs().size() - shown;
            // 45 of 300 is 15 points of slack; for example, backCode 3 passes with 108 to 198
            // shows.
            assertTrue("backCode " + rule[0] + ": " + hits, Math.abs(hits - 3 * rule[1]) <= 45);
        }
        // Closes the last interstitial left open.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void levelsReachAnalytics() throws Exception {
        for (String code : new String[]{"10100", "10103", "10101", "10102"}) {
            assertEquals(Arrays.asList("onSuccess()"), Host.run(code, "{\"level\":3}"));
        }
        // Each record is the code followed by the JSON text: 10100 on {"level":3} gives startLevel
        // 10100{"level":3}. Codes 10100 and 10103 start a level, and 10101 and 10102 finish one.
        assertEquals(Arrays.asList("startLevel 10100{\"level\":3}", "startLevel 10103{\"level\":3}",
                "finishLevel 10101{\"level\":3}", "finishLevel 10102{\"level\":3}"), Host.analytics);
    }

    @Test
    public void itemUseReachesAnalyticsAndMissingDataIsOnlyLogged() throws Exception {
        assertEquals(Arrays.asList("onSuccess()"), Host.run("2001", "{\"data\":\"sword\"}"));
        // Without "data", the handler still replies onSuccess() and records nothing.
        assertEquals(Arrays.asList("onSuccess()"), Host.run("2001", "{}"));
        assertEquals(Arrays.asList("use sword 1 0.0"), Host.analytics);
    }

    @Test
    public void bonusReachesAnalyticsWithItsTypeAndMissingDataIsOnlyLogged() throws Exception {
        for (int type = 2; type <= 7; type++) {
            // Codes 2002 to 2007 report a bonus whose coin is 5.0, parsed from "5", and whose
            // trigger is the code's last digit; for example, 2004 gives "bonus 5.0 4" at index 2.
            assertEquals(Arrays.asList("onSuccess()"), Host.run("200" + type, "{\"data\":\"5\"}"));
            assertEquals("bonus 5.0 " + type, Host.analytics.get(type - 2));
        }
        assertEquals(Arrays.asList("onSuccess()"), Host.run("2002", "{}"));
        // No seventh record, so the missing data skipped analytics.
        assertEquals(6, Host.analytics.size());
    }

    @Test
    public void plainRepliesAndNullCallback() throws Exception {
        for (String code : new String[]{"10013", "1020", "1021", "1033", "1034", "1035"}) {
            assertEquals(Arrays.asList("onSuccess()"), Host.run(code, "{}"));
            // A null callback must not throw for these codes.
            Host.handler(code).run(new JSONObject(), null);
        }
        // Code 1030 replies with "formal" as its result.
        assertEquals(Arrays.asList("onSuccess(formal)"), Host.run("1030", "{}"));
        assertEquals(Arrays.asList("onFail()"), Host.run("1032", "{}"));
    }

    @Test
    public void exitAsksBeforeEndingTheGame() throws Exception {
        // Code 1031 replies nothing at once and only shows the confirm dialog checked below.
        assertEquals(Collections.emptyList(), Host.run("1031", "{}"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定退出游戏吗？", shadowOf(dialog).getMessage());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }
}
