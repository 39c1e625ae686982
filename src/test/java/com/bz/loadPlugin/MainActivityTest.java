/*
 * Starts MainActivity under Robolectric and checks its action bar and the root of its layout.
 */
package com.bz.loadPlugin;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void opensWithActionBarAndLayout() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(activity.getSupportActionBar().isShowing());
		// android.R.id.content is the container for the activity's content view, so child 0 is the
		// root of the layout it set.
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
	}
}
