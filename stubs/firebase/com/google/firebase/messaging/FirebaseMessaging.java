/*
 * Stand-in for Firebase, which needs Google Play services and a Firebase project configuration: Cloud Messaging. The registration token is made
 * once per process, as a device would get one from Firebase; no message ever arrives.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        // Already complete here, whereas Firebase's task completes once the token arrives.
        return Tasks.forResult(token);
    }
}
