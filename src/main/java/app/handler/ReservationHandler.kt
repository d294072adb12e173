/*
 * ReservationHandler either opens the car of the user's current reservation or starts a quick
 * rental, and runs the request through a two-factor SMS dialog. openCar builds the request body
 * from the model and picks the dialog's reservation type. It also picks a URL that is registered
 * as a running request while the dialog is open. The cancel, success and error handlers each
 * unregister that same URL before calling the callback. The two shorter overloads forward to it
 * with a no-op callback.
 */
package app.handler

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.CarSharingApplication
import app.R
import app.communication.requests.CarReservationHandlingRequest
import app.communication.responses.CarReservationHandlingResponse
import app.extension.toLegacyReservation
import app.model.ReservationOpenModel
import app.model.SpotcarError
import app.model.UserAccount
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog
import com.sysarel.customcomponents.extension.showNotificationBanner
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.common.UrlChangeHandler
import com.sysarel.fleetapi.model.Reservation
import com.sysarel.fleetapi.model.ReservationRequestBody
import com.sysarel.lib_logger.WunderLogger

object ReservationHandler {

    fun openCar(
            activity: AppCompatActivity,
            model: ReservationOpenModel,
            quickRental: Boolean = false,
            callback: (Boolean, CarReservationHandlingResponse) -> Unit = { _, _ ->
            },
            log: WunderLogger
    ) {
        val user: UserAccount = CarSharingApplication.userDataProvider().currentUser
        val response: CarReservationHandlingResponse = CarReservationHandlingResponse()
        response.requestType = CarReservationHandlingRequest.CarReservationHandlingType.OpenCar

        val request = ReservationRequestBody().apply {
            addressId = model.billingAddressId?.toLong()
            bookFleetAddons = model.fleetAddons
                    ?.map { it.fleetAddonId }
            // Questionnaire answers are looked up under the keys at the bottom of the object; a
            // missing form or a missing key counts as false.
            isDriversLicenceWithUser = model.questionnaireForm?.get(QUESTION_DRIVE_LICENCE) ?: false
            isCarClean = model.questionnaireForm?.get(QUESTION_VEHICLE_CLEAN) ?: false
            userId = null
        }
        val (reservationType, cancelUrl) = when {
            // A quick rental puts the vehicle id into the request and uses the quickRental
            // endpoint; otherwise the current reservation is opened, and a missing reservation id
            // becomes 0 in the dialog type.
            quickRental -> {
                request.carId = model.vehicleBase.vehicleId
                TwoFactorAuthSmsDialog.ReservationType.QuickRental(request) to
                        (UrlChangeHandler.getV3Url(activity.resources.getString(R.string.url_api)) + "/reservations/quickRental/")
            }
            else -> {
                TwoFactorAuthSmsDialog.ReservationType.OpenVehicle(
                        user.reservationId?.toLong() ?: 0, user.userId.toLong(), request) to
                        (UrlChangeHandler.getV3Url(activity.resources.getString(R.string.url_api)) +
                                "/users/${user.userId}/reservations/${user.reservationId}/car/open")
            }
        }

        // The URL is registered before the dialog appears, and each outcome handler below
        // unregisters the identical cancelUrl string so the entry is removed on every path.
        CarSharingApplication.requestManager().registerRunningRequest(cancelUrl)
        // A user without a mobile phone passes an empty string to the dialog.
        val dialog = TwoFactorAuthSmsDialog(user.mobilePhone ?: "", reservationType)
        // A cancel reports false with a fresh empty response instead of the shared one.
        dialog.onCancel = {
            CarSharingApplication.requestManager().unregisterRunningRequest(cancelUrl)
            callback(false, CarReservationHandlingResponse())
        }
        dialog.openVehicle(
                activity.supportFragmentManager,
                { reservation: Reservation? ->
                    response.success = true
                    // success stays true even if the reservation is null or cannot be converted;
                    // in that case the response instead carries UnexpectedError and an empty
                    // reservation list.
                    reservation?.toLegacyReservation(log)?.let { response.reservationList.add(it) }
                            ?: run {
                                response.error = SpotcarError.UnexpectedError()
                            }
                    CarSharingApplication.requestManager().unregisterRunningRequest(cancelUrl)
                    callback(true, response)
                },
                { error: FleetError? ->
                    response.success = false
                    // An error with a code keeps its code, key and message; a null error or a null
                    // code falls back to UnexpectedError.
                    response.error = if (error?.code != null) {
                        SpotcarError(error.code!!, error.key, error.message)
                    } else {
                        SpotcarError.UnexpectedError()
                    }
                    // The error banner is attached to the activity's content view, and its text
                    // comes from the chosen error's message resource.
                    val contentView: View = activity.window.decorView.findViewById(android.R.id.content)
                    activity.showNotificationBanner(
                            contentView,
                            activity.getString(R.string.alert_error_title),
                            activity.getString(response.error.messageResource),
                            FleetBanner.BannerType.Error
                    )
                    CarSharingApplication.requestManager().unregisterRunningRequest(cancelUrl)
                    // The callback gets true on both success and error and false only on cancel,
                    // so callers read the actual outcome from response.success.
                    callback(true, response)
                }
        )
    }

    fun openCar(activity: AppCompatActivity,
                model: ReservationOpenModel, log: WunderLogger) {
        openCar(activity, model, false, { _, _ -> }, log)
    }

    fun openCar(activity: AppCompatActivity,
                model: ReservationOpenModel,
                quickRental: Boolean,
                log: WunderLogger) {
        openCar(activity, model, quickRental, { _, _ -> }, log)
    }

    /**
     * Keys into model.questionnaireForm for the two questionnaire answers copied into the request
     * body.
     */
    private const val QUESTION_DRIVE_LICENCE = "isDriversLicenceWithUser"
    private const val QUESTION_VEHICLE_CLEAN = "isVehicleClean"
}
