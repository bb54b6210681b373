/*
 * Drives the duplex activity under Robolectric against a settings store that is rebuilt for each
 * test, and checks which activity each button starts and which counters it writes. seed wipes and
 * refills the store before the activity is built. open takes the activity through to resumed.
 * click presses a view and hands back the intent it started. prefs() reads the same store back, so
 * assertions see what the activity wrote.
 */
package com.Prirobex.lovely.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DuplexTest {
    /**
     * Web page the first rate click must open when no installed app handles the market: link.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.Prirobex.lovely.hd";

    private SharedPreferences prefs() {
        Context c = RuntimeEnvironment.getApplication();
        return c.getSharedPreferences(c.getString(R.string.russia), Context.MODE_PRIVATE);
    }

    /**
     * Arguments come in key, value pairs, and overrides are written after the defaults, so they
     * win. For example, open("checks", 1L) puts checks=0 and then checks=1, and the activity sees
     * 1. A Long value goes to putLong and anything else is cast to String, so a bare 1 instead of
     * 1L throws ClassCastException.
     */
    private ActivityController<duplex> seed(Object... overrides) {
        Context c = RuntimeEnvironment.getApplication();
        // The "filtered" file is emptied as well, so the activity finds nothing there from an
        // earlier run.
        c.getSharedPreferences("filtered", Context.MODE_PRIVATE).edit().clear().commit();
        Object[] kv = {"bengal", "admob", "social", "ca-app-pub-1", "time", 0L, "hemendu", 0L,
                "clearance", 0L, "britannica", 0L, "abundant", 0L, "gameplay", "AD", "espanol", "both",
                "resolve", "Prirobex", "macs", "3000,2000", "teenagers", "Rate us", "checks", 0L,
                "pants", 0L, "theme", 0L, "pros", 0L, "weight", 0L, "handling", 0L, "nishesh", 0L,
                "selecting", 0L};
        // clear() runs in the same commit as the puts, so keys that neither list names are
        // dropped, not carried over.
        SharedPreferences.Editor e = prefs().edit().clear();
        for (Object[] a : new Object[][] {kv, overrides})
            for (int i = 0; i < a.length; i += 2)
                if (a[i + 1] instanceof Long) e.putLong((String) a[i], (Long) a[i + 1]);
                else e.putString((String) a[i], (String) a[i + 1]);
        e.commit();
        // The controller is returned before any lifecycle step, so closesOnSecondResume can drive
        // pause and resume itself.
        return Robolectric.buildActivity(duplex.class);
    }

    private duplex open(Object... overrides) {
        return seed(overrides).setup().get();
    }

    /**
     * Gives null when the click starts no activity, which adButtonAfterShareOnlyCloses relies on.
     */
    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test public void showsStoredMessage() {
        assertEquals("Rate us", ((TextView) open().findViewById(R.id.syon)).getText().toString());
    }

    @Test public void firstRateOpensStorePageAndCountsShare() {
        duplex a = open();
        // No handler for the market: URI is registered yet, so the web store URL is expected.
        Intent web = click(a, R.id.profession);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(STORE), web.getData());
        // The share counter goes from the seeded 0 to 1.
        assertEquals(1, prefs().getLong("nishesh", 0));
        assertTrue(a.isFinishing());

        // Registers a Play Store activity for the market: intent, so the second launch must target
        // that component explicitly.
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = ri.activityInfo.packageName = "com.android.vending";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.Prirobex.lovely.hd")), ri);
        Intent market = click(open(), R.id.profession);
        assertEquals("com.android.vending", market.getComponent().getPackageName());
        assertEquals(ri.activityInfo.name, market.getComponent().getClassName());
        assertEquals("market://details?id=com.Prirobex.lovely.hd", market.getDataString());
    }

    @Test public void laterRateOpensDeveloperPageOrOtherApps() {
        // With checks=1 and espanol=publisher the click is expected to open the developer page.
        Intent dev = click(open("checks", 1L, "espanol", "publisher"), R.id.profession);
        assertEquals("https://play.google.com/store/apps/developer?id=Prirobex", dev.getDataString());
        // With pants=1, theme=1 and espanol=both the click opens integrate instead of a store
        // page.
        duplex a = open("pants", 1L, "espanol", "both", "theme", 1L);
        assertEquals(integrate.class.getName(), click(a, R.id.profession).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test public void adButtonWaitsThenShowsLoadedAd() {
        duplex a = open("britannica", 1L, "hemendu", 1L, "social", "unit-7");
        a.findViewById(R.id.digit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Intent wait = started.intent;
        // 789 is the request code the activity is expected to use for the waiting screen.
        assertEquals(789, started.requestCode);
        // The 2000 matches the second number of the seeded macs value "3000,2000".
        assertEquals(2000L, wait.getLongExtra("upagupta", 0));
        // Pressing the ad button raises pants from 0 to 1.
        assertEquals(1, prefs().getLong("pants", 0));

        // The ad stub reports a show only by printing, so stdout is captured. The finally block
        // restores it, so a failure does not leave System.out redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            shadowOf(a).receiveResult(wait, Activity.RESULT_OK, new Intent());
        } finally {
            System.setOut(out);
        }
        assertTrue(buf.toString(), buf.toString().contains("admob ad shown: unit-7"));
    }

    @Test public void adButtonAfterShareOnlyCloses() {
        duplex a = open("britannica", 1L, "hemendu", 1L, "nishesh", 1L);
        // The seeded share count of 1 means no activity is started, only a close.
        assertNull(click(a, R.id.digit));
        assertTrue(a.isFinishing());
    }

    @Test public void closeButtonAppearsOnlyWithRatePrompt() {
        // With the default gameplay "AD" the close button stays hidden.
        assertEquals(View.GONE, open().findViewById(R.id.ethan).getVisibility());
        duplex a = open("theme", 1L, "gameplay", "RATE");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ethan).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.digit).getVisibility());
        // Showing the rate prompt raises selecting to 1.
        assertEquals(1, prefs().getLong("selecting", 0));
        a.findViewById(R.id.ethan).performClick();
        assertTrue(a.isFinishing());
    }

    @Test public void closesOnSecondResume() {
        ActivityController<duplex> c = seed().setup();
        assertFalse(c.get().isFinishing());
        // setup() already resumed once, so this pause and resume is the second resume, which must
        // finish the activity.
        assertTrue(c.pause().resume().get().isFinishing());
    }
}
