/*
 * Checks which game events send a report through LambdaInvokerFactory and with what payload.
 * finishLevel drives PlayActivity to the end of a level by shrinking the board to its last two
 * digits and crossing them, then waits for any threads that started meanwhile. Each test reads the
 * recorded calls, and reset clears them after every test so each count starts at zero. The
 * first-launch time and starting coins go into preferences before the activity starts, because
 * they decide whether a report is sent and what it holds.
 */
package com.dralenia.zahlenspiel2.lars.external.aws;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory;
import com.amazonaws.regions.Regions;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.CodesRedeemed;
import com.dralenia.zahlenspiel2.lars.external.aws.dtos.LevelCoins;
import com.dralenia.zahlenspiel2.lars.ui.ingame.PlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.config.GameStorage;
import app.redeem.CodeRedeemer;
import game.board.GameMode;
import prefs.AdPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Progress and code reports to AWS Lambda (recorded by the local stand-in). */
@RunWith(RobolectricTestRunner.class)
public class AwsReportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Without clearing, calls recorded by one test would show up in the next test's counts.
        LambdaInvokerFactory.clearCalls();
    }

    /** Plays level n to its end (the board crosses the last pair) and waits for report threads. */
    private void finishLevel(int level, long firstLaunch) throws InterruptedException {
        // The first-launch time decides whether a finished level is reported at all; the second
        // test shows that an early value leads to no call.
        AdPrefs.putLong(context, "APPRATER", "FIRST_LAUNCH_DAY_KEY", firstLaunch);
        new GameStorage(context).setCurrentLevel(level);
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("Mode", GameMode.LEVEL);
        intent.putExtra("LevelButton", level);
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Threads alive before the finishing move are remembered, so joinReportThreads waits only
        // for threads started by it.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Only the last two digits are kept, so the single crossDigits call below is expected to
        // empty the board and end the level.
        activity.game.digits.subList(0, activity.game.digits.size() - 2).clear();
        activity.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        activity.game.crossDigits(activity.game.digits.get(0), activity.game.digits.get(1));
        shadowOf(Looper.getMainLooper()).idle();
        joinReportThreads(before);
    }

    private static void joinReportThreads(Set<Thread> before) throws InterruptedException {
        // Waits for every thread created since the snapshot whose name has the default "Thread-"
        // prefix given to unnamed threads. Each join waits at most 10 seconds, so a hung report
        // slows the test instead of blocking it forever.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
    }

    @Test
    public void everyFifthLevelReportsTheLevelAndTheCoinsBeforeTheReward() throws Exception {
        // Coins are set before finishing so the report shows the balance before the level reward:
        // 300 is reported, and the 2 reward coins then make 302.
        new GameStorage(context).setCoins(300);
        finishLevel(5, System.currentTimeMillis());

        List<LambdaInvokerFactory.Call> calls = LambdaInvokerFactory.calls();
        assertEquals(1, calls.size());
        assertEquals("SaveLevelCoinState", calls.get(0).functionName);
        assertEquals(Regions.EU_CENTRAL_1, calls.get(0).region);
        LevelCoins report = (LevelCoins) calls.get(0).payload;
        assertEquals(5, report.getLevel());
        assertEquals(300, report.getCoins());
        assertEquals(302, new GameStorage(context).getCoins());
    }

    @Test
    public void otherLevelsAndInstallsBeforeJuly2022AreNotReported() throws Exception {
        // Level 6 is not a multiple of 5 and is not reported; level 10 is a multiple, but its
        // early first-launch time suppresses the report, so neither run records a call.
        finishLevel(6, System.currentTimeMillis());
        finishLevel(10, new GregorianCalendar(2022, 5, 30).getTimeInMillis());
        assertTrue(LambdaInvokerFactory.calls().isEmpty());
    }

    /** The code report as the redeem path would send it (that path is closed since 2023-10-01). */
    @Test
    public void aRedeemedCodeIsReportedWithItsTime() throws Exception {
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        long start = System.currentTimeMillis();
        CodeRedeemer redeemer = new CodeRedeemer();
        // The redeemer gets the application context through its field before redeemCode runs.
        redeemer.context = context;
        redeemer.redeemCode("1349A037W");
        joinReportThreads(before);

        List<LambdaInvokerFactory.Call> calls = LambdaInvokerFactory.calls();
        assertEquals(1, calls.size());
        assertEquals("SaveCodesRedeemed", calls.get(0).functionName);
        CodesRedeemed report = (CodesRedeemed) calls.get(0).payload;
        assertEquals("1349A037W", report.getCode());
        // The reported time must fall between the start of the call and this check, so it is taken
        // while redeemCode runs.
        assertTrue(report.getTimeMillis() >= start && report.getTimeMillis() <= System.currentTimeMillis());
    }
}
