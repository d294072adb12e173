/*
 * Runs once per launch. After Hilt injection in super.onCreate, it paints the splash as the window
 * background, starts the logger, passes the launching intent to the deeplink manager, then starts
 * MainActivity and finishes itself.
 */
package app;

import android.content.Intent;
import android.os.Bundle;

import app.global.DeeplinkManager;

import com.sysarel.log.LogHandler;

import javax.inject.Inject;

/**
 * The launcher and deeplink entry of the app: shows the splash, keeps the link that opened the
 * app for MainActivity, which processes it once its screens are up, and hands over to
 * MainActivity.
 */
public class LaunchActivity extends Hilt_LaunchActivity {
    /** Lines kept per log level for the debug menu's log history. */
    private static final int LOG_HISTORY_ENTRIES = 100;

    @Inject
    protected DeeplinkManager deeplinkManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new SplashDrawable());

        LogHandler.INSTANCE.startLogger(LOG_HISTORY_ENTRIES);
        // deeplinkManager is set only by the injection inside super.onCreate, so this call must
        // stay after it.
        deeplinkManager.attachDeeplink(getIntent());

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
