/*
 * Wraps CameraX so that one activity screen can show a preview and do one of three jobs: take a
 * photo, record a video, or scan barcodes. On construction the logger is injected, then the
 * process camera provider is fetched asynchronously. Once it arrives, and once previewView is
 * attached to a window, a preview and all three capture use cases are built, but only the one
 * matching UseCase is bound to the activity's lifecycle. takeImage, startVideo and stopVideo then
 * drive the bound use case and write timestamped files under getOutputDirectory(), reporting back
 * through PublishSubjects. In SCAN mode, frames go to ML Kit, and each barcode value goes to
 * onBarcode.
 */
package app.util.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import app.R
import app.injection.ApplicationModule
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.sysarel.lib_logger.WunderLogger
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Wraps CameraX use cases for taking photos, recording videos
 * and scanning barcodes, saving files to the app's media directory
 */
class CameraX(
    private val activity: Activity,
    private val previewView: PreviewView,
    useCase: UseCase,
    private val lensFacing: Int = CameraSelector.LENS_FACING_BACK
) {

    /**
     * FILENAME_FORMAT stamps each file down to the millisecond, so repeated captures with the same
     * fileName still get distinct names.
     */
    companion object {
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val JPG = ".jpg"
        private const val MP4 = ".mp4"
    }

    /**
     * Selects which of the built use cases is bound next to the preview; the other two are still
     * constructed but stay unbound.
     */
    enum class UseCase {
        TAKE_IMAGE, TAKE_VIDEO, SCAN;
    }

    /**
     * Called once per detected barcode with its raw value, and with the error message when a scan
     * fails; ML Kit task listeners without an executor run on the main thread.
     */
    var onBarcode: (String?) -> Unit = {}

    /**
     * Filled in by the injection call in init, before startCamera runs, so the provider listener
     * can already log errors.
     */
    @Inject
    lateinit var log: WunderLogger

    /**
     * These use cases are assigned only inside the provider listener, and only after previewView
     * is attached; touching them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var imageCapture: ImageCapture
    private lateinit var videoCapture: VideoCapture
    private lateinit var scanCapture: ImageAnalysis

    private lateinit var preview: Preview
    private lateinit var cameraProvider: ProcessCameraProvider
    /**
     * Stays null until bindToLifecycle succeeds, and stays null if binding throws; isTorchEnabled
     * relies on this.
     */
    private var camera: Camera? = null

    /**
     * A single thread, so the analyzer handles frames one after another.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set to true right after startRecording and back to false in either video callback; stopVideo
     * checks it.
     */
    private var isRecoding = false
        set(value) {
            field = value
        }

    /**
     * The value is always stored, but the torch changes only if a camera is bound at the time of
     * setting and it has a flash unit.
     */
    var isTorchEnabled: Boolean = false
        set(value) {
            field = value
            camera?.run {
                if (cameraInfo.hasFlashUnit()) {
                    cameraControl.enableTorch(isTorchEnabled)
                }
            }
        }

    /**
     * Injection must come first because startCamera's listener uses log.
     */
    init {
        ApplicationModule.getAggregatorEntryPoint().inject(this)
        startCamera(useCase, lensFacing)
    }

    /**
     * The listener runs on the main executor once the provider future completes, so every use case
     * is built and bound on the main thread.
     */
    private fun startCamera(useCase: UseCase, lensFacing: Int) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)

        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
                // A portrait 720x1280 target, used as the video resolution and as the maximum
                // analysis resolution.
                val size = Size(720, 1280)
                preview = Preview.Builder().build()
                // previewView.display is only available while the view is attached, and it is
                // needed for the target rotation; otherwise setup is deferred until attachment.
                if (ViewCompat.isAttachedToWindow(previewView)) {
                    imageCapture = ImageCapture.Builder()
                        .setTargetRotation(previewView.display.rotation)
                        .build()
                    videoCapture = VideoCapture.Builder()
                        .setTargetResolution(size)
                        .setTargetRotation(previewView.display.rotation)
                        .setVideoFrameRate(30)
                        .build()
                    scanCapture = ImageAnalysis.Builder()
                        .setMaxResolution(size)
                        .setTargetRotation(previewView.display.rotation)
                        .build()
                        .also {
                            // Every analysis frame is sent to processImageProxy on cameraExecutor.
                            it.setAnalyzer(cameraExecutor, ImageAnalysis.Analyzer { imageProxy ->
                                processImageProxy(imageProxy)
                            })
                        }

                    // The provider is a process-wide singleton, so unbindAll drops any use cases
                    // bound earlier, including ones from another instance.
                    try {
                        cameraProvider.unbindAll()
                        // The cast requires the activity to be a LifecycleOwner; a failing cast is
                        // inside the try, so it is logged rather than thrown.
                        camera = cameraProvider.bindToLifecycle(
                            activity as LifecycleOwner, cameraSelector,
                            preview, when (useCase) {
                                UseCase.TAKE_IMAGE -> imageCapture
                                UseCase.TAKE_VIDEO -> videoCapture
                                UseCase.SCAN -> scanCapture
                            }
                        )
                    } catch (exc: Exception) {
                        log.error(exc.toString(), exc)
                    }

                    // The surface provider is attached after binding, and the preview fills and
                    // center-crops the view.
                    previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
                    preview.setSurfaceProvider(previewView.surfaceProvider)
                } else {
                    // A one-shot listener: it removes itself on the first attach and then repeats
                    // the same build-and-bind steps.
                    previewView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            previewView.removeOnAttachStateChangeListener(this)

                            imageCapture = ImageCapture.Builder()
                                .setTargetRotation(previewView.display.rotation)
                                .build()
                            videoCapture = VideoCapture.Builder()
                                .setTargetResolution(size)
                                .setTargetRotation(previewView.display.rotation)
                                .setVideoFrameRate(30)
                                .build()

                            scanCapture = ImageAnalysis.Builder()
                                .setMaxResolution(size)
                                .setTargetRotation(previewView.display.rotation)
                                .build()
                                .also {
                                    it.setAnalyzer(cameraExecutor, ImageAnalysis.Analyzer { imageProxy ->
                                        processImageProxy(imageProxy)
                                    })
                                }

                            try {
                                cameraProvider.unbindAll()
                                camera = cameraProvider.bindToLifecycle(
                                    activity as LifecycleOwner,
                                    cameraSelector,
                                    preview,
                                    when (useCase) {
                                        UseCase.TAKE_IMAGE -> imageCapture
                                        UseCase.TAKE_VIDEO -> videoCapture
                                        UseCase.SCAN -> scanCapture
                                    }
                                )
                            } catch (exc: Exception) {
                                log.error(exc.toString(), exc)
                            }

                            previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
                            preview.setSurfaceProvider(previewView.surfaceProvider)
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                }
            },
            ContextCompat.getMainExecutor(activity)
        )
    }

    /**
     * Builds the name as fileName, a space, the timestamp and ".mp4". The subject emits the file
     * once on success or errors on failure. It does not replay, so callers must subscribe before
     * the callback fires; the callback is posted to the main executor.
     */
    @SuppressLint("MissingPermission")
    fun startVideo(fileName: String): PublishSubject<File> {
        val maybeResult = PublishSubject.create<File>()
        val videoFile = File(
            getOutputDirectory(),
            fileName + " " + SimpleDateFormat(
                FILENAME_FORMAT,
                Locale.getDefault()
            )
                .format(System.currentTimeMillis()) + MP4
        )
        val outputFileOptions = VideoCapture.OutputFileOptions.Builder(videoFile).build()

        videoCapture.startRecording(
            outputFileOptions, ContextCompat.getMainExecutor(activity),
            object : VideoCapture.OnVideoSavedCallback {
                override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                    isRecoding = false
                    maybeResult.onNext(videoFile)
                }

                // Unbinds every use case, so this instance shows no preview and has no public way
                // to rebind.
                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    isRecoding = false
                    cameraProvider.unbindAll()
                    log.error(cause.toString(), cause)
                    // A null cause is replaced by an IllegalStateException carrying the localized
                    // "file not saved" text.
                    maybeResult.onError(
                        cause ?: IllegalStateException(
                            activity.getString(R.string.error_message_file_not_saved)
                        )
                    )
                }
            })
        isRecoding = true
        return maybeResult
    }

    /**
     * Does nothing when no recording is active; otherwise stopping leads to onVideoSaved, which
     * emits the file.
     */
    fun stopVideo() {
        if (isRecoding) {
            videoCapture.stopRecording()
        }
    }

    /**
     * Saves a JPEG first, then reads it back, downsizes and re-encodes it, and emits the bytes. On
     * failure it shows a toast, unbinds the camera and emits an empty array instead of an error.
     * The subject never completes.
     */
    fun takeImage(fileName: String): PublishSubject<ByteArray> {
        val maybeResult = PublishSubject.create<ByteArray>()
        val imageFile = File(
            getOutputDirectory(),
            fileName + " " + SimpleDateFormat(
                FILENAME_FORMAT,
                Locale.getDefault()
            )
                .format(System.currentTimeMillis()) + JPG
        )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(imageFile).build()
        imageCapture.takePicture(
            outputOptions, ContextCompat.getMainExecutor(activity),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.error_message_file_not_saved),
                        Toast.LENGTH_LONG
                    ).show()
                    cameraProvider.unbindAll()
                    log.error(exc.toString(), exc)
                    maybeResult.onNext(ByteArray(0))
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Reads the saved file back through the content resolver using a file URI.
                    val savedUri = Uri.fromFile(imageFile)
                    savedUri?.let { uri ->
                        val inputStream = activity.contentResolver.openInputStream(uri)
                        inputStream?.run {
                            maybeResult.onNext(convertImageInputStreamToBytes(this))
                        }
                    }
                }
            })
        return maybeResult
    }

    /**
     * The opt-in annotation is required to access imageProxy.image.
     */
    @androidx.camera.core.ExperimentalGetImage
    private fun processImageProxy(imageProxy: ImageProxy) {
        // The proxy is closed only in the complete listener, so the next frame is delivered only
        // after ML Kit finishes; with the default keep-latest strategy, frames that arrive in the
        // meantime are dropped.
        imageProxy.image?.let { image ->
            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
            // A client with default options looks for all supported barcode formats.
            val scanner = BarcodeScanning.getClient()
            scanner.process(inputImage)
                .addOnSuccessListener {
                    it.forEach { barcode ->
                        log.debug(barcode.rawValue.toString())
                        onBarcode(barcode.rawValue)
                    }
                }
                .addOnFailureListener {
                    log.error(it.message.toString(), it)
                    onBarcode(it.message)
                }
                .addOnCompleteListener {
                    image.close()
                    imageProxy.close()
                }
        }
    }

    /**
     * Uses an app_name subfolder in the first external media directory and creates it if needed.
     * Falls back to internal filesDir when there is no external media directory or the folder does
     * not exist.
     */
    private fun getOutputDirectory(): File = activity.run {
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight and keeps its aspect ratio; non-positive bounds
     * return the input unchanged. With a 720 by 1280 box (ratio 0.5625), a 3000x4000 photo (ratio
     * 0.75) becomes 720x960, and a 1000x4000 photo (ratio 0.25) becomes 320x1280. Smaller images
     * are scaled up, so 360x640 becomes 720x1280.
     */
    private fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap =
        if (maxHeight > 0 && maxWidth > 0) {
            val width = image.width
            val height = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
            val finalWidth: Int
            val finalHeight: Int
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
                finalHeight = maxHeight
            } else {
                finalWidth = maxWidth
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }
            Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
        } else {
            image
        }

    /**
     * If the stream cannot be decoded, both bitmaps are null and an empty array is returned.
     * Otherwise the result is a quality-100 JPEG of the resized bitmap, and both bitmaps are
     * recycled afterwards.
     */
    private fun convertImageInputStreamToBytes(inputStream: InputStream): ByteArray {
        val smallImageBitmap = BitmapFactory.decodeStream(inputStream, null, BitmapFactory.Options())
        val byteArrayOutputStream = ByteArrayOutputStream()
        val resizedBitmap = smallImageBitmap?.let {
            resize(it, 720, 1280)
        }
        resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        smallImageBitmap?.recycle()
        resizedBitmap?.recycle()
        return byteArrayOutputStream.toByteArray()
    }
}
