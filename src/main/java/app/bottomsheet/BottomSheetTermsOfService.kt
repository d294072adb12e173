/*
 * Shows a bottom sheet that asks the user to accept a location's terms of service before a rent or
 * reserve flow goes on. The location comes from the vehicle base, and the base's own location id
 * is used when no matching location is found. needsToShow decides whether the sheet is needed at
 * all. getContentView builds the view and fetches the terms template, and setupAcceptButton sends
 * the acceptance. setListener must be called before an acceptance succeeds, because the success
 * path dereferences the listener with !!.
 */
package app.bottomsheet

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.Navigation
import app.ActivityAccessor
import app.R
import app.fragment.BasePanelFragmentDirections
import app.fragment.WebFragment
import app.global.LocationDataProvider
import app.global.TextProvider
import app.global.UserDataProvider
import app.handler.TermsOfServiceHandler
import app.injection.ApplicationModule
import app.vehicle.VehicleBase
import com.bumptech.glide.Glide
import com.sysarel.customcomponents.button.FleetButton
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.model.Template
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * onNext picks which Listener callback runs after a successful acceptance.
 */
class BottomSheetTermsOfService(
    private val onNext: OnNext,
    private val vehicleBase: VehicleBase,
    override val identifier: String
) : BottomSheet() {

    @Inject
    lateinit var activityAccessor: ActivityAccessor

    @Inject
    lateinit var api: FleetAPI

    @Inject
    lateinit var bottomSheetManager: BottomSheetManager

    @Inject
    lateinit var context: Context

    private var icon: ImageView? = null

    private var listener: Listener? = null

    @Inject
    lateinit var locationDataProvider: LocationDataProvider

    /**
     * Assigned only in the success callback of the terms fetch, so it is never read before the
     * template has loaded.
     */
    private lateinit var template: Template

    @Inject
    lateinit var termsOfServiceHandler: TermsOfServiceHandler

    @Inject
    lateinit var textProvider: TextProvider

    @Inject
    lateinit var userDataProvider: UserDataProvider

    /**
     * Set in getContentView; the error callbacks cast it to ViewGroup to host their banners.
     */
    private lateinit var view: View

    /**
     * Holds the latest accept subscription so onDestroy can dispose it if the sheet closes
     * mid-request.
     */
    private var acceptTermsRequest: Disposable? = null

    enum class OnNext {
        RESERVE, RENT
    }

    interface Listener {
        fun onNextRent()
        fun onNextReserve()
    }

    init {
        ApplicationModule.getAggregatorEntryPoint().inject(this)
    }

    override fun getContentView(context: Context, parent: ViewGroup): View {
        view = LayoutInflater.from(context).inflate(R.layout.sheet_content_terms_of_service, parent, false)

        val locationCaption = view.findViewById<TextView>(R.id.location_caption)
        val buttonTermsOfService = view.findViewById<LinearLayout>(R.id.button_terms_of_service)
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
        val checkBoxText = view.findViewById<TextView>(R.id.checkbox_text)
        val buttonAccept = view.findViewById<FleetButton>(R.id.button_accept)

        //fall back to the vehicle base's location id if no matching location is found
        val allLocations = locationDataProvider.locationsList
        val vehicleLocation = locationDataProvider.getVehicleLocation(allLocations, vehicleBase)
        // The location id is derived the same way in setupAcceptButton and needsToShow, so all
        // three calls resolve the same id.
        val locationId = vehicleLocation?.locationId ?: vehicleBase.getLocationId().toInt()

        icon = view.findViewById(R.id.location_icon)

        // Both click handlers are attached only when the fetch succeeds. On failure, an error
        // banner is shown and neither the terms row nor the accept button reacts to taps.
        termsOfServiceHandler.getTermsOfServiceForLocation(locationId, { dto ->
            template = dto.template

            buttonTermsOfService.setOnClickListener {
                activityAccessor.getCurrentActivity()?.let { activity ->
                    val navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel)
                    val destination = WebFragment.Destination.TERMS_OF_SERVICE
                    // Passes the loaded template to the web screen so it can display the terms
                    // document itself.
                    navController.navigate(BasePanelFragmentDirections.actionBasePanelFragmentToWebFragment(null, destination, null, template))
                }
            }

            setupAcceptButton(buttonAccept, template)

        }, { _ ->
            activityAccessor.getCurrentActivity()?.let { activity ->
                activity.showNotificationBanner(
                        view as ViewGroup,
                        activity.getString(R.string.alert_error_title),
                        activity.getString(R.string.default_error_message),
                        FleetBanner.BannerType.Error)
            }
        })


        if (vehicleLocation != null) {
            icon?.let { Glide.with(context).load(vehicleLocation.imageURL).into(it) }
            locationCaption?.text = vehicleLocation.city
        }

        // This block runs after the one above, so when a location is known the caption ends as its
        // title. Without a location, a default title is shown and the icon is hidden.
        if (vehicleLocation != null) {
            icon?.let { Glide.with(context).load(vehicleLocation.imageURL).into(it) }
            locationCaption?.text = vehicleLocation.title
        } else {
            locationCaption?.text = context.getString(R.string.card_terms_of_service_default_title)
            icon?.hide()
        }

        checkBoxText.text = Html.fromHtml(textProvider.getStr(R.string.card_terms_of_service_checkbox_info))
        // The accept button's enabled state follows the checkbox, though its click handler exists
        // only once the terms have loaded.
        checkBox.setOnCheckedChangeListener { _, isChecked -> buttonAccept.isEnabled = isChecked }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending Glide load into the icon so it does not outlive the sheet.
        icon?.let { Glide.with(context).clear(it) }
        acceptTermsRequest?.dispose()
    }

    private fun setupAcceptButton(buttonAccept: FleetButton, template: Template) {
        buttonAccept.setOnClickListener {
            // Disabled first so repeated taps cannot send duplicate requests; only the error path
            // enables it again.
            buttonAccept.isEnabled = false
            val allLocations = locationDataProvider.locationsList
            val vehicleLocation = locationDataProvider.getVehicleLocation(allLocations, vehicleBase)
            val locationId = vehicleLocation?.locationId ?: vehicleBase.getLocationId().toInt()

            // With a null templateVersionId, no request is sent, acceptTermsRequest becomes null
            // and the button stays disabled.
            acceptTermsRequest = template.templateVersionId?.let {
                api.terms.acceptTerms(it, locationId.toLong()).toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ userDto ->
                            userDataProvider.updateCurrentUser(userDto)

                            // The accepted user is stored before the chosen flow continues, and
                            // the sheet closes only after the listener returns.
                            when (onNext) {
                                OnNext.RENT -> listener!!.onNextRent()
                                OnNext.RESERVE -> listener!!.onNextReserve()
                            }
                            bottomSheetManager.close()
                        }) { _ ->
                            buttonAccept.isEnabled = true
                            val activity = buttonAccept.getActivity()
                            activity.showNotificationBanner(
                                    view as ViewGroup,
                                    activity.getString(R.string.alert_error_title),
                                    activity.getString(R.string.default_error_message),
                                    FleetBanner.BannerType.Error)
                        }
            }
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Reports through the callback instead of a return value because the answer may need a network
     * fetch. Any fetch failure reports false.
     */
    fun needsToShow(needsToShow : (Boolean) -> Unit) {
        var locationId: Int

        val allLocations = locationDataProvider.locationsList
        val vehicleLocation = locationDataProvider.getVehicleLocation(allLocations, vehicleBase)
        // The user is read once here, before the request, and that snapshot is what
        // needsToAcceptToS checks.
        val user = userDataProvider.currentUser
        locationId = vehicleLocation?.locationId ?: vehicleBase.getLocationId().toInt()
        // An unmatched location counts as requiring acceptance, so the terms are fetched. Only a
        // known location that does not require terms skips straight to false.
        if (vehicleLocation?.acceptTermsRequired ?: true) {
            termsOfServiceHandler.getTermsOfServiceForLocation(locationId, { dto ->
                needsToShow(user.needsToAcceptToS(dto, locationId))
            }, { _ ->
                needsToShow(false)
            })
        } else {
            needsToShow(false)
        }
    }
}
