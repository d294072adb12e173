/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the SDK configuration and its builder.
 */
package com.braze.configuration;

/**
 * Holds only these four of the SDK's options, copied from the builder as they were set; an option
 * never set stays null or false here.
 */
public class BrazeConfig {

    public final String apiKey;
    public final String customEndpoint;
    public final boolean handlePushDeepLinksAutomatically;
    public final boolean isLocationCollectionEnabled;

    private BrazeConfig(Builder builder) {
        apiKey = builder.apiKey;
        customEndpoint = builder.customEndpoint;
        handlePushDeepLinksAutomatically = builder.handlePushDeepLinksAutomatically;
        isLocationCollectionEnabled = builder.isLocationCollectionEnabled;
    }

    public static class Builder {
        private String apiKey;
        private String customEndpoint;
        private boolean handlePushDeepLinksAutomatically;
        private boolean isLocationCollectionEnabled;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setCustomEndpoint(String customEndpoint) {
            this.customEndpoint = customEndpoint;
            return this;
        }

        public Builder setHandlePushDeepLinksAutomatically(boolean handle) {
            this.handlePushDeepLinksAutomatically = handle;
            return this;
        }

        public Builder setIsLocationCollectionEnabled(boolean enabled) {
            this.isLocationCollectionEnabled = enabled;
            return this;
        }

        public BrazeConfig build() {
            return new BrazeConfig(this);
        }
    }
}
