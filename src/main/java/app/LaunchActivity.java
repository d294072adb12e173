package app;

import app.global.DeeplinkManager;

import javax.inject.Inject;

/**
 * PLACEHOLDER (not for merging): issue 9 writes the launcher. Only here so that the Dagger
 * component and the Hilt base, which name this class, compile.
 */
public class LaunchActivity extends Hilt_LaunchActivity {
    @Inject
    protected DeeplinkManager deeplinkManager;
}
