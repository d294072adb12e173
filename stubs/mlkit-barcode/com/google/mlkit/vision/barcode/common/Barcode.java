/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (the served ML Kit decodes
 * with native code that cannot run on the JVM): one code found in a frame, with the text it
 * encodes.
 */
package com.google.mlkit.vision.barcode.common;

/**
 * Only the raw value is held; ML Kit's Barcode also gives the format, bounding box, corner points
 * and display value.
 */
public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The encoded text, or null when it is not text. */
    public String getRawValue() {
        return rawValue;
    }

    @Override
    public String toString() {
        return "Barcode{" + rawValue + "}";
    }
}
