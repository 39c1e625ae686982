// Stand-in for the AppsFlyer SDK: installs are organic, events are logged, not sent.
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public final class AppsFlyerTracker {
	private static final AppsFlyerTracker INSTANCE = new AppsFlyerTracker();
	private final String uid = UUID.randomUUID().toString();

	public static AppsFlyerTracker getInstance() {
		return INSTANCE;
	}

	public void init(Application application, String key) {
	}

	public void registerConversionListener(Context context, ConversionListener listener) {
		// Calls back immediately and synchronously, unlike the SDK, whose conversion data arrives
		// later from its servers.
		listener.onConversionData(Collections.singletonMap("af_status", "Organic"));
	}

	public String getAppsFlyerUID(Context context) {
		return uid;
	}

	public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		Log.i("AppsFlyerTracker", eventName + " " + eventValues);
	}
}
