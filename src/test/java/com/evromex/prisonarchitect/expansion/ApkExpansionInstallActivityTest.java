/*
 * Drives the expansion install activity under Robolectric in three steps. It runs first with no
 * OBB and then with a test archive copied to the OBB location, checking that the archive is
 * unpacked and the game started. It also checks that a changed signing signature makes creation
 * throw.
 */
package com.evromex.prisonarchitect.expansion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Environment;

import com.evromex.prisonarchitect.core.MainActivity;

import java.io.*;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.ExpansionFileChecker;

@RunWith(RobolectricTestRunner.class)
public class ApkExpansionInstallActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Intent resume() {
		// AsyncTasks run inline on the calling thread, so the install finishes during resume.
		// Idling the main looper then delivers onPostExecute, whose launch is read back as the
		// next started activity.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Robolectric.buildActivity(ApkExpansionInstallActivity.class).resume();
		ShadowLooper.idleMainLooper();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void unpacksExpansionThenLaunchesGame() throws IOException {
		// With no archive present the task fails, so nothing is launched and the marker stays
		// absent.
		assertNull(resume());
		assertTrue(ExpansionFileChecker.needsInstall(app));
		String p = app.getPackageName();
		// The name relies on versionCode 1, matching the path the task builds:
		// main.1.<package>.obb.
		File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + p + "/main.1." + p + ".obb");
		obb.getParentFile().mkdirs();
		Files.copy(getClass().getResourceAsStream("/main.obb"), obb.toPath());
		assertEquals(MainActivity.class.getName(), resume().getComponent().getClassName());
		// The resource archive is expected to hold a 1-byte file a and a 2-byte file d/b.
		assertEquals(1, new File(app.getFilesDir(), "a").length());
		assertEquals(2, new File(app.getFilesDir(), "d/b").length());
		obb.delete();
		// With the marker now in place and the archive removed, the activity is expected to finish
		// instead of installing again.
		assertTrue(Robolectric.buildActivity(ApkExpansionInstallActivity.class).resume().get().isFinishing());
	}

	@Test
	public void otherSigningKeyStopsOnCreate() {
		// Replacing the package signatures with a single different signature is expected to make
		// onCreate throw ArithmeticException.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("00")};
		assertThrows(ArithmeticException.class, () -> Robolectric.buildActivity(ApkExpansionInstallActivity.class).create());
	}
}
