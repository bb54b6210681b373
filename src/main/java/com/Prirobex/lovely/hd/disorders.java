/*
 * Shows a full-screen, untitled screen with a centred white notice, then closes itself after a
 * delay passed in by the caller. The delay is read from the long extra "upagupta". A
 * CountDownTimer uses that value as both its total time and its tick interval, and when it
 * finishes it returns RESULT_OK with an empty "result" extra to the caller.
 */
package com.Prirobex.lovely.hd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class disorders extends Activity   {
	long duration;
	Bundle extras;
	@Override
	public void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		if (extras == null)  {
			duration = 0L;
		}
		else  {
			// Bundle.getLong also gives 0 for a missing key, so both branches can lead to a zero
			// delay.
			duration = extras.getLong("upagupta");
		}
		// requestWindowFeature must run before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout rlt = new RelativeLayout(this);
		TextView txtVw = new TextView(this);
	    rlt.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	    txtVw.setText("Please wait, ad is loading...");
	    txtVw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
	    txtVw.setTextColor(Color.WHITE);
	    RelativeLayout.LayoutParams rlpVw = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    rlpVw.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	    rlt.addView(txtVw, rlpVw);
        this.setContentView(rlt);
		// Because the interval equals the total, onTick has nothing to do; with a delay of 0 the
		// timer finishes right after start.
		new CountDownTimer(duration, duration)  {
			public void onTick(long millisUntilFinished)  {
			}
			public void onFinish()  {
				Intent myIntent = new Intent();
				myIntent.putExtra("result", "");
				// The result is set before finish so the caller receives it.
				disorders.this.setResult(RESULT_OK, myIntent);
				finish();
			}
		}.start();
	}
	@Override
	protected void onDestroy()  {
		super.onDestroy();
	}
	 @Override
	protected void onResume()  {
		 super.onResume();
	 }
}
