/*
 * Enabling runs a one-off check whose result goes to finishFeatureSetup; isConnected asks
 * ConnectivityManager for the active network and its capabilities.
 */
package app.features;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Checks for a network connection with internet access when it is enabled: the feature ends up
 * enabled only when one was found.
 */
public class ConnectionCheckFeature extends BaseFeature {

    public ConnectionCheckFeature() {
        this.isAvailable = true;
        this.isEnabled = false;
    }

    @Override
    protected void onEnableFeature() {
        finishFeatureSetup(isConnected(requireContext()));
    }

    static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no default network means not connected. getActiveNetwork is asked again
        // below, and a network lost in between gives null capabilities, which also yields false.
        if (connectivityManager == null || connectivityManager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // INTERNET says the network should reach the internet, not that this was verified.
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
