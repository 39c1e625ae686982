/*
 * Checks AppsFlyerNativeInterface against the tracker stub. It covers initialization, campaign
 * lookup through the bridge's conversion listener, the unique id, and event logging when the key
 * and value arrays do or do not match in length.
 */
package com.evromex.prisonarchitect.tracking;

import static org.junit.Assert.*;

import com.evromex.prisonarchitect.core.MainActivity;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppsFlyerTracker;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerNativeInterfaceTest {
	private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	private final AppsFlyerNativeInterface bridge = new AppsFlyerNativeInterface();

	@Test
	public void initAnswersCampaignAndTrackerId() {
		bridge.onInit("key");
		// The stub's conversion data has no "campaign" key, so the campaign id stays null after
		// init.
		assertNull(bridge.getCampaignId());
		assertEquals(AppsFlyerTracker.getInstance().getAppsFlyerUID(activity), bridge.getUniqueId());
		// Feeding data to the listener directly shows that getCampaignId reads the listener's
		// stored value.
		bridge.m_conversionListener.onConversionData(Collections.singletonMap("campaign", "spring"));
		assertEquals("spring", bridge.getCampaignId());
	}

	@Test
	public void trackEventLogsValuesOnlyWhenArraysMatch() {
		bridge.trackEvent("win", new String[] {"a", "b"}, new String[] {"1", "2"});
		// Arrays of unequal length are expected to log an empty value map rather than fail.
		bridge.trackEvent("quit", new String[] {"a", "b"}, new String[] {"1"});
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppsFlyerTracker");
		// The log text is the stub's "name values" format, with the map printed in key order a, b.
		assertEquals("win {a=1, b=2}", logs.get(0).msg);
		assertEquals("quit {}", logs.get(1).msg);
	}
}
