/*
 * Records one short verification video with CameraX and adds it, Base64-encoded, to the
 * VideoVerificationModel passed in the navigation arguments. onCreate reads the arguments,
 * onViewCreated builds the camera and wires the buttons, and the take button switches between
 * startRecording and stopRecording. A CountDownTimer updates the seconds label and stops the
 * recording when it finishes. The video subscription's success or error callback then navigates.
 * The isRecording flag decides whether close and goBack stop the camera or actually navigate.
 */
package app.fragment.videoverification

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.R
import app.databinding.FragmentCameraBinding
import app.model.VideoVerificationModel
import app.topbar.TopBarView
import app.util.Util
import app.util.camera.CameraX
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class VideoVerificationCameraFragment : Hilt_VideoVerificationCameraFragment(R.layout.fragment_camera) {
    private lateinit var fileName: String
    /**
     * Countdown length; with a 1000 ms interval the timer ticks about once a second before
     * onFinish ends the recording.
     */
    private val maxRecordingMilliseconds = 4000L
    /**
     * Set only at the end of onViewCreated, so the ?. calls in the timer and recording methods do
     * nothing while it is null.
     */
    private var binding: FragmentCameraBinding? = null
    private var cameraX: CameraX? = null
    private var isRecording = false
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Drives the feedback label; advanced on each tick and reset to 0 by stopRecording so the next
     * take starts from zero.
     */
    private var secondsInVideo = 0
    private var takeVideoDisposable: Disposable? = null
    private val args: VideoVerificationCameraFragmentArgs by navArgs()
    private lateinit var model: VideoVerificationModel

    private val timer = object : CountDownTimer(maxRecordingMilliseconds, 1000) {
        override fun onTick(milsecRemain: Long) {
            // The label is plain concatenation, so secondsInVideo 2 shows as "0:02 / 0:03"; the
            // value is written before it is incremented, so the first tick shows 0:00.
            binding?.cameraViewVideoFeedback?.text = "0:0" + secondsInVideo + " / " + "0:03"
            secondsInVideo++
        }

        // Ends the take the same way as a second press on the take button, without needing to
        // cancel the timer.
        override fun onFinish() = stopRecording()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileName = args.fileName
        // Replaces the default (back camera) before onViewCreated reads it to build the camera.
        lensFacing = args.lensFacing
        model = args.model
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tints the status bar as soon as the fragment attaches; onViewCreated sets it again once
        // the view exists.
        requireActivity().let { safeActivity ->
            safeActivity.window?.setCustomStatusBarColor(safeActivity.colorRes(R.color.black), 128)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        activity?.let { safeActivity -> safeActivity.window.setCustomStatusBarColor(safeActivity.colorRes(android.R.color.black)) }

        val binding = FragmentCameraBinding.bind(view)

        // Uses the lensFacing read from the arguments, so it relies on onCreate having run first.
        cameraX = CameraX(requireActivity(), binding.viewFinder, CameraX.UseCase.TAKE_VIDEO, lensFacing)

        binding.cameraViewVideoFeedback.show()
        binding.cameraViewVideoFeedbackBackground.show()
        binding.cameraViewVideoFeedback.text = "0:0" + secondsInVideo + " / " + "0:03"
        binding.cameraViewButtonClose.setOnClickListener { close() }
        binding.cameraViewButtonTake.setOnClickListener { onClickTake() }

        // Assigned last so the field stays null until every view and listener is set up.
        this.binding = binding
    }

    override fun onPause() {
        super.onPause()
        if (isRecording) stopRecording()
    }

    private fun onClickTake() {
        if (isRecording) {
            // Cancelling first keeps onFinish from calling stopRecording a second time for the
            // same take.
            timer.cancel()
            stopRecording()
        } else startRecording()
    }

    private fun startRecording() {
        isRecording = true
        binding?.cameraViewButtonTake?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_camera_button_take_stop))
        // On success the file is Base64-encoded into the shared model and goBack runs, which
        // navigates back only if isRecording is already false by then. On error the recording is
        // stopped first, so the following goBack navigates instead of just stopping.
        takeVideoDisposable = cameraX?.startVideo(fileName)?.subscribe(
                { file -> model.base64Videos.add(Util.loadFileAsBase64(file)); goBack() },
                { throwable -> stopRecording(); log.error(throwable); requireActivity().showNotificationBanner(requireView(), requireContext().getString(R.string.alert_error_title), throwable.message ?: requireContext().getString(R.string.error_message_file_not_saved), FleetBanner.BannerType.Error); goBack() })
        timer.start()
    }

    private fun stopRecording() {
        isRecording = false
        binding?.cameraViewButtonTake?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_camera_button_take))
        cameraX?.stopVideo()
        secondsInVideo = 0
    }

    private fun close() = cancelRecording { closePanels() }
    private fun goBack() = cancelRecording { back() }

    /**
     * While recording, this only stops the take and skips the callback; otherwise it runs the
     * callback. For example, close() during a take stops the camera but leaves the panels open.
     */
    private fun cancelRecording(notRecordingCallback: () -> Unit) {
        if (isRecording) {
            timer.cancel()
            stopRecording()
        } else notRecordingCallback.invoke()
    }
}
