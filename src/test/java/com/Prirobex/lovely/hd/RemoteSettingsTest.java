/*
 * Checks how monty syncs its settings with the database node "VC" plus the russia string, using
 * the in-process database stub. An empty node gets the local defaults written to it, a stored
 * config is copied into the preferences, and without Play services the node is left unread. launch
 * idles the main looper so the stub's posted read and the activity's reaction to it run before the
 * assertions.
 */
package com.Prirobex.lovely.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    private final DatabaseReference node = FirebaseDatabase.getInstance()
            .getReference("VC" + RuntimeEnvironment.getApplication().getString(R.string.russia));

    /**
     * The node is emptied before each test, so no config from another test is found.
     */
    @Before
    public void emptyNode() {
        node.setValue(null);
    }

    /**
     * The stub availability check succeeds only when this package is installed.
     */
    private void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    private SharedPreferences launch() {
        monty activity = Robolectric.buildActivity(monty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.prefs;
    }

    /**
     * A one-element array lets the anonymous listener hand its result out. The looper is idled
     * because the stub posts the callback, and read[0] stays null when the node is empty.
     */
    private RemoteConfig stored() {
        final RemoteConfig[] read = new RemoteConfig[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(RemoteConfig.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return read[0];
    }

    @Test
    public void anEmptyNodeGetsTheLocalDefaultsPublished() {
        installPlayServices();
        launch();
        RemoteConfig published = stored();
        assertEquals("admob", published.with);
        assertEquals(100, published.finale);
        assertEquals(5, published.saratoga);
        assertEquals("3000,2000", published.sandy);
    }

    @Test
    public void aStoredConfigOverwritesTheSettings() {
        installPlayServices();
        RemoteConfig remote = new RemoteConfig();
        remote.with = "facebook";
        remote.explode = "placement-7";
        remote.finale = 100;
        remote.reviewing = 2;
        remote.saratoga = 7;
        remote.vibrant = 3;
        remote.tickboxes = "AD";
        remote.jyotirmoy = "publisher";
        remote.hawthorne = "dev";
        remote.sandy = "10,20";
        node.setValue(remote);
        SharedPreferences prefs = launch();
        // Remote fields map to preference keys: with to bengal, explode to social, reviewing to
        // hemendu, saratoga to clearance, vibrant to britannica, jyotirmoy to espanol and sandy to
        // macs.
        assertEquals("facebook", prefs.getString("bengal", null));
        assertEquals("placement-7", prefs.getString("social", null));
        assertEquals(2, prefs.getLong("hemendu", 0));
        assertEquals(7, prefs.getLong("clearance", 0));
        assertEquals(3, prefs.getLong("britannica", 0));
        assertEquals("publisher", prefs.getString("espanol", null));
        assertEquals("10,20", prefs.getString("macs", null));
        assertTrue(AdNetwork.isReady());

        // A remote threshold below every roll turns off both "hemendu" and "britannica".
        remote.finale = 0;
        node.setValue(remote);
        prefs = launch();
        // A default of -1 tells a written 0 apart from a missing key.
        assertEquals(0, prefs.getLong("hemendu", -1));
        assertEquals(0, prefs.getLong("britannica", -1));
    }

    @Test
    public void withoutPlayServicesNothingIsRead() {
        launch();
        // Without Play services the activity shows a toast, and stored() stays null because
        // nothing was published.
        assertEquals("snapshots", ShadowToast.getTextOfLatestToast());
        assertNull(stored());
    }
}
