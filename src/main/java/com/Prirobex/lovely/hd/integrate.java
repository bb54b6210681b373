/*
 * Shows a screen of app entries, each a label set from one string resource and a clickable view
 * that opens the store listing for the package name held in another. Every entry goes through
 * openStorePage, which prefers the Play Store app and falls back to a web URL. The options menu
 * has a share action that sends this app's own store link as plain text. The background image is
 * applied after all the entries are wired up.
 */
package com.Prirobex.lovely.hd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class integrate extends Activity {

    /**
     * Opened on the "meanwhile" file in onCreate, so it is null until then.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * It takes a View so it has the shape a layout onClick handler needs. Finishing returns to
     * whatever activity is below this one in the back stack.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wont);

        prefs = getSharedPreferences("meanwhile", MODE_PRIVATE);

        ((TextView) findViewById(R.id.recorder)).setText(R.string.tiff);
        (findViewById(R.id.discomfort)).setOnClickListener(new View.OnClickListener() {
            // The string resource holds a package name, which openStorePage passes straight into the
            // store URL.
            public void onClick(View v) {
                integrate.openStorePage(integrate.this, integrate.this.getString(R.string.such));
            }
        });

        ((TextView) findViewById(R.id.observing)).setText(R.string.weston);
        (findViewById(R.id.ultimate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                integrate.openStorePage(integrate.this, integrate.this.getString(R.string.martanda));
            }
        });

        ((TextView) findViewById(R.id.jayad)).setText(R.string.implied);
        (findViewById(R.id.deere)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                integrate.openStorePage(integrate.this, integrate.this.getString(R.string.generosity));
            }
        });

        ((TextView) findViewById(R.id.slut)).setText(R.string.flashlight);
        (findViewById(R.id.panels)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                integrate.openStorePage(integrate.this, integrate.this.getString(R.string.inline));
            }
        });

        ((TextView) findViewById(R.id.filemaker)).setText(R.string.siding);
        (findViewById(R.id.vishwesh)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                integrate.openStorePage(integrate.this, integrate.this.getString(R.string.pierre));
            }
        });

        ((TextView) findViewById(R.id.baron)).setText(R.string.knife);
        (findViewById(R.id.boxing)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                integrate.openStorePage(integrate.this, integrate.this.getString(R.string.habib));
            }
        });
        ((TextView) findViewById(R.id.differing)).setText(R.string.devansh);
        (findViewById(R.id.abhayaprada)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                integrate.openStorePage(integrate.this, integrate.this.getString(R.string.mahir));
            }
        });
        ((TextView) findViewById(R.id.uncover)).setText(R.string.kashiprasad);
        (findViewById(R.id.ivoire)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                integrate.openStorePage(integrate.this, integrate.this.getString(R.string.trained));
            }
        });

        // The bitmap decoded from publicly replaces the black color set just before it as the
        // layout's background.
        RelativeLayout mainll = findViewById(R.id.mainLL);
        mainll.setBackgroundColor(Color.BLACK);
        mainll.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(),
                R.drawable.publicly)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Activity's default onCreateOptionsMenu returns true, so returning super's result keeps
        // the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // The text is this app's own listing URL, built from getPackageName(). No chooser
                // is wrapped around it, and if no app handles a text/plain send, startActivity
                // throws ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the Play Store listing in the store app if installed, otherwise in the browser
    public static void openStorePage(Context context, String packageName) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        PackageManager pm = context.getPackageManager();
        boolean marketFound = false;
        final List<ResolveInfo> otherApps = pm.queryIntentActivities(rateIntent, 0);
        for (ResolveInfo otherApp : otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // NEW_TASK lets this start from a non-Activity context. RESET_TASK_IF_NEEDED and
                // CLEAR_TOP bring the store's task to the front with this activity on top, instead
                // of leaving older store screens above it.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Pinning the component sends the intent straight to the Play Store, with no
                // chooser among other market handlers.
                rateIntent.setComponent(componentName);
                context.startActivity(rateIntent);
                marketFound = true;
                break;
            }
        }

        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(webIntent);
        }
    }
}
