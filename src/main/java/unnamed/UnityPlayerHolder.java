/*
 * Holds an activity and publishes the most recently constructed holder statically, so other code
 * can reach the current activity.
 */
package unnamed;

import android.app.Activity;

public final class UnityPlayerHolder {
	private static UnityPlayerHolder instance;
	private final Activity activity;

	public UnityPlayerHolder(Activity activity) {
		this.activity = activity;
		instance = this;
	}

	public static UnityPlayerHolder getInstance() {
		// Null until a holder has been constructed.
		return instance;
	}

	public Activity getActivity() {
		return activity;
	}
}
