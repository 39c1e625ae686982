/*
 * Unpacks the main OBB expansion archive into the app's files directory on a background thread. It
 * then writes the marker file that ExpansionFileChecker looks for, and on success asks the install
 * activity to launch the game.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;

import com.evromex.prisonarchitect.expansion.ApkExpansionInstallActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ExpansionInstallTask extends AsyncTask<Void, Void, Boolean> {
	private final ApkExpansionInstallActivity activity;

	public ExpansionInstallTask(ApkExpansionInstallActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		File dir = activity.getFilesDir();
		String name = activity.getPackageName();
		// The path follows the OBB naming scheme main.<versionCode>.<package>.obb, so version 1 of
		// package p gives <external storage>/Android/obb/p/main.1.p.obb.
		try (ZipFile zip = new ZipFile(Environment.getExternalStorageDirectory() + "/Android/obb/" + name + "/main."
				+ activity.getPackageManager().getPackageInfo(name, 0).versionCode + "." + name + ".obb")) {
			for (ZipEntry entry : Collections.list(zip.entries())) {
				File out = new File(dir, entry.getName());
				(entry.isDirectory() ? out : out.getParentFile()).mkdirs();
				if (!entry.isDirectory()) {
					Files.copy(zip.getInputStream(entry), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
			// The marker is only written when the task was not cancelled, and createNewFile gives
			// false if the marker already exists, so a repeated run reports failure and launches
			// nothing.
			return !isCancelled() && new File(dir, ExpansionFileChecker.MARK).createNewFile();
		} catch (Exception e) {
			// Any failure, such as a missing archive or unknown package, yields false and leaves
			// no marker.
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean installed) {
		if (installed) {
			activity.launchMainActivity();
		}
	}
}
