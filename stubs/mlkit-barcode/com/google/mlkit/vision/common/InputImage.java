/*
 * Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (the served ML Kit decodes
 * with native code that cannot run on the JVM): a camera frame to scan. It holds the frame
 * (android.media.Image, JPEG or YUV_420_888, as the real one accepts) and its rotation, and gives
 * the scanner the frame's luminance: the Y plane of a YUV frame, or the decoded JPEG's pixels.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    private final Image image;
    private final int rotationDegrees;

    private InputImage(Image image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image == null) {
            throw new NullPointerException("Please provide a valid image");
        }
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        if (image.getFormat() != ImageFormat.JPEG && image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 are supported now");
        }
        return new InputImage(image, rotationDegrees);
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /**
     * The frame's brightness, one byte a pixel, row by row, with its width and height (a JPEG's
     * decoded size); read at once, so the frame may be closed afterwards.
     */
    public Luminance readLuminance() {
        // The rotation is kept only for getRotationDegrees and is never applied to these values,
        // whereas ML Kit's detectors use it to turn the frame upright; only fromMediaImage exists,
        // unlike ML Kit's fromBitmap, fromByteBuffer, fromByteArray and fromFilePath.
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        buffer.rewind();
        if (image.getFormat() == ImageFormat.JPEG) {
            byte[] jpeg = new byte[buffer.remaining()];
            buffer.get(jpeg);
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("The JPEG frame cannot be decoded");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] luminance = new byte[width * height];
            for (int i = 0; i < argb.length; i++) {
                int pixel = argb[i];
                // Rec. 601 luma, as a YUV frame's Y plane has it.
                luminance[i] = (byte) ((299 * Color.red(pixel) + 587 * Color.green(pixel) + 114 * Color.blue(pixel)) / 1000);
            }
            return new Luminance(luminance, width, height);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luminance[y * width + x] = buffer.get(y * rowStride + x * pixelStride);
            }
        }
        return new Luminance(luminance, width, height);
    }

    /** A frame's brightness values. */
    public static final class Luminance {
        public final byte[] values;
        public final int width;
        public final int height;

        Luminance(byte[] values, int width, int height) {
            this.values = values;
            this.width = width;
            this.height = height;
        }
    }
}
