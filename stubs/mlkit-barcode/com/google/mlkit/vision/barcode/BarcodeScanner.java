/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (the served ML Kit decodes
 * with native code that cannot run on the JVM): finds the barcodes in a frame. The stand-in hands
 * the frame's pixels to ZXing (com.google.zxing:core) and answers with every code it finds (QR
 * codes and the other formats ZXing reads), an empty list when there is none.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    Task<List<Barcode>> process(InputImage image);
}
