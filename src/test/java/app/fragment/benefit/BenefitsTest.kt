package app.fragment.benefit

import android.view.View
import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.Screen
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class BenefitsTest {

    /**
     * Opens the plans overview from the menu. It is used again after the purchase to reach the
     * customer's own plans.
     */
    private fun openPlans(main: MainActivity) {
        AppRun.openMenu(main)
        AppRun.menuEntry(main, main.getString(R.string.main_menu_button_subscriptions)).performClick()
        AppRun.idle()
    }

    @Test
    fun aPlanIsBoughtOnlyOnceThePaymentGoesThroughAndThenCancelled() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val nav = AppRun.panelNav(main)
        val screen = main.window.decorView
        openPlans(main)
        assertEquals(R.id.subscriptionOverview, nav.currentDestination?.id)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "Commuter plan") && Screen.has(screen, "Day pass"))

        Screen.tap(screen, "Commuter plan")
        AppRun.idle(3)
        assertEquals(R.id.subscriptionDetail, nav.currentDestination?.id)
        assertTrue(Screen.has(screen, "Renews every month, cancel any time."))
        screen.findViewById<View>(R.id.buttonSubscribe).performClick()
        AppRun.idle()
        val sheet = Screen.dialog()
        // The confirm sheet names the payment profile the plan would be charged to.
        assertTrue(Screen.texts(sheet).toString(), Screen.has(sheet, "Home"))
        // the charge is declined: the user is told, nothing is bought
        sheet.findViewById<View>(R.id.benefit_button_confirm).performClick()
        AppRun.idle()
        // The failure banner shows, and navigation stays on the detail.
        assertTrue(Screen.has(screen, main.getString(R.string.subscription_purchase_banner_create_subscription_fail_title)))
        assertEquals(R.id.subscriptionDetail, nav.currentDestination?.id)

        FleetBackend.setPaymentsAccepted(true)
        // The same sheet is still open after the failure, so its confirm button is pressed again.
        sheet.findViewById<View>(R.id.benefit_button_confirm).performClick()
        AppRun.idle()
        assertEquals(R.id.subscriptionSuccessful, nav.currentDestination?.id)
        assertTrue(Screen.has(screen, "Commuter plan is yours."))
        // The success screen's confirm button leaves the purchase flow.
        screen.findViewById<View>(R.id.confirmButton).performClick()
        AppRun.idle(3)

        // the plan is the customer's now, and cancelled from its detail
        openPlans(main)
        // The plan's title now also appears in the customer's own list. Tapping within that list
        // picks the owned plan rather than the offer.
        val mine = screen.findViewById<View>(R.id.customerOverviewList)
        Screen.tap(mine, "Commuter plan")
        AppRun.idle(3)
        screen.findViewById<View>(R.id.buttonCancelSubscription).performClick()
        AppRun.idle(2)
        // Confirms the cancellation dialog through its positive button's text.
        Screen.tap(Screen.dialog(), main.getString(R.string.subscription_cancellation_dialog_positive_button))
        AppRun.idle()
        assertEquals(R.id.subscriptionCancelled, nav.currentDestination?.id)
    }

    @Test
    fun whileTheServiceIsDownTheErrorShowsAndWithNothingOnOfferTheEmptyState() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val nav = AppRun.panelNav(main)
        val screen = main.window.decorView
        // Set before the plans are opened, so the first load already fails.
        FleetBackend.setBenefitsInService(false)
        openPlans(main)
        assertEquals(R.id.subscriptionError, nav.currentDestination?.id)
        assertTrue(Screen.has(screen, main.getString(R.string.subscription_error_state_title)))

        // back in service, but nothing offered: the retry loads anew and shows the empty state
        FleetBackend.setBenefitsInService(true)
        // Both switches change before the retry, so the reload reads the emptied offers.
        FleetBackend.withdrawBenefits()
        Screen.tap(screen, main.getString(R.string.subscription_error_state_button_title))
        AppRun.idle()
        assertEquals(R.id.subscriptionEmpty, nav.currentDestination?.id)
        assertTrue(Screen.has(screen, main.getString(R.string.subscription_empty_state_title)))
    }
}
