/*
 * Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry
 * serves and which needs Google Play services: the readiness request, kept as its JSON.
 */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
