/*
 * Shows a gallery of wallpaper thumbnails with a full-size preview, and offers buttons to set the
 * selected image as the wallpaper, copy it into Downloads, or share it. The preview is decoded off
 * the UI thread by WallpaperLoader. onCreate writes settings from resources into
 * SharedPreferences, then a single Firebase read either replaces them or publishes the defaults
 * when the node is empty. Those preferences gate AdNetwork loads in onCreate and onResume, and in
 * recordView, which the adapter calls every "clearance" thumbnail views. The shared adStarted flag
 * is set by recordView, cleared by onResume, and blocks preview loads while it is set.
 */
package com.Prirobex.lovely.hd;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class monty extends  Activity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener {

    private Gallery gallery;
    private ImageView preview;
    private boolean resumed;
    /**
     * True once recordView has started an ad in this resume; onItemSelected starts no preview
     * decode while it is set.
     */
    boolean adStarted;

    /**
     * Filled in parallel from two resource arrays, with names that do not resolve skipped. The
     * gallery's count comes from thumbnailIds while loads, downloads and shares index wallpaperIds
     * by the same position.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> wallpaperIds;

    private Bitmap currentBitmap;
    private WallpaperLoader loader;
    /**
     * Counts getView calls since the last recordView attempt; the adapter resets it when it
     * reaches the "clearance" value.
     */
    int viewCount=0;
    String label;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String wallpaperName;
    RemoteConfig config;
    FirebaseDatabase database;
    /**
     * A roll from 1 to 100, drawn once per onCreate and reused by the Firebase callback so both
     * settings paths use the same roll.
     */
    long randomRoll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the adapter is set, because getCount reads thumbnailIds.
        init();
        setContentView(R.layout.verifying);
        int currentVersionCode=1;
        try {
             currentVersionCode = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        gallery = findViewById(R.id.whip);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.vietnam).setOnClickListener(this);
        findViewById(R.id.league).setOnClickListener(this);
        findViewById(R.id.cannon).setOnClickListener(this);
        preview = findViewById(R.id.kbytes);
        viewCount=0;

        // The same resource string also names the Firebase node "VC" plus that string, so
        // preferences and remote settings are paired.
        prefs=this.getSharedPreferences(getString(R.string.russia),MODE_PRIVATE);

        // These resource values are the defaults, used until the Firebase read succeeds and
        // published as-is if the remote node is empty.
        config=new RemoteConfig();
        config.setWith(getString(R.string.cork));
        config.setExplode(getString(R.string.effected));
        config.setFinale(Long.parseLong(getString(R.string.scoreboard)));
        config.setReviewing(Long.parseLong(getString(R.string.element)));
        config.setSaratoga(Long.parseLong(getString(R.string.liberation)));
        config.setVibrant(Long.parseLong(getString(R.string.habitats)));
        config.setDowns(Long.parseLong(getString(R.string.rescued)));
        config.setTickboxes(getString(R.string.presenters));
        config.setJyotirmoy(getString(R.string.boyfriend));
        config.setHawthorne(getString(R.string.marlboro));
        config.setSandy(getString(R.string.acronym));

        editor=prefs.edit();

        // "huda" is written by the Firebase callback as "openCount" + 1.
        editor.putLong("nextel",prefs.getLong("huda",0)+1);
        // Resetting "checks" each launch restarts the per-launch count that recordView compares
        // with "hemendu".
        editor.putLong("checks",0);
        editor.putLong("pants",0);

        // These counters start from zero on each launch; onWallpaperSet increments "theme" and
        // onWallpaperDownloaded increments "pros".
        editor.putLong("theme", 0);
        editor.putLong("pros", 0);
        editor.putLong("selecting", 0);

        editor.putString("bengal", config.getWith());
        editor.putString("social", config.getExplode());
        editor.putLong("time", config.getFinale());
        editor.putLong("hemendu", config.getReviewing());
        editor.putLong("clearance", config.getSaratoga());
        editor.putLong("britannica", config.getVibrant());
        editor.putLong("abundant", config.getDowns());
        editor.putString("gameplay", config.getTickboxes());
        editor.putString("espanol", config.getJyotirmoy());
        editor.putString("resolve", config.getHawthorne());
        editor.putString("macs",config.getSandy());


        AdNetwork.resetLoads();


        // With finale = 30, rolls from 1 to 30 keep "hemendu" and rolls from 31 to 100 zero it, so
        // about 30% of launches keep their ad cap.
        randomRoll=(new Random()).nextInt(100)+1;
        if(randomRoll>config.getFinale())
        {
            editor.putLong("hemendu", 0);
        }
        // apply updates the in-memory preferences at once, so the reads just below already see the
        // values put above.
        editor.apply();
        final long clicksToday=AdNetwork.clicksToday(this);
        // Ads are not loaded once 5 or more clicks are recorded today, or when "social" is empty.
        if(!(clicksToday<5) || prefs.getString("social",null).equals(""))
        {

        }
        else
        {
            // "pants" was just reset to 0, so this loads only when "hemendu" survived the roll
            // with a nonzero value.
            if (!(prefs.getLong("hemendu",0)==0 &&  prefs.getLong("pants",0)==0)) {
                AdNetwork.setNetwork(prefs.getString("bengal", null));
                AdNetwork.load(prefs.getString("social",null),this);

            }
        }
        try{
        // The Firebase read is attempted only when Google Play services reports SUCCESS; otherwise
        // a toast is shown and the local defaults stay in effect.
        if (isPlayServicesAvailable(this)) {

            database = FirebaseDatabase.getInstance();
            DatabaseReference databaseReference=database.getReference("VC"+getString(R.string.russia));
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Log.e("ContentValues", "configuration is fetched");

                    // Yields null when the node holds no data, which selects the branch that
                    // publishes the defaults.
                    RemoteConfig remoteConfig=dataSnapshot.getValue(RemoteConfig.class);

                    if(remoteConfig!=null) {
                        editor = prefs.edit();
                        // Replaces every stored setting with the remote values. The preference
                        // keys match the ones written in onCreate, so later readers do not need to
                        // know which source was used.
                        editor.putLong("huda",prefs.getLong("openCount",0)+1);
                        editor.putLong("checks",0);
                        editor.putLong("pants",0);
                        editor.putString("bengal", remoteConfig.getWith());
                        editor.putString("social", remoteConfig.getExplode());
                        editor.putLong("time", remoteConfig.getFinale());
                        editor.putLong("hemendu", remoteConfig.getReviewing());
                        editor.putLong("clearance", remoteConfig.getSaratoga());
                        editor.putLong("britannica", remoteConfig.getVibrant());
                        editor.putLong("abundant", remoteConfig.getDowns());
                        editor.putString("gameplay", remoteConfig.getTickboxes());
                        editor.putString("espanol", remoteConfig.getJyotirmoy());
                        editor.putString("resolve", remoteConfig.getHawthorne());
                        editor.putString("macs",remoteConfig.getSandy());

                        // The same roll from onCreate is compared with the remote threshold, and
                        // on this path "britannica" is zeroed as well.
                        if(randomRoll>remoteConfig.getFinale())
                        {
                            editor.putLong("hemendu", 0);
                            editor.putLong("britannica",0);
                        }



                        editor.apply();


                        final long clicksToday=AdNetwork.clicksToday(monty.this);
                        if(clicksToday<5 )
                        {
                            // Unlike onCreate, this check ignores "pants" and needs both a
                            // non-empty "social" and a nonzero "hemendu".
                            if(!(prefs.getString("social", null).equals("")) && !(prefs.getLong("hemendu",0)==0)) {

                                AdNetwork.setNetwork(prefs.getString("bengal", null));
                                AdNetwork.load(prefs.getString("social", null),monty.this);
                            }
                        }
                    }
                    else
                    {
                        // No remote configuration yet: publish the local defaults
                        // Writing the local defaults to the empty node means the next read, from
                        // any install, finds a configuration.
                        database.getReference("VC"+getString(R.string.russia)).setValue(config);

                    }

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    Toast.makeText(monty.this,"paying",Toast.LENGTH_LONG).show();
                }
            });

        }
            else {
                Toast.makeText(this,"snapshots",Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this,"ebadaah",Toast.LENGTH_LONG).show();
        }


    }
    private final static String TAG= "ares System";

    private void requestStoragePermission(){
        // onRequestPermissionsResult ignores the request code 101; permissionAction decides what
        // runs after a grant.
        ActivityCompat.requestPermissions(this, new String[]
                {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 101);
    }

    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }




    /**
     * Static setters used by WallpaperLoader to store the decoded bitmap and to clear the finished
     * loader.
     */
    static void setCurrentBitmap(monty activity, Bitmap bitmap) {
        activity.currentBitmap = bitmap;
    }
    static void setLoader(monty activity, WallpaperLoader loader) {
        activity.loader = loader;
    }
    private void setWallpaperFromResource(int pos) {
        // try-with-resources closes the stream, and onWallpaperSet runs only when setWallpaper did
        // not throw.
        try (InputStream wallpaper = getResources().openRawResource(wallpaperIds.get(pos))) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            onWallpaperSet();

        } catch (IOException e) {
            Log.e(TAG, "strangers to set wallpaper: " + e);
        }
    }
    /**
     * Runs at most once per resume, guarded by adStarted. Setting adStarted also stops
     * onItemSelected from starting preview loads until onResume clears it.
     */
    private void recordView() {


        // Starts an ad only when this launch is under its cap ("checks" < "hemendu") or "pants" is
        // set, "nishesh" is below 1, an ad is ready, today's clicks are under 5, and none has
        // started since the last resume.
        if ((prefs.getLong("checks",0) < prefs.getLong("hemendu",0) || prefs.getLong("pants",0)!=0)
                && prefs.getLong("nishesh",0)<1 && AdNetwork.isReady()
                && AdNetwork.clicksToday(this)<5 && !adStarted)
        {
            // Only the first comma-separated entry is used. "123,456" gives a wait of 123. An empty
            // or non-numeric first entry makes parseLong throw.
            String waits=prefs.getString("macs","");
            String []waitTimes=waits.split(",");
            long waitMillis=Long.parseLong(waitTimes[0]);

            // After the ad is scheduled, "checks" moves one step toward the cap, and adStarted
            // keeps a second call from starting another ad before onResume.
            AdNetwork.showAfterWait(waitMillis);
            editor=prefs.edit();
            editor.putLong("checks",prefs.getLong("checks",0)+1);
            editor.putLong("gilbert",prefs.getLong("ricardo",0)+1);
            editor.apply();
            adStarted=true;
        }

    }

    /**
     * Resolves each name to a drawable id with getIdentifier. A result of 0 means no such
     * drawable, and that entry is skipped.
     */
    private void loadDrawableIds(Resources res, String packageName,
                                 int wallpapersResId, int thumbnailsResId) {
        int id;
        String[] names = res.getStringArray(wallpapersResId);
        int N = names.length;
        for (int i = 0; i < N; i++) {
            id = res.getIdentifier(names[i], "drawable", packageName);
            if (id != 0) {
                wallpaperIds.add(id);
            }
        }

        names = res.getStringArray(thumbnailsResId);
        N = names.length;
        for (int i = 0; i < N; i++) {
            id = res.getIdentifier(names[i], "drawable", packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }

    }




    private void init() {
        final String packageName =
                getApplication().getPackageName();
        final Resources res = getResources();
        // 24 is only the starting capacity; the lists grow to fit every resolved name.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);
        loadDrawableIds(res, packageName, R.array.chasing, R.array.retirement);
    }
    /**
     * Stores a message under "teenagers", bumps "theme" (reset each launch) and "weight" (not
     * reset in this file), then opens duplex.
     */
    public void onWallpaperSet() {
        editor=prefs.edit();
        editor.putString("teenagers","Your wallpaper is set successfully.");
        editor.putLong("theme",prefs.getLong("theme",0)+1);
        editor.putLong("weight",prefs.getLong("weight",0)+1);
        editor.apply();
        final Intent intent = new Intent(this, duplex.class);
        startActivity(intent);

    }
    public void onWallpaperDownloaded() {
        editor=prefs.edit();
        // If R.string.refers were "abc" and the name "sea", the message reads
        // Download/abc_sea.jpg, which matches the file downloadWallpaper writes straight into
        // Downloads.
        editor.putString("teenagers","Your wallpaper is downloaded as Download/"+getString(R.string.refers)+"_"+ wallpaperName+".jpg");
        editor.putLong("pros",prefs.getLong("pros",0)+1);
        editor.putLong("handling",prefs.getLong("handling",0)+1);
        editor.apply();
        final Intent intent = new Intent(this, duplex.class);
        startActivity(intent);

    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vietnam:
                setWallpaperFromResource(gallery.getSelectedItemPosition());
                break;

            case R.id.league:
                // Below Android M, storage permission is granted at install, so the action runs
                // without a runtime check.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {

                    if (hasStoragePermission()) {

                        if (downloadWallpaper(gallery.getSelectedItemPosition()))
                            onWallpaperDownloaded();
                    }
                    else {
                            // Records which action to resume if the permission is granted: 1 means
                            // download and 2 means share.
                            permissionAction = 1;
                            requestStoragePermission();

                    }
                }
                else
                {
                    if (downloadWallpaper(gallery.getSelectedItemPosition()))
                        onWallpaperDownloaded();
                }

                break;

            case R.id.cannon:

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {

                    if (hasStoragePermission()) {

                        shareWallpaper(gallery.getSelectedItemPosition());
                    }
                    else {

                            permissionAction = 2;
                            requestStoragePermission();

                    }
                }
                else
                {
                    shareWallpaper(gallery.getSelectedItemPosition());
                }


                break;

        }

    }

    private void shareWallpaper(int pos)
    {
        // Decodes the resource and re-encodes it as PNG at cacheDir/images/image.png, overwriting
        // the same file on each share.
        InputStream raw = getResources().openRawResource(wallpaperIds.get(pos));
        final Bitmap original = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File folder = new File(this.getCacheDir(), "images");
            folder.mkdirs();
            FileOutputStream out = new FileOutputStream(folder + "/image.png");
            original.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

        } catch (IOException e)
        {
            e.printStackTrace();
            // Returns without sharing when the cache file cannot be written.
            return;
        }

        File imagePath = new File(this.getCacheDir(), "images");

        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this,
                "com.Prirobex.lovely.hd",
                new File(imagePath, "image.png"));

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without holding storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the ad first, then cancels any preview decode still running so it does not
        // deliver a bitmap to a destroyed activity.
        AdNetwork.destroy();
        super.onDestroy();
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Cancels the previous decode so only the latest selection reaches the preview. Because
        // setCallbackDuringFling(false) is set, this runs after a fling settles.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel();
        }

        if(!adStarted) {
            loader = (WallpaperLoader) new WallpaperLoader(this).execute(position);

        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Decodes one full-size wallpaper by gallery position on a background thread and shows it in
     * the preview on the UI thread.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;

        monty activity;

        WallpaperLoader(monty activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            // ARGB_8888 without dithering decodes at full colour depth; the preview drawable
            // enables dithering later.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancel() {
            // requestCancelDecode interrupts a decode already in progress and sets
            // options.mCancel, which onPostExecute checks.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }

        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            if (!isCancelled() && !options.mCancel) {
                // The previous preview bitmap is recycled only on this path, and it is replaced on
                // the same thread before any redraw.
                if (activity.currentBitmap != null) activity.currentBitmap.recycle();

                final ImageView preview = activity.preview;
                preview.setImageBitmap(b);
                setCurrentBitmap(activity,b);
                final Drawable drawable = preview.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                preview.postInvalidate();
                // Clears the activity's loader reference, so onItemSelected and onDestroy see no
                // pending task.
                setLoader(activity,null);
            } else {
                // A cancelled load still produced a bitmap, so it is freed here because nothing
                // else holds it.
                b.recycle();
            }
        }
    }

    protected void onResume() {
        super.onResume();
        // Clearing adStarted re-enables recordView and preview loading for this resume.
        resumed = false;
        adStarted=false;

        // Repeats onCreate's ad-load check on each resume, using the values now in preferences.
        final long clicksToday=AdNetwork.clicksToday(this);
        if(!(clicksToday<5) || prefs.getString("social",null).equals("")) {

        }
        else
        {
            if (!(prefs.getLong("hemendu",0)==0 &&  prefs.getLong("pants",0)==0)) {
                AdNetwork.setNetwork(prefs.getString("bengal", null));
                AdNetwork.load(prefs.getString("social",null),this);

            }
        }

    }

    private int permissionAction;
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        // An empty result array (for example, when the request was interrupted) or a denial does
        // nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (permissionAction == 1) {
                if (downloadWallpaper(gallery.getSelectedItemPosition()))
                    onWallpaperDownloaded();

            }
            if(permissionAction==2)
            {
                shareWallpaper(gallery.getSelectedItemPosition());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdNetwork.onActivityResult(requestCode,resultCode,data);

    }

    private boolean downloadWallpaper(int pos) {
        // The first stream is decoded into a bitmap and then closed. The file is written from a
        // second stream found by name through the "chasing" array, with its bytes copied
        // unchanged.
        InputStream raw = getResources().openRawResource(wallpaperIds.get(pos));
        final Bitmap original = BitmapFactory.decodeStream(raw);
        // Kept in a field so onWallpaperDownloaded can build its message after this returns.
        wallpaperName = getResources().getStringArray(R.array.chasing)[pos];
        String mainDirectoryName = getString(R.string.refers);
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + mainDirectoryName;
        // The path ends in "/" plus the directory name, so the result is
        // Downloads/<name>_<wallpaper>.jpg rather than a file inside a subfolder.
        String filename = path + "_" + wallpaperName + ".jpg";
        File file = new File(filename);
        InputStream openRawResource = getResources().openRawResource(
                getResources().getIdentifier(wallpaperName, "drawable", getPackageName()));

        try {
            raw.close();
            copyStream(openRawResource, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 1024-byte chunks until read reports no more data. The finally block closes both
     * streams even when a write fails, and the media scan is reached only after a full copy.
     */
    public void copyStream(InputStream is, File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream os = new FileOutputStream(file);
        byte[] data = new byte[1024];
        int count;
        try {
            while ((count = is.read(data)) > 0) {
                os.write(data, 0, count);
            }
        } finally {
            is.close();
            os.close();
        }
        addToMediaStore(file);
    }

    /**
     * Inserts a row pointing at the file's absolute path, so apps that query MediaStore can list
     * the downloaded image.
     */
    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN,System.currentTimeMillis());


        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the directory already exists or was created, and false only when mkdirs
     * fails.
     */
    public static boolean ensureDirectory(String directoryName) {
        File file = new File(directoryName);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("loan :: ", "regulatory creating Image folder");
                return false;
            }
        }
        return true;
    }

    /**
     * Supplies one ImageView per thumbnail and also drives recordView by counting getView calls.
     */
    private class ImageAdapter extends BaseAdapter {
         monty activity;
         private LayoutInflater inflater;

        ImageAdapter(monty activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // This increments the enclosing activity's counter, the same object as activity here.
            // With "clearance" = 10, every tenth getView calls recordView. A "clearance" of 0
            // never matches, because the count is at least 1 after the increment.
            viewCount++;
            if(activity.viewCount == prefs.getLong("clearance",0))
            {
                activity.recordView();
                activity.viewCount=0;
            }

            ImageView image;
            // A recycled convertView is reused, and a new view is inflated only when none is
            // offered.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(
                        R.layout.boing, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbRes = activity.thumbnailIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            // A null drawable means the thumbnail resource could not be decoded, so it is logged
            // and the empty view is returned.
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e(TAG, String.format(
                        "demanding decoding thumbnail resId=%d for wallpaper #%d",
                        thumbRes, position));
            }

            return image;
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS, so services that are missing, outdated or
     * still updating all count as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context)
    {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return (resultCode == ConnectionResult.SUCCESS);
    }
}
