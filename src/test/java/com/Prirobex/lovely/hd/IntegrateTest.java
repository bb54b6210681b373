/*
 * Checks integrate, a list of other store apps. It checks each row's title, that each row click
 * opens a Play Store page built from a package string, that the exit button finishes the activity,
 * and that the share menu item sends a text link.
 */
package com.Prirobex.lovely.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegrateTest {
    private integrate open() {
        return Robolectric.buildActivity(integrate.class).setup().get();
    }

    @Test public void eachRowShowsTitleAndOpensItsStorePage() {
        // Each row holds the clickable view id, the title view id, the expected title string and
        // the package string for its link.
        int[][] rows = {
            {R.id.discomfort, R.id.recorder, R.string.tiff, R.string.such},
            {R.id.ultimate, R.id.observing, R.string.weston, R.string.martanda},
            {R.id.deere, R.id.jayad, R.string.implied, R.string.generosity},
            {R.id.panels, R.id.slut, R.string.flashlight, R.string.inline},
            {R.id.vishwesh, R.id.filemaker, R.string.siding, R.string.pierre},
            {R.id.boxing, R.id.baron, R.string.knife, R.string.habib},
            {R.id.abhayaprada, R.id.differing, R.string.devansh, R.string.mahir},
            {R.id.ivoire, R.id.uncover, R.string.kashiprasad, R.string.trained}};
        // One activity serves every row. Each getNextStartedActivity call takes the intent the
        // preceding click started, so the rows are checked one by one.
        integrate a = open();
        for (int[] r : rows) {
            assertEquals(a.getString(r[2]), ((TextView) a.findViewById(r[1])).getText().toString());
            a.findViewById(r[0]).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            // The link is the https details prefix followed by the row's package string.
            assertEquals("https://play.google.com/store/apps/details?id=" + a.getString(r[3]), i.getDataString());
        }
    }

    @Test public void exitButtonFinishes() {
        integrate a = open();
        a.findViewById(R.id.exit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test public void shareMenuSendsStoreLink() {
        integrate a = open();
        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        // The shared text uses the http form of the details URL, unlike the https links the rows
        // open.
        assertEquals("http://play.google.com/store/apps/details?id=com.Prirobex.lovely.hd",
                i.getStringExtra(Intent.EXTRA_TEXT));
    }
}
