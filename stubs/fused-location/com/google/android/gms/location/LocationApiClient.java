/*
 * Part of the stand-in for Google Play services' fused location (play-services-location): the
 * client a GoogleApiClient builds for LocationServices.API. The real one binds to Google Play
 * services' app; this one "connects" to the device's LocationManager on the client's looper:
 * success when the device has a location service, SERVICE_MISSING when it has none.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

final class LocationApiClient implements Api.Client {

    static final class Builder extends Api.AbstractClientBuilder<LocationApiClient, Api.ApiOptions.NoOptions> {
        @Override
        public LocationApiClient buildClient(Context context, Looper looper, ClientSettings settings,
                                             Api.ApiOptions.NoOptions options,
                                             GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                             GoogleApiClient.OnConnectionFailedListener failedListener) {
            // The settings, options and failed-connection listener are dropped here, and only the
            // connection callbacks are kept; the real client is built with all of them.
            return new LocationApiClient(context, looper, connectionCallbacks);
        }

        @Override
        public LocationApiClient buildClient(Context context, Looper looper, ClientSettings settings,
                                             Api.ApiOptions.NoOptions options,
                                             ConnectionCallbacks connectionCallbacks,
                                             OnConnectionFailedListener failedListener) {
            return new LocationApiClient(context, looper, connectionCallbacks);
        }
    }

    private enum State { DISCONNECTED, CONNECTING, CONNECTED }

    private final Context context;
    private final Handler handler;
    private final ConnectionCallbacks connectionCallbacks;
    /** Set on the client's connecting thread, read on others. */
    private volatile State state = State.DISCONNECTED;
    private String lastDisconnectMessage;

    private LocationApiClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        state = State.CONNECTING;
        handler.post(() -> {
            if (state != State.CONNECTING) {
                return;
            }
            if (context.getSystemService(Context.LOCATION_SERVICE) == null) {
                state = State.DISCONNECTED;
                callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                return;
            }
            state = State.CONNECTED;
            callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.SUCCESS));
            connectionCallbacks.onConnected(null);
        });
    }

    @Override
    public void disconnect() {
        disconnect("disconnect() called");
    }

    @Override
    public void disconnect(String reason) {
        lastDisconnectMessage = reason;
        state = State.DISCONNECTED;
    }

    @Override
    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    @Override
    public boolean isConnecting() {
        return state == State.CONNECTING;
    }

    @Override
    public String getLastDisconnectMessage() {
        return lastDisconnectMessage;
    }

    @Override
    public String getEndpointPackageName() {
        return context.getPackageName();
    }

    @Override
    public boolean requiresGooglePlayServices() {
        // False here, so no Google Play services check is made before connecting; the real
        // location client requires Google Play services.
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public int getMinApkVersion() {
        // Zero here; the real client asks for a minimum Google Play services version.
        return 0;
    }

    @Override
    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("the location API has no sign-in");
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        // Null here, since nothing is bound; the real client gives the binder of the service it
        // connected to.
        return null;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    /**
     * Does nothing in this stub; the real client asks the bound service broker for its remote
     * service.
     */
    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        callbacks.onSignOutComplete();
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("LocationApiClient state=").append(state.name()).println();
    }
}
