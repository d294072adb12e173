package app.features;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * A feature is a headless fragment that is added only to obtain a lifecycle and permission
 * callbacks, then removed again once the work is done.
 */
@AndroidEntryPoint
public class BaseFeature extends Fragment {

    @Inject
    protected WunderLogger log;

    protected boolean isAvailable = false;
    protected boolean isEnabled = false;
    protected boolean isAdded = false;

    @SuppressWarnings("ConstantConditions")
    protected void onEnableFeature() {
    }

    private boolean isAttachedToEnableFeature = false;

    /**
     * Call this to trigger the feature setup
     *
     * @param currentActivity needed to enable the feature
     */
    final void enableFeature(Activity currentActivity) {
        // Nothing happens when the feature is already enabled or was never marked available, so
        // callers must set isAvailable before calling this.
        if (!isEnabled && isAvailable) {
            // This flag is set before the add so that onAttach can tell a requested attach apart
            // from any other attach.
            isAttachedToEnableFeature = true;
            // isAdded is tracked by hand because the commit is asynchronous, and
            // Fragment.isAdded() would still report false until the transaction runs.
            if (!this.isAdded) {
                this.isAdded = true;
                FragmentManager supportFragmentManager = ((FragmentActivity) currentActivity).getSupportFragmentManager();
                // With commitAllowingStateLoss the add goes through even after state is saved; if
                // the state is then restored, the pending enable is lost.
                supportFragmentManager.beginTransaction().add(this, "Feature").commitAllowingStateLoss();
            } else {
                log.error("Feature fragment already added: " + this.getClass());
            }
        }
    }

    /**
     * Is the feature available
     */
    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Is the feature enabled
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onEnableFeature runs once per enableFeature call, and the flag is cleared before the
        // call so a reattach does not repeat it.
        if (isAttachedToEnableFeature) {
            isAttachedToEnableFeature = false;
            onEnableFeature();
        }
    }

    /**
     * Call this to finish the feature setup and detach the ui fragment
     *
     * @param isEnabled can be set to feature success
     */
    final void finishFeatureSetup(boolean isEnabled) {
        // The enabled state is stored before removal, so a true value lets later calls skip the
        // fragment round trip entirely.
        this.isEnabled = isEnabled;
        if (isAdded) {
            isAdded = false;
            // getFragmentManager returns null once the fragment is detached; the isAdded guard
            // only prevents a second remove.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

}
