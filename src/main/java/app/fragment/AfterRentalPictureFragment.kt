/*
 * Shows a camera screen at the end of a rental and lets the user take one picture, which is
 * Base64-encoded and sent for the reservation before the flow moves on. Camera permission is
 * checked first; the camera starts only once permission is held, and a denial goes straight to the
 * next step. A remote-config flag decides whether the user may skip through a confirmation dialog,
 * from the close button or the back key. Taking, skipping and denial all go through next(), which
 * checks for a checkpoint and then opens a survey, rating or conclusion screen.
 */
package app.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.R
import app.communication.requests.CarReservationHandlingRequest
import app.databinding.FragmentCameraBinding
import app.global.CurrentUserViewModel
import app.global.TextProvider
import app.handler.AfterRentalNavigationHandler
import app.handler.CheckpointHandler
import app.model.Questionnaire
import app.survey.SurveyHandler
import app.topbar.TopBarView
import app.tracking.TraceableScreen
import app.util.camera.CameraX
import app.view.InfoPrompt
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.customcomponents.extension.show
import com.sysarel.fleetapi.model.CheckpointTrigger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class AfterRentalPictureFragment : Hilt_AfterRentalPictureFragment(R.layout.fragment_camera) {

    /**
     * Supplies reservationId, which is copied into a field in onViewCreated.
     */
    private val args by navArgs<AfterRentalPictureFragmentArgs>()

    companion object {
        // Only a permission result carrying this code can start the camera in
        // onRequestPermissionsResult.
        private const val PERMISSION_REQUEST_CODE = 4567
        private const val AFTER_PICTURE_FILE_NAME = "after_rental_picture"
        // Wait between sending the picture and calling next(); converted to Long for postDelayed.
        private const val AFTER_PICTURE_TAKEN_DELAY_MS = 1000

        // JSON key names read by Questionnaire.fromJSON for the skip dialog.
        private const val QUESTION_PROPERTY = "questions"
        private const val QUESTION_PROPERTY_TEXT = "questionText"
    }

    /**
     * Stays 0 until onViewCreated reads the navigation argument; every request and navigation here
     * uses it.
     */
    private var reservationId = 0L

    @Inject
    lateinit var currentUserViewModel: CurrentUserViewModel
    @Inject
    lateinit var textProvider: TextProvider
    /**
     * These pairs become the JSON fields of the single skip-dialog question.
     */
    private val questionPropertyKey = "key" to "isVehicleParkedCorrectly"
    private val questionPropertyDefaultAnswer = "defaultAnswer" to false
    private val questionPropertyCorrectAnswer = "correctAnswer" to true

    /**
     * Null until onViewCreated binds the view; every access here uses a safe call or an early
     * return.
     */
    private var binding: FragmentCameraBinding? = null
    /**
     * Set only by startCamera, so it stays null while camera permission is missing.
     */
    private var cameraX: CameraX? = null
    private var takePictureDisposable: Disposable? = null
    /**
     * Read from remote config in onViewCreated; it sets the close button's visibility and whether
     * back opens the skip dialog.
     */
    private var skipAllowed: Boolean = false

    /**
     * Builds {"questions":[{key, correctAnswer true, defaultAnswer false, questionText}]}, one
     * yes/no question whose expected answer is true.
     */
    private fun getAfterRentalPictureQuestionnaire(): Questionnaire {
        val questionnaire = JsonObject().apply {
            add(QUESTION_PROPERTY, JsonArray().apply {
                add(JsonObject().apply {
                    addProperty(questionPropertyKey.first, questionPropertyKey.second)
                    addProperty(questionPropertyCorrectAnswer.first, questionPropertyCorrectAnswer.second)
                    addProperty(questionPropertyDefaultAnswer.first, questionPropertyDefaultAnswer.second)
                    addProperty(QUESTION_PROPERTY_TEXT, resources.getString(R.string.after_rental_picture_skip_alert_question))
                })
            })
        }
        return Questionnaire.fromJSON(questionnaire)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copied before any listener can fire, so takePicture and next always see the real
        // reservation.
        reservationId = args.reservationId

        analytics.trackScreen("Reservation - After Rental Picture")
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.AFTER_RENTAL_PICTURE)
        activity?.let { it.window?.setCustomStatusBarColor(it.colorRes(R.color.black)) }
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

        binding = FragmentCameraBinding.bind(view).apply {
            cameraViewTitle.show()
            cameraViewCard.show()
            cameraViewCardText.text = getString(R.string.after_rental_picture_info)
            cameraViewCardText.show()

            cameraViewCardImageCheck.setImageDrawable(
                ResourcesCompat.getDrawable(
                    cameraViewCardImageCheck.resources,
                    R.drawable.icon_after_rental_picture_info_primary,
                    null
                )
            )
            cameraViewCardImageCheck.show()

            // Set inside the binding block before the close button's visibility is chosen from it.
            skipAllowed = remoteConfig.remoteConfig.reservation.afterRentalPictureSkip

            cameraViewButtonClose.let { buttonView ->
                if (skipAllowed) buttonView.show() else buttonView.hide()
            }
            cameraViewButtonClose.setOnClickListener {
                showInfoDialog()
            }
            cameraViewButtonTake.setOnClickListener {
                takePicture()
            }
        }

        // Runs after binding is set, because startCamera returns early without a binding.
        requestPermissions()
        handleOnBackPressed()
        // Keeps the display awake while the user lines up the shot.
        requireActivity().window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first permission and first result are checked, which matches the
        // single-permission request in requestPermissions.
        if (requestCode == PERMISSION_REQUEST_CODE &&
            permissions.firstOrNull() == android.Manifest.permission.CAMERA &&
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            // Any other outcome, including denial, skips the photo and continues with the
            // picture-taken trigger, since isSkip defaults to false.
            next()
        }
    }

    private fun startCamera() {
        // Returns without a camera if the view is gone or the layout has no viewFinder.
        val binding = binding ?: return
        val viewFinder = binding.viewFinder ?: return
        // Each call builds a new CameraX and replaces the old reference; the empty-image path in
        // takePicture relies on this to restart capture.
        cameraX = CameraX(requireActivity(), viewFinder, CameraX.UseCase.TAKE_IMAGE)

    }

    private fun handleOnBackPressed() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // When skipping is off, back is consumed without leaving the screen; it only resets
            // the status bar colour.
            if (!skipAllowed) {
                activity?.let { it.window?.setCustomStatusBarColor(it.colorRes(R.color.black)) }
                return@addCallback
            }
            showInfoDialog()
        }
    }

    /**
     * The dialog can't be dismissed by tapping outside; cancel just closes it, and continue
     * records the skip and leaves the screen.
     */
    private fun showInfoDialog() {
        InfoPrompt.Builder(requireActivity(),
            R.string.after_rental_picture_skip_alert_title,
            R.string.after_rental_picture_skip_alert_message
        )
            .setDialogQuestions(getAfterRentalPictureQuestionnaire())
            .setCancelable(false)
            .setSecondaryAction(R.string.after_rental_picture_skip_alert_button_cancel) { dialog -> dialog.dismiss() }
            .setPrimaryAction(R.string.after_rental_picture_skip_alert_button_continue) { dialog ->
                trackingManager.trackUiAfterRentalPictureSkipped()
                // Uses the skipped trigger, so checkpoints tied to skipping are found instead of
                // those for a taken picture.
                next(isSkip = true)
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun requestPermissions() {
        // With permission already held the camera starts at once; otherwise the result arrives in
        // onRequestPermissionsResult.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                startCamera()
            }
            else -> {
                requestPermissions(arrayOf(android.Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
            }
        }
    }

    private fun takePicture() {
        disableButtons()
        setLoadingIndicatorEnabled(true)

        // Buttons are unbound before the capture starts, so a second tap can't start a parallel
        // capture. They are rebound after an empty image or an error, so the user can try again.
        takePictureDisposable = cameraX?.takeImage(AFTER_PICTURE_FILE_NAME)?.subscribe({ byteArrayImage ->
            if (byteArrayImage.isNotEmpty()) {
                sendAfterRentalPictures(byteArrayImage)
            } else {
                // CameraX reports a failed capture as an empty array and has unbound the camera
                // by then, so the camera is started again before the buttons are rebound.
                setLoadingIndicatorEnabled(false)
                startCamera()
                enableButtons()
            }
            // Disposed after the result is handled, because only one capture is wanted from the
            // stream.
            takePictureDisposable?.dispose()
        }, {
            // The error path restores the loading indicator and buttons but, unlike the
            // empty-image branch, doesn't call startCamera.
            log.error(it)
            setLoadingIndicatorEnabled(false)
            enableButtons()
        })
    }

    private fun next(isSkip: Boolean = false) {
        // A checkpoint found navigates to the in-app checkpoint screen, and continueFlow() runs
        // once that screen is closed; with no checkpoint it runs at once.
        CheckpointHandler.getCheckpoint(
            if (isSkip) CheckpointTrigger.AFTER_RENTAL_PICTURE_SKIPPED else CheckpointTrigger.AFTER_RENTAL_PICTURE_TAKEN,
            onExistingTrigger = {
                findNavController().navigate(AfterRentalPictureFragmentDirections.actionAfterRentalPictureFragmentToInAppCheckpointFragment(checkpointSurvey = it))
            },
            onClosedFlow = { continueFlow() },
            onNoActiveTriggers = { continueFlow() }
        )
    }

    private fun continueFlow() {
        // With dft enabled the survey handler runs and navigates to rating itself through
        // passedCallback; otherwise AfterRentalNavigationHandler chooses between rating and
        // conclusion.
        if (remoteConfig.remoteConfig.dft.enabled) {
            SurveyHandler.show(
                requireActivity() as AppCompatActivity,
                reservationId,
                currentUserViewModel.currentUser?.uuid,
                passedCallback = {
                    findNavController().navigate(AfterRentalPictureFragmentDirections.actionAfterRentalPictureFragmentToRatingFragment(reservationId))
                },
                demographicSurveyUrl = remoteConfig.remoteConfig.dft.demographicSurveyUrl,
                demographicPrivacyUrl = remoteConfig.remoteConfig.dft.demographicPrivacyUrl,
            ) {
                // Survey errors are only logged; no navigation follows from this lambda.
                log.error(it)
            }
        } else {
            // Gets both targets, rating and reservation conclusion, and picks one using the rating
            // flag from remote config.
            AfterRentalNavigationHandler.navigateNextRating(
                ratingEnabled  = remoteConfig.remoteConfig.reservation.rating,
                navController = findNavController(),
                successDirections = AfterRentalPictureFragmentDirections.actionAfterRentalPictureFragmentToRatingFragment(reservationId),
                failureDirections = AfterRentalPictureFragmentDirections.actionAfterRentalPictureFragmentToReservationConclusionFragment(reservationId),
                lifecycleCoroutineScope = lifecycleScope,
            )
        }
    }

    /**
     * Clearing the listeners rather than disabling the views leaves their look unchanged while
     * taps do nothing.
     */
    private fun disableButtons() {
        binding?.cameraViewButtonTake?.setOnClickListener(null)
        binding?.cameraViewButtonClose?.setOnClickListener(null)
    }

    /**
     * Restores the same handlers set in onViewCreated; the close button's visibility is left as it
     * was.
     */
    private fun enableButtons() {
        binding?.cameraViewButtonTake?.setOnClickListener { takePicture() }
        binding?.cameraViewButtonClose?.setOnClickListener { showInfoDialog() }
    }

    private fun sendAfterRentalPictures(byteArrayImage: ByteArray) {
        trackingManager.trackUiAfterRentalPictureTaken()
        // NO_WRAP yields one unbroken Base64 line with no newline characters.
        val encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP)
        // The picture is sent as a single-item array for this reservation.
        CarReservationHandlingRequest().sendAfterRentalPictures(reservationId, arrayOf(encodedImage))
        // next() runs after a fixed 1000 ms delay, not on a result from the request; if the
        // calling thread has no Looper, the method returns and next() is never scheduled.
        Handler(Looper.myLooper() ?: return).postDelayed({
            next()
        }, AFTER_PICTURE_TAKEN_DELAY_MS.toLong())
    }

    /**
     * Shows or hides the progress bar; it does nothing when the view is unbound.
     */
    private fun setLoadingIndicatorEnabled(enabled: Boolean) {
        binding?.cameraViewProgressBar?.apply {
            if (enabled) show() else hide()
        }
    }
}
