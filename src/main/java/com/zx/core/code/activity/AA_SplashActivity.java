/*
 * Shows an edge-to-edge launch screen under a transparent status bar, then after 2000 ms opens
 * MainActivity and finishes itself. If it is started into a task it does not root, it finishes at
 * once without scheduling anything.
 */
package com.zx.core.code.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util.AppContext;

public class AA_SplashActivity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A relaunch into an existing task lands here as a non-root activity; leaving now stops a
		// second MainActivity from being stacked on the running one.
		if (!isTaskRoot()) {
			finish();
			return;
		}
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);

		AppContext.getInstance().handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(AA_SplashActivity.this, MainActivity.class));
				finish();
			}
		}, 2000);
	}
}
