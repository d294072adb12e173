/*
 * Fetches service notifications and shows the first one as a popup at the bottom of the given
 * activity. The popup's read-more action opens the notification's link. A link prefixed with
 * InApp: opens in the app's web screen, and any other link opens in an external viewer. Both popup
 * actions dismiss the popup. The current dialog and the fetch subscription are kept as state, and
 * closing the popup or a failed fetch clears the subscription.
 */
package app.controller

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.WindowManager

import androidx.navigation.Navigation

import app.R
import app.ServiceNotificationPopup
import app.fragment.BasePanelFragmentDirections
import app.fragment.WebFragment
import app.tracking.AnalyticsWrapper
import app.tracking.TrackingManager

import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.model.ServiceNotification
import com.sysarel.lib_logger.WunderLogger

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ServiceNotificationHandler @Inject constructor(
  private val api: FleetAPI,
  internal val trackingManager: TrackingManager,
  internal val analytics: AnalyticsWrapper,
  private val log: WunderLogger
) {

  /**
   * The popup currently shown; set when it opens and reset to null by closeAlert.
   */
  private var alertDialog: Dialog? = null

  private val compositeDisposable = CompositeDisposable()

  /**
   * The activity must still be usable when the fetch returns, because the popup is created on it
   * at that point; an empty list shows nothing.
   */
  fun showServiceNotification(activity: Activity) {
    api.notification.notifications
        .observeOnMain()
        .toObservable()
        .subscribe(
            { notificationList ->
              if (notificationList.isNotEmpty()) {
                openDialog(activity, notificationList.first())
              }
            },
            {
              log.error(it)
              clear()
            }
        ).disposeWith(compositeDisposable)
  }

  @Suppress("DEPRECATION")
  private fun openDialog(activity: Activity, serviceNotification: ServiceNotification) {
    ServiceNotificationPopup(
        activity, serviceNotification, object : ServiceNotificationPopup.Listener {
          override fun onReadMore(dialog: Dialog?) {
            // Without a destination URL, read-more only closes the popup.
            serviceNotification.destinationURL?.let { openWeb(activity, it) }
            closeAlert(dialog)
          }

          override fun onDismiss(dialog: Dialog?) {
            closeAlert(dialog)
          }
        }
    ).also { alertDialog = it }.show()
    // Window settings are applied to the shown dialog: pinned to the bottom, full width and with a
    // transparent background.
    alertDialog?.window?.let {
      val wlp = it.attributes
      wlp.gravity = Gravity.BOTTOM
      wlp.width = WindowManager.LayoutParams.MATCH_PARENT
      it.attributes = wlp
      it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
  }

  internal fun closeAlert(dialog: DialogInterface?) {
    dialog?.dismiss()
    alertDialog = null
    // Clearing here disposes any fetch still running, so it cannot open a second popup after this
    // one closes.
    clear()
  }

  internal fun openWeb(activity: Activity, urlString: String) {
    val isInApp: Boolean = urlString.startsWith(IN_APP_BROWSER_PREFIX)
    // replace removes every occurrence of the prefix, not only the leading one; for example,
    // InApp:news/page becomes news/page.
    val parsedUrlString = urlString.replace(IN_APP_BROWSER_PREFIX, NOTHING)

    if (isInApp) {
      // Needs the activity to host nav_host_fragment_panel and its current destination to have
      // this action; the link goes to WebFragment with no follow-up destination.
      Navigation.findNavController(activity, R.id.nav_host_fragment_panel).navigate(
          BasePanelFragmentDirections.actionBasePanelFragmentToWebFragment(
              parsedUrlString, WebFragment.Destination.NONE, null, null
          )
      )
      return
    }

    try {
      val urlString = when {
        parsedUrlString.startsWith(HTTPS_PREFIX) -> parsedUrlString
        parsedUrlString.startsWith(HTTP_PREFIX) -> parsedUrlString
        else -> "$HTTPS_PREFIX$parsedUrlString"
      }
      Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(urlString)
      }.let {
        activity.startActivity(it)
      }
    } catch (e: ActivityNotFoundException) {
      // A missing app to handle the view intent is logged and otherwise ignored.
      log.error(e)
    } catch (e: NullPointerException) {
      log.error(e)
    }
  }

  private fun clear() {
    compositeDisposable.clear()
  }

  private companion object {
    private const val IN_APP_BROWSER_PREFIX = "InApp:"
    private const val HTTPS_PREFIX = "https://"
    private const val HTTP_PREFIX = "http://"
    private const val NOTHING = ""
  }
}
