/*
 * Feeds the app's ImageAnalysis a single square frame holding a QR code. It reads the analyzer and
 * executor the app subscribed through reflection, encodes the text with ZXing into a 400×400
 * luminance grid and wraps that grid in a YUV_420_888 Image and ImageProxy. Then it calls analyze
 * on the app's executor. The analyzer must already be set, because the fields are read as
 * non-null.
 */
package app.testing

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * The device's camera in front of a QR code: the camera hands the scan use case (CameraX's
 * ImageAnalysis) that the app set up a frame (YUV_420_888, the code black on white in the Y plane),
 * on the analyzer's executor, as CameraX does for each frame the camera takes. What the app does
 * with the frame (ML Kit's decoder, then its own handling) is the app's.
 */
object QrCamera {

    /**
     * Width and height of the frame in pixels; the chroma planes are half of this in each
     * direction.
     */
    private const val SIZE = 400

    fun show(analysis: ImageAnalysis, code: String) {
        val analyzer = field(analysis, "mSubscribedAnalyzer") as ImageAnalysis.Analyzer
        val executor = field(analysis, "mSubscribedAnalyzerExecutor") as Executor
        val frame = Frame(luminance(code))
        // Runs on the app's own executor, so the result may arrive later and callers idle
        // afterwards.
        executor.execute { analyzer.analyze(frame) }
    }

    private fun field(target: Any, name: String): Any? =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

    private fun luminance(code: String): ByteArray {
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, SIZE, SIZE)
        // The bytes are row-major: x = i % SIZE and y = i / SIZE. For example, i = 401 is pixel
        // (1, 1). Dark modules become 0 and light ones 255.
        return ByteArray(SIZE * SIZE) { i -> if (matrix.get(i % SIZE, i / SIZE)) 0 else 255.toByte() }
    }

    /**
     * Tightly packed: one byte per pixel, with the row stride given by the caller.
     */
    private class Plane(private val buffer: ByteBuffer, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = buffer
    }

    /**
     * The U and V planes are 200×200 (10,000 bytes each) with row stride 200, filled with 128,
     * which is zero chroma in YUV, so the frame is grey-scale.
     */
    private class MediaImage(y: ByteArray) : Image() {
        private val planes = arrayOf<Image.Plane>(
            Plane(ByteBuffer.wrap(y), SIZE),
            Plane(ByteBuffer.wrap(ByteArray(SIZE * SIZE / 4) { 128.toByte() }), SIZE / 2),
            Plane(ByteBuffer.wrap(ByteArray(SIZE * SIZE / 4) { 128.toByte() }), SIZE / 2)
        )
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = SIZE
        override fun getHeight() = SIZE
        /**
         * The timestamp is read fresh on every call, so repeated reads differ.
         */
        override fun getTimestamp() = System.nanoTime()
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Image.Plane> = planes
        override fun close() {}
    }

    private class Frame(y: ByteArray) : ImageProxy {
        private val image = MediaImage(y)
        /**
         * The crop starts as the full frame; setting null restores that full frame.
         */
        private var crop = Rect(0, 0, SIZE, SIZE)
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, SIZE, SIZE) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = SIZE
        override fun getWidth() = SIZE
        /**
         * New plane wrappers on every call, but they share the image's buffers, so reading from
         * one advances the others.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes.map { p ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = p.rowStride
                override fun getPixelStride() = p.pixelStride
                override fun getBuffer(): ByteBuffer = p.buffer
            }
        }.toTypedArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = image.timestamp
            // Rotation 0 means the code is delivered upright, as encoded.
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun getImage(): Image = image
    }
}
