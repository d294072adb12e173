/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: its string helper.
 */
package com.braze.support;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty or only white space. */
    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
