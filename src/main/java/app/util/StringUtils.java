/*
 * Null-safe emptiness test; text made only of spaces does not count as empty.
 */
package app.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
