/*
 * Robolectric tests for AdNetwork, run both through the app's activities and by calling it
 * directly. The gallery tests launch monty and inspect which activity it started for a result.
 * They then check that disorders finishes with RESULT_OK at about the requested wait, and that the
 * result reaches a show. Console output is captured to confirm which network and unit were shown.
 * Preset click counts in "filtered" and a prior rating each keep the wait screen from starting.
 */
package com.Prirobex.lovely.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Kept so restoreConsole can put stdout back even when an action inside printedBy throws
     * before it restores the console itself.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @After
    public void restoreConsole() {
        System.setOut(console);
    }

    private String printedBy(Runnable action) {
        // The buffer is cleared so each capture holds only this action's output; the autoflushing
        // stream writes each println straight into it.
        printed.reset();
        System.setOut(new PrintStream(printed, true));
        action.run();
        System.setOut(console);
        return printed.toString();
    }

    /** Launches the gallery and lays it out until "clearance" (5) thumbnails have been bound. */
    private monty galleryAfterBinds() {
        monty activity = Robolectric.buildActivity(monty.class).setup().get();
        for (int i = 0; i < 3; i++) {
            // Each pass asks the "whip" view to lay out again and then drains the main looper so
            // the work it posts runs before the next pass.
            activity.findViewById(R.id.whip).requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static boolean startedWaitScreen(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue. The check is false
        // when nothing was started or the intent has no component.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(disorders.class.getName());
    }

    @Test
    public void theGalleryShowsAnAdAfterTheWaitScreen() {
        final monty gallery = galleryAfterBinds();
        ShadowActivity.IntentForResult wait = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(disorders.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(789, wait.requestCode);
        assertEquals(3000, wait.intent.getLongExtra("upagupta", 0));

        ActivityController<disorders> screen = Robolectric.buildActivity(disorders.class, wait.intent).setup();
        // Idling 2900 ms and then 200 ms more puts the 3000 ms wait between the two checks, so
        // finishing early or late both fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.get().isFinishing());
        final int code = shadowOf(screen.get()).getResultCode();
        final Intent data = shadowOf(screen.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, code);
        String shown = printedBy(() -> shadowOf(gallery).receiveResult(wait.intent, code, data));
        assertTrue(shown, shown.contains("admob ad shown: interstitial-unit-1"));
    }

    @Test
    public void noAdOnceFiveAdClicksWereCountedToday() {
        // Built exactly as AdNetwork builds it, prefix plus local yyyymmdd, so the preset count
        // lands on today's key.
        String today = "metacritic" + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.getSharedPreferences("filtered", Context.MODE_PRIVATE).edit().putLong(today, 5).apply();
        monty gallery = galleryAfterBinds();
        // Five clicks are stored before the gallery starts, and the gallery must then leave
        // AdNetwork unloaded and start no wait screen.
        assertEquals(5, AdNetwork.clicksToday(gallery));
        assertFalse(AdNetwork.isReady());
        assertFalse(startedWaitScreen(gallery));
    }

    @Test
    public void noGalleryAdAfterTheUserRatedTheApp() {
        Robolectric.buildActivity(monty.class).setup().get().findViewById(R.id.vietnam).performClick();
        duplex screen = Robolectric.buildActivity(duplex.class).setup().get();
        screen.findViewById(R.id.profession).performClick();
        assertEquals(1, screen.prefs.getLong("nishesh", 0));
        assertFalse(startedWaitScreen(galleryAfterBinds()));
    }

    @Test
    public void eachKnownNetworkLoadsAndShowsItsAd() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] networks = {"admob", "facebook", "mopub", "startapp", "startapp_reward",
                "leadbolt_reward", "ironsource", "ironsource_offer", "ironsource_reward"};
        for (final String network : networks) {
            // Resetting first means the false below comes from initCount, not from an ad left by
            // the previous network.
            AdNetwork.resetLoads();
            AdNetwork.setNetwork(network);
            assertFalse(network, AdNetwork.isReady());
            AdNetwork.load("id-" + network, activity);
            assertTrue(network, AdNetwork.isReady());
            String shown = printedBy(AdNetwork::show);
            assertTrue(network + ": " + shown, shown.contains("id-" + network));
        }
        AdNetwork.resetLoads();
        assertFalse(AdNetwork.isReady());

        // Lowercased to "unknown", this falls to load's default branch. isReady still returns
        // false, because its default branch returns false even after initCount rises.
        AdNetwork.setNetwork("Unknown");
        assertTrue(printedBy(() -> AdNetwork.load("id", activity)).contains("murakami"));
        assertFalse(AdNetwork.isReady());
    }
}
