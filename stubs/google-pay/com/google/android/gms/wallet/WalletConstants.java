/*
 * Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet), which no registry
 * serves and which needs Google Play services: the environment constant.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
