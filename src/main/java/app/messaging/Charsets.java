/*
 * Holds one shared constant and nothing else.
 */
package app.messaging;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The character set the messaging readers decode text with.
 */
final class Charsets {

    static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    /**
     * Private, so the class is never instantiated.
     */
    private Charsets() {
    }
}
