/*
 * Gate screen for startup: it checks the app's signing certificate, shows a fullscreen black
 * window, then either runs an expansion install task or opens MainActivity and finishes. The two
 * fields are shared across lifecycle callbacks, so pausing cancels the task and lets the next
 * resume repeat the check.
 */
package com.evromex.prisonarchitect.expansion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.evromex.prisonarchitect.core.MainActivity;

import unnamed.ExpansionFileChecker;
import unnamed.ExpansionInstallTask;

public final class ApkExpansionInstallActivity extends Activity {
    /**
     * Created once in startDownload; not reset to null here after cancelling.
     */
    private ExpansionInstallTask downloadTask = null;
    /**
     * Set when a task starts and cleared only by onPause.
     */
    private boolean downloadStarted = false;

    // Kills the process when the signing certificate's hash does not match the expected one.
    private void verifySignature() {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES; only the first signature's hash is
            // compared.
            if (1961694519 != this.getPackageManager().getPackageInfo(this.getPackageName(), 64).signatures[0].hashCode()) {
                android.os.Process.killProcess(android.os.Process.myPid());
                int breakp = 0 / 0;
            }
        } catch (Throwable thrown) {
            // Any failure, such as an empty signature array, is rethrown unchecked, so onCreate
            // stops instead of continuing.
            throw sneakyThrow(thrown);
        }
    }

    private void startDownloadOrLaunch() {
        if(ExpansionFileChecker.needsInstall(this)) {
            this.startDownload();
        } else {
            this.launchMainActivity();
        }

    }

    private void startDownload() {
        assert this.downloadTask == null : "Task already started!";

        this.downloadTask = new ExpansionInstallTask(this);
        this.downloadTask.execute();
        this.downloadStarted = true;
    }

    public void launchMainActivity() {
        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.verifySignature();
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        this.startDownloadOrLaunch();
    }

    @Override
    protected void onPause() {
        // Cancels with interruption and clears the flag, so the next onResume re-runs the check
        // and can start a new task.
        if(this.downloadStarted && this.downloadTask != null) {
            this.downloadTask.cancel(true);
            this.downloadStarted = false;
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        // Skipped while a task is running, so resuming does not start a second one.
        if(!this.downloadStarted) {
            this.startDownloadOrLaunch();
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        // Cancels without clearing the flag, unlike onPause.
        if(this.downloadStarted && this.downloadTask != null) {
            this.downloadTask.cancel(true);
        }

        super.onStop();
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
