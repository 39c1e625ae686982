/*
 * Creates the activity, then wraps it in a UnityPlayerHolder, whose constructor makes it the
 * statically reachable current activity.
 */
package com.evromex.prisonarchitect.core;

import android.app.Activity;
import android.os.Bundle;

import unnamed.UnityPlayerHolder;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new UnityPlayerHolder(this);
	}
}
