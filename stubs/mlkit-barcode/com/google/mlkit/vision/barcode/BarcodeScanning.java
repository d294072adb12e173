/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (the served ML Kit decodes
 * with native code that cannot run on the JVM): gives a scanner that decodes with ZXing
 * (com.google.zxing:core). The frame is read and decoded during process(), and the task it
 * answers is complete: listeners run on the main thread as the real ones do.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return image -> {
            TaskCompletionSource<List<Barcode>> result = new TaskCompletionSource<>();
            // The frame is decoded on the calling thread inside process, so a slow decode blocks
            // the caller, unlike ML Kit, which runs detection on a background executor.
            try {
                result.setResult(decode(image.readLuminance()));
            } catch (RuntimeException e) {
                result.setException(e);
            }
            return result.getTask();
        };
    }

    private static List<Barcode> decode(InputImage.Luminance frame) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
            frame.values, frame.width, frame.height, 0, 0, frame.width, frame.height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result[] found;
        try {
            found = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            // ZXing's finder can miss a large, perfectly sharp code (a rendered one rather than a
            // photographed one); read the frame once more as nothing but a code on white.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            try {
                found = new Result[] {new MultiFormatReader().decode(bitmap, hints)};
            } catch (NotFoundException notPure) {
                return Collections.emptyList();
            }
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result code : found) {
            barcodes.add(new Barcode(code.getText()));
        }
        return barcodes;
    }
}
