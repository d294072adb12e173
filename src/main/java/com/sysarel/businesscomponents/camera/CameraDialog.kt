/*
 * A full-screen dialog that collects one picture for each requested media entry and returns the
 * results when it closes. onActivityCreated checks the camera permission. Once it is granted,
 * showCameraPreview reveals the window and builds CameraX, and each captured picture goes to
 * CameraViewModel.addMedia. The view model's live list drives the screen: every emission either
 * refreshes the title, subtitle and hint for the next entry or, once the requested count is
 * reached, closes the dialog. A denied permission, a camera error or a capture error reports
 * through onError and then dismisses.
 */
package com.sysarel.businesscomponents.camera

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.DialogCameraBinding
import com.sysarel.businesscomponents.exception.PermissionException
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.permissionsGranted
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.tint
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CameraDialog(
    private val cameraMediaList: List<CameraMedia>,
    private val onDismiss: (cameraMediaList: List<CameraMedia>) -> Unit = {},
    private val onError: (Throwable) -> Unit = {}
) : Hilt_CameraDialog() {

    /**
     * For the fragment manager, which recreates a shown dialog (rotation, process restore) through
     * this constructor; that dialog closes in onCreate.
     */
    constructor() : this(emptyList())

    // Set in onCreateView; every later use goes through safe calls, so code running without a view
    // does nothing.
    private var binding: DialogCameraBinding? = null

    private val viewModel: CameraViewModel by viewModels()
    // Stays null until showCameraPreview runs, so the take button does nothing before the
    // permission is granted.
    private var cameraX: CameraX? = null
    // Created on the constructing thread's looper, which later runs the delayed hiding of the
    // capture cover.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built, so its window gets the no-title,
        // no-action-bar theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        super.onCreate(savedInstanceState)
        // Recreated by the system: the requested media and the callbacks are gone (the dialog it
        // replaces reported its pictures when it was dismissed), so it closes before its camera
        // starts.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCameraBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The requested list is handed to the view model before observing, so currentCameraMedia
        // and currentProgress refer to it from the first updateView on.
        viewModel.inputCameraMediaList = cameraMediaList
        // For example, with three requested entries, emissions of size 1 and 2 advance the title,
        // subtitle and hint, and size 3 closes the dialog.
        viewModel.cameraMediaListLiveData.observe(this) { capturedCameraMediaList ->
            if (capturedCameraMediaList.size == cameraMediaList.size) dismiss()
            else updateView()
        }

        requireDialog().window?.attributes?.windowAnimations = R.style.DialogAnimation
        // The window stays invisible while the permission prompt is up and is shown again only in
        // showCameraPreview.
        requireDialog().window?.decorView?.hide()

        binding?.cameraViewButtonClose?.tint(android.R.color.white)
        binding?.cameraViewButtonClose?.setOnClickListener {
            dismiss()
        }

        binding?.hintViewSwitcher?.inAnimation?.duration = HINT_ANIMATION_DURATION
        binding?.hintViewSwitcher?.outAnimation?.duration = HINT_ANIMATION_DURATION

        if (requireContext().permissionsGranted(PICTURE_REQUIRED_PERMISSIONS))
            showCameraPreview()
        else
            requestPermissions(PICTURE_REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)

        updateView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the close button, completion, an error or a
        // recreated dialog, and passes whatever the view model's fillCameraMediaList returns.
        onDismiss.invoke(viewModel.fillCameraMediaList())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Other request codes are ignored. The grant is checked again through the context rather
        // than read from grantResults.
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                if (requireContext().permissionsGranted(PICTURE_REQUIRED_PERMISSIONS))
                    showCameraPreview()
                else {
                    onError.invoke(
                        PermissionException(requireContext().resources.getString(R.string.camera_take_picture_permissions_not_granted))
                    )
                    dismiss()
                }
            }
        }
    }

    private fun updateView() {
        val currentCameraMedia = viewModel.currentCameraMedia
        val currentProgress = viewModel.currentProgress
        binding?.cameraViewTitle?.apply {
            // A null or empty title hides the view, so no blank row remains.
            if (currentCameraMedia.title?.isNotEmpty() == true) show() else hide()
        }
        binding?.cameraViewTitle?.setText(currentCameraMedia.title)
        binding?.cameraViewSubtitle?.apply {
            if (currentCameraMedia.subtitle?.isNotEmpty() == true) show() else hide()
        }
        binding?.cameraViewSubtitle?.setText(currentCameraMedia.subtitle)
        currentCameraMedia.hint?.let { hint ->
            binding?.hintViewSwitcher?.show()
            // The progress prefix is added only when more than one entry was requested; a single
            // entry shows the bare hint.
            val hintText = if (cameraMediaList.size > 1)
                currentProgress + hint
            else
                hint
            // Write the hint into whichever card the switcher will show next
            if (binding?.hintViewSwitcher?.nextView == binding?.cameraViewCardFirst)
                binding?.cameraViewCardTextFirst?.text = hintText
            else
                binding?.cameraViewCardTextSecond?.text = hintText
            // The card just filled becomes visible, so consecutive updates alternate between the
            // two cards with the switcher's 300 ms animations.
            binding?.hintViewSwitcher?.showNext()
        } ?: run {
            binding?.hintViewSwitcher?.hide()
        }
    }

    private fun showCameraPreview() {
        val blackColor = requireActivity().colorRes(android.R.color.black)
        requireDialog().window?.decorView?.show()
        requireDialog().window?.decorView?.setBackgroundColor(blackColor)
        requireDialog().window?.setCustomStatusBarColor(blackColor)

        binding?.previewView?.let { previewView ->
            cameraX = CameraX(this, requireContext(), previewView) {
                onError.invoke(it)
                dismiss()
            }
        }

        binding?.cameraViewButtonTake?.setImageDrawable(requireContext().getDrawableFromResources(R.drawable.icon_camera_button_take))
        binding?.cameraViewButtonTake?.setOnClickListener {
            cameraX?.let { camera ->
                if (camera.isPictureBeingTaken()) return@setOnClickListener
                it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                binding?.cameraCover?.show()
                // The cover shows for 30 ms as a shutter flash, independently of when the capture
                // finishes.
                handler.postDelayed({ binding?.cameraCover?.hide() }, CAMERA_COVER_ANIMATION_DURATION)
                camera.takePicture(
                    { picture -> viewModel.addMedia(picture) },
                    { throwable ->
                        onError.invoke(throwable)
                        dismiss()
                    }
                )
            }
        }
    }

    companion object {
        private val PICTURE_REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        /**
         * Matched in onRequestPermissionsResult to recognize this dialog's own permission request.
         */
        private const val REQUEST_CODE_PERMISSIONS = 100
        private const val CAMERA_COVER_ANIMATION_DURATION = 30L
        private const val HINT_ANIMATION_DURATION = 300L
    }
}
