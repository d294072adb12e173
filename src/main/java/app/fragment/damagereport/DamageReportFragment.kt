/*
 * The DamageReportHandler taken from the navigation arguments carries the report through this
 * screen. Its description is kept in step with the text field, and photos from the camera or the
 * gallery are written to the cache directory and added to it by path. The submit button is enabled
 * while the handler holds text or images. Submitting sends the handler through ApiAdapter on an Rx
 * chain observed on the main thread. The result hides the loading view and posts a HUD message
 * through CalreNorManager; on success it then clears the handler and goes back, and on failure it
 * enables the button again. Subscriptions are disposed and the binding is dropped when the view is
 * destroyed.
 */
package app.fragment.damagereport

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ChooserPopup
import app.R
import app.api.ApiAdapter
import app.calrenor.CalreNorManager
import app.calrenor.HudMessageContentInfo
import app.databinding.AttachmentListItemBinding
import app.databinding.FragmentDamageReportBinding
import app.global.TextProvider
import app.handler.DamageReportHandler
import app.topbar.TopBarView
import app.tracking.TraceableScreen
import app.util.Util
import app.vehicle.VehicleTypeBase
import com.bumptech.glide.Glide
import com.sysarel.fleetapi.api.FleetAPI
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * Reports a damage of the vehicle in the handler: a description and photos (camera or gallery),
 * sent to the back end as a damage report with its images. The damages known already can be
 * listed. On success the report is cleared and the screen closes; either way a HUD message tells
 * the outcome.
 */
@AndroidEntryPoint
class DamageReportFragment : Hilt_DamageReportFragment(R.layout.fragment_damage_report) {

    @Inject
    lateinit var api: ApiAdapter

    @Inject
    lateinit var calreNorManager: CalreNorManager

    @Inject
    lateinit var textProvider: TextProvider

    @Inject
    lateinit var fleetApi: FleetAPI

    private val args: DamageReportFragmentArgs by navArgs()

    private lateinit var handler: DamageReportHandler

    /**
     * This is null between onDestroyView and the next onViewCreated, so callbacks that can fire
     * late read it through a null check.
     */
    private var binding: FragmentDamageReportBinding? = null

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.trackScreen("Damage Report")
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.DAMAGE_REPORT)

        // The handler is read once in onCreate, so it outlives the view and keeps the text and
        // images when the view is created again.
        handler = args.handler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.let { topbar ->
            topbar.setBarStyle(TopBarView.BarStyle.PLAIN)
            topbar.setButtonLeft(TopBarView.ButtonType.BACK)
            topbar.setButtonRight(TopBarView.ButtonType.NONE)
            topbar.isLogoEnabled = false
        }

        addPadding()

        val binding = FragmentDamageReportBinding.bind(view)
        this.binding = binding

        setupVehicle(binding)
        setupDamageCount(binding)

        // The saved description is set before the watcher is added, so restoring it does not write
        // back to the handler.
        binding.damageReportComment.setText(handler.damageDescription)
        binding.damageReportComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as an empty description.
                val description = s?.toString().orEmpty()
                // The setter drops a report id, so only a real change starts a new report.
                if (description != handler.damageDescription) {
                    handler.damageDescription = description
                }
                updateSubmitButton()
            }
        })

        binding.damageReportLayoutAddPhoto.setOnClickListener {
            // The popup starts the camera or the gallery, and the result comes back in
            // onActivityResult with one of ChooserPopup's request codes.
            ChooserPopup(this).show()
        }

        binding.damageReportClickLayer.setOnClickListener {
            binding.damageReportComment.clearFocus()
            Util.hideKeyboard(requireActivity(), binding.layoutRoot)
        }

        binding.damageReportBtnSubmit.setOnClickListener { submit() }

        binding.damageReportLoadingView.visibility = View.GONE
        // This rebuilds the photo list from the handler and, through updateSubmitButton, sets the
        // button's first enabled state.
        updateAttachments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops a pending send, so onReportSent does not run against a destroyed view.
        // The handler keeps its state.
        disposables.clear()
        binding = null
    }

    private fun setupVehicle(binding: FragmentDamageReportBinding) {
        val vehicle = handler.vehicleBase
        // vehicleType may be null. The type label then falls back to the vehicle's own title, and
        // no image is loaded.
        val vehicleType = api.getVehicleType(vehicle.typeId)

        binding.damageReportVehicleLicensePlace.text = vehicle.licensePlate.orEmpty()
        binding.damageReportVehicleType.text = vehicleType?.title ?: vehicle.title.orEmpty()

        vehicleType?.getImageUrl(VehicleTypeBase.ImageType.DETAIL)?.let { url ->
            Glide.with(this).load(url).into(binding.damageReportVehicleImage)
        }
    }

    /**
     * The damages known already are counted; with at least one the row leads to their list.
     */
    private fun setupDamageCount(binding: FragmentDamageReportBinding) {
        // With 3 damages, [COUNT] becomes "3" and the row opens the damage list. With 0, the arrow
        // is hidden and the listener removed, so tapping the row does nothing.
        val count = handler.vehicleBase.damages.size
        binding.damageReportDamageCount.text = textProvider.getStr(R.string.damage_report_damage_count)
            .replace(PLACEHOLDER_COUNT, count.toString())

        if (count > 0) {
            binding.damageReportDamageCountNavigateImage.visibility = View.VISIBLE
            binding.damageReportButtonNavigateReports.setOnClickListener {
                findNavController().navigate(
                    DamageReportFragmentDirections.actionDamageReportFragmentToDamageListFragment(handler)
                )
            }
        } else {
            binding.damageReportDamageCountNavigateImage.visibility = View.GONE
            binding.damageReportButtonNavigateReports.setOnClickListener(null)
        }
    }

    /**
     * A report needs a description or at least one photo.
     */
    private fun updateSubmitButton() {
        // For example, a description made only of spaces and no photos keeps the button disabled,
        // while one photo and no text enables it.
        binding?.damageReportBtnSubmit?.isEnabled =
            handler.damageDescription.isNotBlank() || handler.imageCacheFiles.isNotEmpty()
    }

    private fun updateAttachments() {
        val binding = binding ?: return
        val list = binding.damageReportLayoutAttachmentList
        // The list is rebuilt from scratch on every call, so each add or removal goes through the
        // handler first and then through this method.
        list.removeAllViews()

        for (file in handler.imageCacheFiles.toList()) {
            val item = AttachmentListItemBinding.inflate(LayoutInflater.from(list.context), list, false)
            Glide.with(this).load(file).into(item.attachmentImage)
            item.attachmentText.text = file.name
            // The close icon removes this file's path from the handler and rebuilds the whole
            // list.
            item.attachmentIconClose.setOnClickListener {
                handler.removeImage(file.path)
                updateAttachments()
            }
            list.addView(item.root)
        }

        list.visibility = if (handler.imageCacheFiles.isEmpty()) View.GONE else View.VISIBLE
        updateSubmitButton()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker adds nothing.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // A request code that is neither the photo nor the pick code returns without logging.
        val file = when (requestCode) {
            ChooserPopup.REQUEST_CODE_TAKE_PHOTO -> saveCameraImage(data)
            ChooserPopup.REQUEST_CODE_PICK_PHOTO -> saveGalleryImage(data)
            else -> return
        }

        // A result without an image, or a stream that cannot be opened, is logged and otherwise
        // ignored, and the handler stays unchanged.
        if (file == null) {
            log.error("Unable to add damage photo; no image in result $requestCode")
            return
        }

        handler.addImage(file.path)
        updateAttachments()
    }

    /**
     * The camera app hands back its thumbnail in the result's "data" extra.
     */
    private fun saveCameraImage(data: Intent?): File? {
        @Suppress("DEPRECATION")
        val bitmap = data?.extras?.get("data") as? Bitmap ?: return null
        val file = newImageFile()
        // JPEG quality is 90 on the 0 to 100 scale, and use closes the stream even if compress
        // throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file
    }

    private fun saveGalleryImage(data: Intent?): File? {
        val uri = data?.data ?: return null
        // A null stream from the content resolver counts as no image.
        val input = requireContext().contentResolver.openInputStream(uri) ?: return null
        val file = newImageFile()
        // The picked content is copied byte for byte into the cache file, and both streams are
        // closed afterwards.
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        return file
    }

    private fun newImageFile(): File =
        File(requireContext().cacheDir, "damage_report_${System.currentTimeMillis()}_${handler.imageCacheFiles.size}.jpg")

    private fun submit() {
        val binding = binding ?: return
        // The button is disabled first, so a second tap cannot send the report again while this
        // send is pending.
        binding.damageReportBtnSubmit.isEnabled = false
        binding.damageReportLoadingView.visibility = View.VISIBLE

        // If the user has no reservation id, the report carries 0.
        handler.reservationId = handler.user.reservationId?.toLong() ?: 0L

        disposables.add(
            api.sendDamageReport(handler, fleetApi)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    onReportSent(success)
                }, { error ->
                    log.error(error)
                    // An error is handled like a false result, so it gets the same failure message
                    // and the same button reset.
                    onReportSent(false)
                })
        )
    }

    private fun onReportSent(success: Boolean) {
        binding?.damageReportLoadingView?.visibility = View.GONE

        val mode = if (success) {
            HudMessageContentInfo.Mode.DAMAGE_REPORT_SUCCESS
        } else {
            HudMessageContentInfo.Mode.DAMAGE_REPORT_FAIL
        }
        // The HUD message is posted in both cases, and on success before the screen leaves.
        calreNorManager.post(HudMessageContentInfo.createDamageReportStatusMessage(requireContext(), mode, log))

        if (success) {
            // Clearing the handler before going back leaves no text or images behind for the next
            // report.
            handler.clear()
            back()
        } else {
            // On failure the text and photos stay in the handler, so submitting again resends
            // them.
            updateSubmitButton()
        }
    }

    companion object {
        private const val PLACEHOLDER_COUNT = "[COUNT]"
        private const val JPEG_QUALITY = 90
    }
}
