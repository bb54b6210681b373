/*
 * Builds a screen with two main buttons whose behaviour depends on counters and remote settings
 * cached in the preferences file named by R.string.russia. onCreate copies those values into
 * RemoteConfig fields and into this activity's counters, picks an image and a layout, and may
 * start loading an ad through AdNetwork. ProfessionClickListener opens the store page, a developer
 * page or the integrate screen. AdClickListener counts an ad and shows it after a wait read from
 * preferences, and FinishClickListener only closes the screen. Each counter increment updates both
 * the preference and its field, and onResume closes the screen once it has been resumed more often
 * than allowed.
 */
package com.Prirobex.lovely.hd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("deprecation")
public class duplex extends Activity   {
	private InterstitialAd interstitialAd;
	String lastMessage, lastTitle;
	RemoteConfig settings;
	public Activity activity;
	Button professionButton;
	Button digitButton;
	/**
	 * Counters are loaded from preferences in onCreate, often under keys that differ from the
	 * field names. waitMillis stays 0 until an ad is shown and sets how many resumes onResume
	 * allows.
	 */
	long waitMillis, adsWatched, postnukeCount, theme, checks, pros, shareCount, weight, handlingCount, hudaCount, selectingCount, resumeCount, ricardo;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // Reset on each creation so onResume counts only resumes of this instance.
        resumeCount = 0;
        settings = new RemoteConfig();
        prefs = getSharedPreferences(getString(R.string.russia), Context.MODE_PRIVATE);
        settings.with = prefs.getString("bengal", null);
        settings.explode = prefs.getString("social", null);
        settings.finale = prefs.getLong("time", 0);
        // Field names differ from preference keys; reviewing comes from "hemendu", which
        // AdClickListener later rereads directly.
        settings.reviewing = prefs.getLong("hemendu", 0);
        settings.saratoga = prefs.getLong("clearance", 0);
        settings.vibrant = prefs.getLong("britannica", 0);
        settings.downs = prefs.getLong("abundant", 0);
        settings.tickboxes = prefs.getString("gameplay", null);
        settings.jyotirmoy = prefs.getString("espanol", null);
        settings.hawthorne = prefs.getString("resolve", null);
        checks = prefs.getLong("checks", 0);
        // adsWatched is stored under "pants", the key AdClickListener increments.
        adsWatched = prefs.getLong("pants", 0);
        ricardo = prefs.getLong("ricardo", 0);
        postnukeCount = prefs.getLong("postnuke", 0);
        theme = prefs.getLong("theme", 0);
        pros = prefs.getLong("pros", 0);
        weight = prefs.getLong("weight", 0);
        handlingCount = prefs.getLong("handling", 0);
        hudaCount = prefs.getLong("huda", 0);
        shareCount = prefs.getLong("nishesh", 0);
        selectingCount = prefs.getLong("selecting", 0);
        this.setContentView(R.layout.arrays);
        professionButton = findViewById(R.id.profession);
        digitButton = findViewById(R.id.digit);
        professionButton.setOnClickListener(new ProfessionClickListener(this));
        digitButton.setOnClickListener(new AdClickListener(this));
        ImageView imageView = findViewById(R.id.rate_5star_img);
        Button ethan= findViewById(R.id.ethan);
        ethan.setVisibility(View.GONE);
        ethan.setOnClickListener(new FinishClickListener(this));
        // Any watched ad or check, a recorded share, or three shown prompts selects the seismic
        // image and skips the prompt logic. For example, checks 0, adsWatched 0, shareCount 0 and
        // selectingCount 2 take the else branch.
        if (checks + adsWatched != 0 || shareCount >= 1 || selectingCount >= 3)  {
        	imageView.setImageResource(R.drawable.seismic);
        }
        else  {
        	imageView.setImageResource(R.drawable.nedumaan);
        	// The prompt shows if the remote rule holds (reviewing 0 or explode empty, theme above
        	// downs, tickboxes "RATE") or if usage is high. For example, weight 6 plus handling 5
        	// gives 11, which is above 10, and theme 1 plus pros 1 gives 2, which is above 1.
        	if ((!(settings.reviewing != 0 && !settings.explode.equals("")) && theme > settings.downs && settings.tickboxes.equals("RATE")) || (weight + handlingCount > 10 && theme + pros > 1))  {
        		// The ad button is hidden, leaving the centred profession button and ethan.
        		findViewById(R.id.digit).setVisibility(View.GONE);
	        	Button profession = findViewById(R.id.profession);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)profession.getLayoutParams();
				// 0 removes the right-align rule and TRUE enables centering, so the button moves to
				// the middle.
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				profession.setLayoutParams(params);
				ethan.setVisibility(View.VISIBLE);
				editor = prefs.edit();
				// The count is bumped from the stored value, and the field is raised to match so
				// the ad check below sees selectingCount > 0.
				editor.putLong("selecting", prefs.getLong("selecting", 0) + 1);
				editor.apply();
				selectingCount++;
        	}
		}
        TextView textView = findViewById(R.id.syon);
        textView.setText(prefs.getString("teenagers", null));
        // Ads load only when explode is non-empty and vibrant is nonzero. The inner test matches
        // the one in AdClickListener and is always true right after the prompt was shown.
        if (!settings.explode.equals("") && settings.vibrant != 0)  {
			if ((settings.reviewing == 0 && theme > settings.downs && settings.tickboxes.equals("AD")) || settings.reviewing > 0 || selectingCount > 0)  {
				AdNetwork.setNetwork(settings.with);
				AdNetwork.load(settings.explode, this);
			}
		}
    }
	class ProfessionClickListener implements View.OnClickListener  {
		final duplex activity;
		ProfessionClickListener(duplex activity)  {
			this.activity = activity;
		}
		public void onClick(View v)  {
			// The share count is written only after openStorePage returns. A failed launch goes to the
			// catch and is not counted.
			if (checks + adsWatched == 0 && activity.shareCount < 1 && activity.selectingCount < 3)  {
				try {
					openStorePage(activity, activity.getPackageName());
					editor = prefs.edit();
		    		editor.putLong("nishesh", 1 + prefs.getLong("nishesh", 0));
		    		editor.apply();
		    		shareCount += 1;
				}
				catch (ActivityNotFoundException e) {
					activity.finish();
				}
			}
			else if (((theme + pros) % 2 == 0 && settings.jyotirmoy.toLowerCase().equals("both")) || settings.jyotirmoy.toLowerCase().equals("publisher"))  {
				// The developer id is read from "resolve", the same key loaded into
				// settings.hawthorne.
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/developer?id=" + prefs.getString("resolve", null)));
				// The flags are distinct bits, so adding them equals OR-ing them.
				browse.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_MULTIPLE_TASK + Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				try  {
					activity.startActivity(browse);
				}
				catch (ActivityNotFoundException e) {
					activity.finish();
				}
			}
			else  {
				// This is the fallback when neither the store page nor the developer page applies.
				Intent intent = new Intent (activity, integrate.class);
        		activity.startActivity(intent);
			}
			// This runs on every branch, so the screen closes after any launch.
			activity.finish();
		}
	}
	class AdClickListener implements View.OnClickListener  {
		final duplex activity;
		AdClickListener(duplex activity)  {
            this.activity = activity;
        }
		public void onClick(View v)  {
			// An ad needs "britannica" above "pants", fewer than 5 from clicksToday, and no recorded
			// share. Oven is checked again below.
			if (prefs.getLong("britannica", 0) > prefs.getLong("pants", 0) && ((settings.reviewing == 0 && theme > settings.downs && settings.tickboxes.equals("AD")) || prefs.getLong("hemendu", 0) > 0 || selectingCount > 0) && AdNetwork.clicksToday(activity) < 5 && prefs.getLong("nishesh", 0) < 1)  {
				// If the ad is not ready, the screen closes without counting anything.
				if (AdNetwork.isReady() && AdNetwork.clicksToday(activity) < 5)  {
					editor = prefs.edit();
					editor.putLong("pants", 1 + prefs.getLong("pants", 0));
					editor.putLong("postnuke", 1 + prefs.getLong("postnuke", 0));
					editor.apply();
					adsWatched += 1;
					postnukeCount += 1;
					// "macs" holds comma-separated values and the second one is the wait in
					// milliseconds, so "0,1500" gives 1500. A nonzero wait lets onResume accept
					// one more resume.
					String waits = prefs.getString("macs", "");
					String[] waitTimes = waits.split(",");
					waitMillis = Long.parseLong(waitTimes[1]);
					AdNetwork.showAfterWait(waitMillis);
				}
				else  {
					activity.finish();
				}
			}
			else  {
				activity.finish();
			}
		}
	}
	class FinishClickListener implements View.OnClickListener  {
		final duplex activity;
		FinishClickListener(duplex activity)  {
			this.activity = activity;
		}
		public void onClick(View v)  {
			activity.finish();
		}
	}
	@Override
	protected void onDestroy() {
		AdNetwork.destroy();
		super.onDestroy();
    }
    @Override
    protected void onResume()  {
    	super.onResume();
    	// The first resume follows onCreate. Without an ad, a second resume, for example after
    	// returning from the store page, closes the screen; with waitMillis set, the third resume
    	// does.
    	resumeCount += 1;
    	if (waitMillis == 0)  {
    		if (resumeCount > 1)  {
    			finish();
    		}
    	}
    	else  {
    		if (resumeCount > 2)  {
    			finish();
    		}
    	}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)  {
		// Results go only to AdNetwork; super is not called.
		AdNetwork.onActivityResult(requestCode, resultCode, data);
	}
	// Opens the store page of the package, in the Play Store app if installed, otherwise in the browser.
	public static void openStorePage(Context context, String packageName)
	{
	    // The same intent is reused when the com.android.vending activity is found.
	    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
	    final PackageManager pm = context.getPackageManager();
	    final List<ResolveInfo> otherApps = pm.queryIntentActivities(intent, 0);
	    ActivityInfo otherAppActivity = null;
	    // The first resolver from package com.android.vending is used and all others are ignored.
	    for (ResolveInfo otherApp: otherApps)  {
	        if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending"))  {
	            otherAppActivity = otherApp.activityInfo;
	            break;
	        }
	    }
	    if (otherAppActivity != null)  {
	        final ComponentName otherAppName = new ComponentName(otherAppActivity.applicationInfo.packageName,otherAppActivity.name);
	        // NEW_TASK is required because context may not be an activity.
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        // Setting the component sends the intent only to that activity.
	        intent.setComponent(otherAppName);
	        context.startActivity(intent);
	    }
	    else  {
	    // This launch can throw ActivityNotFoundException, which ProfessionClickListener catches
	    // before the share count is written.
	    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
	    }
	}
}
