/*
 * Exercises monty, the wallpaper screen: a Gallery filled from the names in R.array.chasing, a
 * preview, and buttons that set, download and share the chosen wallpaper. Each name is resolved to
 * a drawable id, so tests can compare what the activity produced with the decoded resource.
 * Download and share first ask for storage with request code 101. grantStorage answers that
 * request by hand, and only then is the file written.
 */
package com.Prirobex.lovely.hd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MontyTest {
    /**
     * JUnit creates a new test instance for each method, so every test gets its own freshly
     * resumed activity.
     */
    private final monty activity = Robolectric.buildActivity(monty.class).setup().get();
    private final Gallery gallery = activity.findViewById(R.id.whip);

    /**
     * Looks up the drawable named at this position of the chasing array. getIdentifier gives 0
     * when no drawable has that name.
     */
    private int wallpaperId(int position) {
        return activity.getResources().getIdentifier(
                activity.getResources().getStringArray(R.array.chasing)[position], "drawable", activity.getPackageName());
    }

    private Bitmap wallpaper(int position) {
        return BitmapFactory.decodeResource(activity.getResources(), wallpaperId(position));
    }

    /**
     * Idling the main looper runs the selection callbacks that setSelection posts.
     */
    private void select(int position) {
        gallery.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Granting alone does not call the activity back, so the callback is replayed with the same
     * code 101 the activity asked with.
     */
    private void grantStorage() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void galleryHoldsEveryWallpaperAndSelectionFillsThePreview() throws Exception {
        assertEquals(activity.getResources().getStringArray(R.array.chasing).length, gallery.getCount());
        select(2);
        ImageView preview = activity.findViewById(R.id.kbytes);
        // The preview is decoded off the main thread. The loop polls at most 50 times, 100 ms
        // apart (about 5 seconds), idling the looper so the posted result can land.
        for (int i = 0; i < 50 && !(preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(wallpaper(2))); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so a timeout fails here and not silently.
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(wallpaper(2)));
    }

    @Test
    public void setWallpaperSetsTheSelectedOneAndOpensDuplex() {
        select(1);
        activity.findViewById(R.id.vietnam).performClick();
        // The shadow WallpaperManager keeps the bitmap that was set for the system flag.
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(set.sameAs(wallpaper(1)));
        assertEquals(duplex.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The message is left in "teenagers" for duplex, which DuplexTest shows displaying that
        // key.
        assertEquals("Your wallpaper is set successfully.",
                activity.prefs.getString("teenagers", null));
    }

    @Test
    public void downloadAsksForStorageThenCopiesTheWallpaper() throws Exception {
        select(3);
        activity.findViewById(R.id.league).performClick();
        // Before permission is granted nothing is downloaded and no message is stored.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.prefs.getString("teenagers", null));
        // Drops any intents started so far, so the next read sees only what follows the grant.
        shadowOf(activity).clearNextStartedActivities();

        grantStorage();
        // For example, if chasing[3] were "x", the file would be Download/Lovely_x.jpg.
        String name = "Lovely_" + activity.getResources().getStringArray(R.array.chasing)[3] + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        byte[] expected;
        // The raw resource bytes are compared, so the download must copy the file unchanged, not
        // re-encode it.
        try (InputStream in = activity.getResources().openRawResource(wallpaperId(3))) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        // The first insert into the media store must point its DATA column at the downloaded file.
        ContentValues inserted = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(file.getAbsolutePath(), inserted.getAsString(MediaStore.Images.Media.DATA));
        assertEquals(duplex.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Your wallpaper is downloaded as Download/" + name, activity.prefs.getString("teenagers", null));

        // With permission already held, a second click leaves the file holding the same bytes.
        activity.findViewById(R.id.league).performClick();
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void shareAsksForStorageThenSendsAPngThroughTheFileProvider() {
        activity.findViewById(R.id.cannon).performClick();
        File image = new File(activity.getCacheDir(), "images/image.png");
        // Before the grant, share writes no cached image.
        assertFalse(image.exists());
        shadowOf(activity).clearNextStartedActivities();

        grantStorage();
        assertTrue(image.isFile());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The content URI's authority is the package name, so the FileProvider must be registered
        // under it.
        assertEquals("com.Prirobex.lovely.hd", uri.getAuthority());
    }

    @Test
    public void ensureDirectoryTellsWhetherTheFolderIsThere() throws Exception {
        // ensureDirectory gives true for an existing folder and creates missing nested ones. It
        // gives false when a path part is a regular file.
        File base = Files.createTempDirectory("dirs").toFile();
        assertTrue(monty.ensureDirectory(base.getPath()));
        assertTrue(monty.ensureDirectory(base + "/a/b"));
        assertTrue(new File(base, "a/b").isDirectory());
        File plain = new File(base, "file");
        assertTrue(plain.createNewFile());
        assertFalse(monty.ensureDirectory(plain + "/c"));
    }
}
