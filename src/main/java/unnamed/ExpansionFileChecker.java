/*
 * Reports whether expansion content still needs unpacking by checking for a marker file in the
 * app's private files directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ExpansionFileChecker {
	static final String MARK = "expansion.installed";

	public static boolean needsInstall(Context context) {
		return !new File(context.getFilesDir(), MARK).exists();
	}
}
