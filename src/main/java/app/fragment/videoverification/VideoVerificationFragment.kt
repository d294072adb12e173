/*
 * Drives a step-by-step identity verification screen as a small state machine. Prompt panels
 * alternate with trips to a camera screen, which records a licence video with the back lens and a
 * face video with the front lens. The last step uploads both Base64 videos. The first step is
 * chosen from how many videos the model argument already holds. Every step change goes through
 * setState, which either shows a panel and moves the state ahead or performs the step's action,
 * and the panel button calls setState again. When a third-party provider is enabled in local
 * config, the local recording steps give way to the provider's own flow.
 */
package app.fragment.videoverification

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.R
import app.communication.requests.UserRequest
import app.controller.VerificationController
import app.databinding.FragmentVideoVerificationBinding
import app.handler.VerificationHandler
import app.model.UserAccount
import app.model.VideoVerificationModel
import app.topbar.TopBarView
import app.util.Util
import com.bumptech.glide.Glide
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.fleetapi.model.VerificationData
import com.sysarel.fleetapi.model.VerificationResponse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Encapsulate the video verification process.
 * The first steps involve the recording of two videos (license and face).
 * The last step involves a user info prompt before submitting the video verification.
 */
@AndroidEntryPoint
class VideoVerificationFragment : Hilt_VideoVerificationFragment(R.layout.fragment_video_verification) {

    /**
     * Injected by Hilt; its submit call returns a stream that the fragment subscribes to, keeping
     * the Disposable.
     */
    @Inject
    lateinit var verificationController: VerificationController

    private lateinit var binding: FragmentVideoVerificationBinding
    private val args: VideoVerificationFragmentArgs by navArgs()
    private lateinit var model: VideoVerificationModel
    /**
     * Current step; it is null only before onViewCreated sets it, and setState does nothing for
     * null.
     */
    private var state: State? = null
    /**
     * Kept so that onDestroy can dispose an upload still in flight.
     */
    private var submitDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVideoVerificationBinding.bind(view)
        analytics.trackScreen("Video Verification")

        model = args.videoVerificationModel

        // The resume point comes from the recorded video count: a model holding one video (the
        // licence) starts at INFO_2, the face prompt. Any count above two is logged and restarts
        // from the beginning.
        state = when(model.base64Videos.size) {
            0 -> State.INFO_1
            1 -> State.INFO_2
            2 -> State.INFO_3
            else -> {
                log.error("unexpected count of videos")
                State.INFO_1
            }
        }

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.apply {
            barStyle = TopBarView.BarStyle.SECONDARY
            buttonLeft = TopBarView.ButtonType.CLOSE
            buttonRight = TopBarView.ButtonType.NONE
            isLogoEnabled = true
        }

        addPadding()
        setState()
    }

    /**
     * Disposing first stops a late upload result from reaching this fragment; then cached data and
     * the image library's memory cache are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        submitDisposable?.dispose()
        Util.clearDataCache(context)
        Glide.get(requireContext()).clearMemory()
    }

    private fun setState() {
        // Hidden on every step change, so only UPLOAD leaves the progress indicator visible.
        binding.verificationSubmitIndicator.hide()

        when(state) {
            // An info state shows a panel and moves state ahead to the action it announces, so the
            // next button press runs that action; INFO_1 becomes LICENSE, and the press then opens
            // the camera with the back lens.
            State.INFO_1 -> if(!localConfig.isJumioVerificationEnabled) {
                state = State.LICENSE
                setupInfoPanel(R.string.video_verification_step1_title, R.string.video_verification_step1_instruction, R.string.video_verification_step1_button)
            }
            else {
                // With the provider enabled the state stays INFO_1, which the click handler takes
                // as the cue to start the provider flow.
                setupInfoPanel(R.string.video_verification_third_party_provider_preparation_title, R.string.video_verification_third_party_provider_preparation_instruction, R.string.video_verification_third_party_provider_preparation_button)
            }
            State.LICENSE -> takeCameraVideo(CameraSelector.LENS_FACING_BACK)
            State.INFO_2 -> if(!localConfig.isJumioVerificationEnabled) {
                state = State.FACE
                setupInfoPanel(R.string.video_verification_step2_title, R.string.video_verification_step2_instruction, R.string.video_verification_step2_button)
            }
            else {
                // After the provider upload prompt, the next button press reaches JUMIO_SUBMIT;
                // with the provider enabled, the click handler calls setState only in that state.
                state = State.JUMIO_SUBMIT
                setupInfoPanel(R.string.video_verification_third_party_provider_uploaded_title, R.string.video_verification_third_party_provider_uploaded_instruction, R.string.video_verification_third_party_provider_uploaded_button)
            }
            State.FACE -> takeCameraVideo(CameraSelector.LENS_FACING_FRONT)
            // Reached with or without the provider, so the final upload prompt is shown in both
            // configurations.
            State.INFO_3 -> {
                state = State.SUBMIT
                setupInfoPanel(R.string.video_verification_step3_title, R.string.video_verification_step3_instruction, R.string.video_verification_step3_button)
            }
            State.SUBMIT -> submitVideoVerification()
            State.UPLOAD -> binding.verificationSubmitIndicator.show()
            State.JUMIO_SUBMIT -> back()
            null -> {}
        }
    }

    private fun setupInfoPanel(caption: Int, message: Int, buttonText: Int) {
        // Read each time a panel is set up and captured by the click listener for launching the
        // provider.
        val jumioApiKey = getString(R.string.jumio_api_key)
        val jumioApiSecret = getString(R.string.jumio_api_secret)

        binding.videoVerificationInfoCaption.setText(caption)
        binding.videoVerificationInfo.setText(message)
        binding.videoVerificationInfoButton.text = getString(buttonText)
        binding.videoVerificationInfoButton.setTextColor(requireContext().colorRes(R.color.primary))
        // Each setupInfoPanel call replaces the listener, and the listener reads state when
        // clicked, not when it was set.
        binding.videoVerificationInfoButton.setOnClickListener {
            // The button advances the local state machine when the provider is disabled; with it
            // enabled, INFO_1 launches the provider flow and JUMIO_SUBMIT advances to leave.
            if (localConfig.isJumioVerificationEnabled && state == State.INFO_1) {
                closePanels()
                val userReference = userDataProvider.currentUser.userReference
                VerificationHandler.initVerification(requireActivity() as AppCompatActivity, jumioApiKey, jumioApiSecret, userReference)
            } else if (!localConfig.isJumioVerificationEnabled || state == State.JUMIO_SUBMIT) {
                setState()
            }
        }
    }
    private fun takeCameraVideo(lensFacing: Int) {
        // The index comes from the model; index 2 gives "/verification_2".
        val fileName = "/verification_${model.videoVerificationIndex}"
        // The model is passed along with the file name and lens in the navigation arguments.
        findNavController()
            .navigate(
                VideoVerificationFragmentDirections.actionFragmentVideoVerificationToFragmentVideoVerificationCamera(
                    fileName,
                    lensFacing,
                    model
                )
            )
    }

    private fun submitVideoVerification() {
        // A missing licence video sets index 1 and restarts at INFO_1 so that it is recorded
        // again; a missing face video does the same with index 2 and INFO_2.
        val licenseBase64Video: String = try {
            model.base64Videos[0]
        } catch (e: ArrayIndexOutOfBoundsException) {
            model.videoVerificationIndex = 1
            log.error("Failed to fetch first video!")
            state = State.INFO_1
            setState()
            return
        }
        val faceBase64Video: String = try {
            model.base64Videos[1]
        } catch (e: ArrayIndexOutOfBoundsException) {
            model.videoVerificationIndex = 2
            log.error("Failed to fetch second video!")
            state = State.INFO_2
            setState()
            return
        }
        // Switching to UPLOAD shows the progress indicator before the request starts.
        state = State.UPLOAD
        setState()

        // Only the lengths are logged, never the video contents.
        log.debug("${licenseBase64Video.length} chars for first; ${faceBase64Video.length} chars for second")
        submitDisposable = verificationController.submitVerification(
            VerificationData(
                driversLicense = licenseBase64Video,
                faceVerification = faceBase64Video
            )
        )
            .subscribe(
                { response: VerificationResponse ->
                    onVerificationSubmitSuccess(
                        response
                    )
                },
                {
                    // On error INFO_3 is entered again, which setState turns into SUBMIT with the
                    // upload prompt, so the next press retries with the same videos.
                    state = State.INFO_3
                    setState()
                    Toast.makeText(
                        context,
                        resources.getText(R.string.video_verification_toast_submit_failed),
                        Toast.LENGTH_LONG
                    ).show()
                }
            )
    }

    private fun onVerificationSubmitSuccess(response: VerificationResponse) {
        // A response with success false shows the server's message and closes the panels without
        // requesting user details.
        if (!response.success) {
            Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
            closePanels()
            return
        }
        Toast.makeText(
            context,
            resources.getText(R.string.video_verification_toast_submit_succeeded),
            Toast.LENGTH_LONG
        ).show()
        // After a successful submission the user details are requested again, and then the panels
        // close.
        UserRequest().requestUserDetail(UserAccount.get(context))
        closePanels()
    }

    /**
     * The order follows the flow: INFO states are prompts, LICENSE and FACE open the camera,
     * SUBMIT starts the upload, UPLOAD only shows progress, and JUMIO_SUBMIT leaves through
     * back().
     */
    private enum class State {
        INFO_1, LICENSE, INFO_2, FACE, INFO_3, SUBMIT, UPLOAD, JUMIO_SUBMIT
    }
}
