/*
 * Stand-in for Google Play services' fused location (play-services-location, which asks Google
 * Play services' app for the device's position): the client reads the position from Android's
 * own LocationManager instead, the satellite (GPS) and network sources the request's priority
 * picks (high accuracy: both; otherwise network), those the app has the permission for. A run or
 * test sets the device's position through the framework, e.g. Robolectric's
 * shadowOf(locationManager).simulateLocation(location) or setLastKnownLocation(provider, location).
 * - getLastLocation: the newest last known fix of those sources that are switched on, or null;
 * - requestLocationUpdates: each fix the sources report, at most one per fastest interval, on the
 *   given looper, and the availability (any of the sources switched on) when it starts and when it
 *   changes; a callback registered again replaces its earlier request;
 * - removeLocationUpdates: stops them.
 * Without a location permission the calls throw SecurityException, as the real ones do.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FusedLocationProviderClient {

    /** The requests running on each device (LocationManager), by callback: shared by all clients. */
    private static final Map<LocationManager, Map<LocationCallback, Registration>> REQUESTS = new WeakHashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Location> getLastLocation() {
        boolean fine = checkPermission();
        LocationManager manager = locationManager();
        Location newest = null;
        if (manager.isLocationEnabled()) {
            for (String provider : sources(manager, LocationRequest.PRIORITY_HIGH_ACCURACY, fine)) {
                if (!manager.isProviderEnabled(provider)) {
                    continue;
                }
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = last;
                }
            }
        }
        TaskCompletionSource<Location> result = new TaskCompletionSource<>();
        result.setResult(newest == null ? null : new Location(newest));
        return result.getTask();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        boolean fine = checkPermission();
        Looper deliveryLooper = looper != null ? looper : Looper.myLooper();
        if (deliveryLooper == null) {
            throw new IllegalStateException("a looper is needed: the calling thread has none");
        }
        LocationManager manager = locationManager();
        synchronized (REQUESTS) {
            Map<LocationCallback, Registration> requests = REQUESTS.get(manager);
            if (requests == null) {
                requests = new IdentityHashMap<>();
                REQUESTS.put(manager, requests);
            }
            Registration earlier = requests.remove(callback);
            if (earlier != null) {
                earlier.stop();
            }
            Registration registration = new Registration(manager, sources(manager, request.getPriority(), fine),
                request, callback, deliveryLooper);
            requests.put(callback, registration);
            registration.start();
        }
        // The task is already complete when it is returned. The real client completes it only once
        // Google Play services has taken the request.
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        result.setResult(null);
        return result.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationManager manager = locationManager();
        synchronized (REQUESTS) {
            Map<LocationCallback, Registration> requests = REQUESTS.get(manager);
            Registration registration = requests == null ? null : requests.remove(callback);
            if (registration != null) {
                registration.stop();
            }
        }
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        result.setResult(null);
        return result.getTask();
    }

    /** Whether the fine permission is granted; throws when neither location permission is. */
    private boolean checkPermission() {
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (!fine && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw new SecurityException(
                "Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
        return fine;
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's sources a request reads: satellites only with the fine permission and high accuracy. */
    private static List<String> sources(LocationManager manager, int priority, boolean fine) {
        List<String> present = manager.getAllProviders();
        List<String> sources = new ArrayList<>();
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY && fine && present.contains(LocationManager.GPS_PROVIDER)) {
            sources.add(LocationManager.GPS_PROVIDER);
        }
        if (present.contains(LocationManager.NETWORK_PROVIDER)) {
            sources.add(LocationManager.NETWORK_PROVIDER);
        }
        return sources;
    }

    /** One running request: listens to its sources and hands their fixes to the callback. */
    private static final class Registration implements LocationListener {
        private final LocationManager manager;
        private final List<String> sources;
        private final LocationRequest request;
        private final LocationCallback callback;
        private final Looper looper;
        private final Handler handler;
        private final Map<String, Boolean> enabled = new HashMap<>();
        private long lastDelivered = -1;
        private Boolean lastAvailable;
        private boolean stopped;

        Registration(LocationManager manager, List<String> sources, LocationRequest request, LocationCallback callback, Looper looper) {
            this.manager = manager;
            this.sources = Collections.unmodifiableList(sources);
            this.request = request;
            this.callback = callback;
            this.looper = looper;
            this.handler = new Handler(looper);
        }

        void start() {
            for (String source : sources) {
                // The minimum distance is always 0 here, so the request's smallest displacement is
                // ignored, while Play services skips fixes closer together than it. The number of
                // updates, the expiration time and the maximum wait time are never read either.
                // Updates therefore go on until they are removed, and each fix comes alone in its
                // own result, where the real client stops after the set count and may batch fixes.
                manager.requestLocationUpdates(source, request.getInterval(), 0f, this, looper);
            }
            handler.post(this::reportAvailability);
        }

        void stop() {
            stopped = true;
            manager.removeUpdates(this);
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (stopped) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            if (lastDelivered >= 0 && now - lastDelivered < request.getFastestInterval()) {
                return;
            }
            lastDelivered = now;
            reportAvailability();
            callback.onLocationResult(LocationResult.create(Collections.singletonList(new Location(location))));
        }

        @Override
        public void onProviderEnabled(String provider) {
            enabled.put(provider, true);
            reportAvailability();
        }

        @Override
        public void onProviderDisabled(String provider) {
            enabled.put(provider, false);
            reportAvailability();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        private void reportAvailability() {
            if (stopped) {
                return;
            }
            boolean available = false;
            if (manager.isLocationEnabled()) {
                for (String source : sources) {
                    Boolean known = enabled.get(source);
                    if (known != null ? known : manager.isProviderEnabled(source)) {
                        available = true;
                    }
                }
            }
            if (lastAvailable == null || lastAvailable != available) {
                lastAvailable = available;
                callback.onLocationAvailability(new LocationAvailability(available));
            }
        }
    }
}
