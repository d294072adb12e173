/*
 * Sets up the camera asynchronously. The constructor only requests the camera provider; a listener
 * on the main executor later binds a preview and a still capture to the lifecycle. Until that
 * listener has stored imageCapture, takePicture fails straight away through its error callback.
 * Each picture gets a new timestamped file in the cache directory, and pictureBeingTaken stays
 * raised for the length of one save so callers can tell a capture is in progress.
 */
package com.sysarel.businesscomponents.camera

import android.content.Context
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The back camera bound to a lifecycle: its preview in the view and still pictures saved as JPEG
 * files in the app's cache. A camera that cannot be had goes to onError, a failed bind is only
 * logged, and a failed capture goes to the picture's error callback.
 */
class CameraX(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val previewView: PreviewView,
    private val onError: (Throwable) -> Unit
) {

    /**
     * Set on the main thread after binding is attempted. Null until then, and stays null if
     * getting the provider failed.
     */
    private var imageCapture: ImageCapture? = null
    private var pictureBeingTaken = false

    init {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                val capture = ImageCapture.Builder().build()
                try {
                    // Drops anything this process bound before, so only these two use cases remain
                    // bound.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                } catch (e: Exception) {
                    // As app.util.camera.CameraX does: a failed bind is logged, the use case is kept
                    Log.e(TAG, e.toString(), e)
                }
                preview.setSurfaceProvider(previewView.surfaceProvider)
                imageCapture = capture
            } catch (e: Exception) {
                onError(e)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * One picture at a time: while one is being saved, a second request is refused by the caller.
     */
    fun isPictureBeingTaken(): Boolean = pictureBeingTaken

    fun takePicture(onPictureTaken: (File) -> Unit, onPictureError: (Throwable) -> Unit) {
        val capture = imageCapture ?: return onPictureError(IllegalStateException("The camera is not ready"))
        val file = File(
            context.cacheDir,
            SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(System.currentTimeMillis()) + JPG
        )
        // Raised only once the file is chosen; the readiness failure above leaves it false.
        pictureBeingTaken = true
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The flag is reset before the callback, so onPictureTaken may start the next
                    // picture.
                    pictureBeingTaken = false
                    onPictureTaken(file)
                }

                override fun onError(exception: ImageCaptureException) {
                    pictureBeingTaken = false
                    onPictureError(exception)
                }
            }
        )
    }

    private companion object {
        const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        const val JPG = ".jpg"
        const val TAG = "CameraX"
    }
}
