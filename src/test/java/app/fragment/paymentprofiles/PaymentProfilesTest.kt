package app.fragment.paymentprofiles

import app.MainActivity
import app.R
import app.testing.AppRun
import app.testing.Screen
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.fleetbackend.FleetBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PaymentProfilesTest {

    @Test
    fun listDetailsNewBillingAddressWithTheCardAndDelete() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val nav = AppRun.panelNav(main)
        val screen = main.window.decorView
        openOverview(main)
        assertEquals(R.id.paymentProfileOverviewFragment, nav.currentDestination?.id)
        // The seeded profile and its card both show in the overview.
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "Home") && Screen.has(screen, "Visa"))

        // details of the seed's profile: its billing address and card
        Screen.tap(screen, "Home")
        AppRun.idle()
        assertEquals(R.id.paymentProfileDetailFragment, nav.currentDestination?.id)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "Torstraße 101") && Screen.has(screen, "12/30"))
        // the default profile can't be deleted
        screen.findViewById<android.view.View>(R.id.btnDeletePaymentMethod).performClick()
        AppRun.idle(2)
        assertTrue(Screen.has(Screen.dialog(), main.getString(R.string.payment_profile_details_alert_can_not_delete_payment_profile_title)))
        Screen.tap(Screen.dialog(), main.getString(R.string.payment_profile_details_alert_can_not_delete_payment_profile_button_positive))
        screen.findViewById<android.view.View>(R.id.paymentProfileDetailsButtonBack).performClick()
        AppRun.idle()

        // a new billing address: required fields first, then paid with the card already there
        screen.findViewById<android.view.View>(R.id.paymentProfileOverviewButtonAdd).performClick()
        AppRun.idle()
        assertEquals(R.id.paymentProfileSaveAddressFragment, nav.currentDestination?.id)
        Screen.type(screen, R.id.paymentProfileSaveAddressProfileName, "Office")
        Screen.type(screen, R.id.paymentProfileSaveAddressFirstName, "Tess")
        Screen.type(screen, R.id.paymentProfileSaveAddressLastName, "Tester")
        Screen.type(screen, R.id.paymentProfileSaveAddressStreet, "Invalidenstraße")
        // With street number, postcode and city still empty, save stays disabled.
        assertFalse(screen.findViewById<android.view.View>(R.id.paymentProfileSaveAddressButtonSave).isEnabled)
        Screen.type(screen, R.id.paymentProfileSaveAddressStreetNumber, "50")
        Screen.type(screen, R.id.paymentProfileSaveAddressPostcode, "10557")
        Screen.type(screen, R.id.paymentProfileSaveAddressCity, "Berlin")
        screen.findViewById<android.view.View>(R.id.paymentProfileSaveAddressButtonSave).performClick()
        AppRun.idle()
        // Saving a new address leads to the method choice, not yet to the overview.
        assertEquals(R.id.fragmentPaymentProfileMethodOverview, nav.currentDestination?.id)
        Screen.tap(screen, "Visa")
        // Picks the existing card and saves, which creates the profile with that card.
        screen.findViewById<android.view.View>(R.id.paymentMethodsOverviewButtonSave).performClick()
        AppRun.idle()
        assertEquals(R.id.paymentProfileOverviewFragment, nav.currentDestination?.id)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "Office"))

        // the new profile deleted
        Screen.tap(screen, "Office")
        AppRun.idle()
        assertTrue(Screen.has(screen, "Invalidenstraße 50"))
        screen.findViewById<android.view.View>(R.id.btnDeletePaymentMethod).performClick()
        AppRun.idle(2)
        // The delete confirmation's positive button.
        Screen.tap(Screen.dialog(), main.getString(R.string.payment_profile_details_alert_delete_payment_profile_button_positive))
        AppRun.idle()
        assertEquals(R.id.paymentProfileOverviewFragment, nav.currentDestination?.id)
        // Back on the overview with a success banner, and the deleted profile is gone.
        assertTrue(Screen.has(screen, main.getString(R.string.payment_profile_details_banner_payment_profile_delete_success_title)))
        assertFalse(Screen.has(screen, "Office"))
    }

    @Test
    fun afterSavingAnAddressBackLeadsBackAndAFormBroughtBackKeepsEachFieldsText() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        val nav = AppRun.panelNav(main)
        val screen = main.window.decorView
        openOverview(main)

        // the seed's address updated from its details: back from the details leads to the overview
        Screen.tap(screen, "Home")
        AppRun.idle()
        // The address section's edit icon opens the same form, filled with the seed's address.
        screen.findViewById<android.view.View>(R.id.imgAddressEditIcon).performClick()
        AppRun.idle()
        assertEquals(R.id.paymentProfileSaveAddressFragment, nav.currentDestination?.id)
        // Only the street number changes.
        Screen.type(screen, R.id.paymentProfileSaveAddressStreetNumber, "102")
        screen.findViewById<android.view.View>(R.id.paymentProfileSaveAddressButtonSave).performClick()
        AppRun.idle()
        // Saving an edit returns to the details, not to the method choice as a new address does.
        assertEquals(R.id.paymentProfileDetailFragment, nav.currentDestination?.id)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "Torstraße 102"))
        screen.findViewById<android.view.View>(R.id.paymentProfileDetailsButtonBack).performClick()
        AppRun.idle()
        assertEquals(R.id.paymentProfileOverviewFragment, nav.currentDestination?.id)

        // a new address saved, then back from the next screen: the form shows each field's own text
        screen.findViewById<android.view.View>(R.id.paymentProfileOverviewButtonAdd).performClick()
        AppRun.idle()
        Screen.type(screen, R.id.paymentProfileSaveAddressProfileName, "Office")
        Screen.type(screen, R.id.paymentProfileSaveAddressFirstName, "Tess")
        Screen.type(screen, R.id.paymentProfileSaveAddressLastName, "Tester")
        Screen.type(screen, R.id.paymentProfileSaveAddressStreet, "Invalidenstraße")
        Screen.type(screen, R.id.paymentProfileSaveAddressStreetNumber, "50")
        Screen.type(screen, R.id.paymentProfileSaveAddressPostcode, "10557")
        Screen.type(screen, R.id.paymentProfileSaveAddressCity, "Berlin")
        screen.findViewById<android.view.View>(R.id.paymentProfileSaveAddressButtonSave).performClick()
        AppRun.idle()
        assertEquals(R.id.fragmentPaymentProfileMethodOverview, nav.currentDestination?.id)
        // System back from the method choice returns to the form.
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle()
        assertEquals(R.id.paymentProfileSaveAddressFragment, nav.currentDestination?.id)
        // Reads each field by its own id, so text moved into the wrong field would fail the
        // checks.
        val field = { id: Int -> screen.findViewById<com.sysarel.customcomponents.edittext.FleetEditText>(id).text }
        assertEquals("Office", field(R.id.paymentProfileSaveAddressProfileName))
        assertEquals("Invalidenstraße", field(R.id.paymentProfileSaveAddressStreet))
        assertEquals("Berlin", field(R.id.paymentProfileSaveAddressCity))
    }

    /** The menu's "Payment profiles": the overview. */
    private fun openOverview(main: MainActivity) {
        AppRun.openMenu(main)
        AppRun.menuEntry(main, main.getString(R.string.main_menu_button_payment_profiles)).performClick()
        AppRun.idle()
    }

    /** The seed's profile, its payment method, "add": the payment type selection. */
    private fun openTypeSelection(main: MainActivity) {
        // Signs in itself, so callers only launch the app before calling it.
        AppRun.signIn(main)
        val nav = AppRun.panelNav(main)
        val screen = main.window.decorView
        openOverview(main)
        Screen.tap(screen, "Home")
        AppRun.idle()
        // The payment method section's edit icon opens the method overview for this profile.
        screen.findViewById<android.view.View>(R.id.imgPaymentMethodEditIcon).performClick()
        AppRun.idle()
        assertEquals(R.id.fragmentPaymentProfileMethodOverview, nav.currentDestination?.id)
        screen.findViewById<android.view.View>(R.id.paymentMethodsOverviewButtonAdd).performClick()
        AppRun.idle()
        assertEquals(R.id.paymentProfilePaymentMethodTypeSelection, nav.currentDestination?.id)
    }

    @Test
    fun payPalIsNotAddedWhileBraintreeDeclinesTheAccountAndIsOnceItAcceptsIt() {
        val main = AppRun.launch() as MainActivity
        // A browser activity must be installed for the wallet's approval page to open.
        AppRun.installBrowser(main)
        openTypeSelection(main)
        val nav = AppRun.panelNav(main)
        val screen = main.window.decorView
        // the agreement approved on PayPal's page in the browser, the account declined: the app's error, no method added
        Screen.tap(screen, "PayPal")
        // Simulates the return from the browser with the agreement approved.
        AppRun.browserReturns(main)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, main.getString(R.string.payment_profile_add_paypal_error_banner_title)))
        assertEquals(listOf("Visa", "Mastercard"), FleetBackend.paymentMethodsOf("tess.tester@example.com").map { it["name"] })

        // accepted: the account's nonce goes to the fleet, and PayPal is listed with the payment methods
        FleetBackend.setPaymentsAccepted(true)
        Screen.tap(screen, "PayPal")
        // The same flow again, now with payments accepted.
        AppRun.browserReturns(main)
        assertEquals(R.id.fragmentPaymentProfileMethodOverview, nav.currentDestination?.id)
        // The new method is last in the stored list.
        assertEquals("PayPal", FleetBackend.paymentMethodsOf("tess.tester@example.com").last()["name"])
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "PayPal"))
    }

    @Test
    fun aCardIsNotAddedWhileTheProviderDoesNotConfirmItAndIsOnceItConfirms() {
        val main = AppRun.launch() as MainActivity
        openTypeSelection(main)
        val nav = AppRun.panelNav(main)
        val screen = main.window.decorView

        // Fills in the whole card form and lets the provider answer; the test calls it once while
        // declined and once while accepted.
        val addCard = {
            Screen.tap(screen, "Credit card")
            AppRun.idle()
            assertEquals(R.id.paymentProfileAddCreditCard, nav.currentDestination?.id)
            Screen.type(screen, R.id.creditCardNumber, "4242424242424242")
            Screen.type(screen, R.id.creditCardDate, "1230")
            Screen.type(screen, R.id.creditCardCvc, "123")
            screen.findViewById<android.view.View>(R.id.addCreditCardButton).performClick()
            AppRun.idle()
            AppRun.providerAnswers(main)
        }
        // declined by the provider: its message, and no method added
        addCard()
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, main.getString(R.string.payment_profile_add_credit_card_error_banner_title)))
        // The provider's own decline text is shown along with the app's banner.
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, "Your card was declined."))
        assertEquals(listOf("Visa", "Mastercard"), FleetBackend.paymentMethodsOf("tess.tester@example.com").map { it["name"] })

        // confirmed: the card is added under its brand and last four
        FleetBackend.setPaymentsAccepted(true)
        addCard()
        assertEquals(R.id.fragmentPaymentProfileMethodOverview, nav.currentDestination?.id)
        // Named by brand and by the last four digits of the number entered: 4242424242424242 gives
        // 4242.
        assertEquals("Visa •••• 4242", FleetBackend.paymentMethodsOf("tess.tester@example.com").last()["name"])
    }

    @Test
    fun directDebitIdealAndBancontactAreNotAddedWhileTheProviderDoesNotConfirmThem() {
        val main = AppRun.launch() as MainActivity
        openTypeSelection(main)
        val nav = AppRun.panelNav(main)
        val screen = main.window.decorView
        // Each of these methods answers through the provider stub. With payments refused, each
        // shows its own error banner, and the screen stays on the selection so the next method can
        // be tapped.
        Screen.tap(screen, "iDEAL")
        AppRun.providerAnswers(main)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, main.getString(R.string.payment_profile_add_ideal_error_banner_title)))
        Screen.tap(screen, "Bancontact")
        AppRun.providerAnswers(main)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, main.getString(R.string.payment_profile_add_bancontact_error_banner_title)))

        // SEPA direct debit: the holder and an IBAN whose check digits add up, then sent to the provider
        Screen.tap(screen, "Direct debit")
        AppRun.idle()
        assertEquals(R.id.paymentProfileAddDebitCard, nav.currentDestination?.id)
        val add = screen.findViewById<android.view.View>(R.id.addDirectDebitButton)
        Screen.type(screen, R.id.directDebitAccountHolder, "Tess Tester")
        // This IBAN fails the check, so the add button stays disabled.
        Screen.type(screen, R.id.directDebitIBAN, "DE89370400440532013001")
        assertFalse(add.isEnabled)
        // Differs only in its last digit, which makes the check digits add up and enables the
        // button.
        Screen.type(screen, R.id.directDebitIBAN, "DE89370400440532013000")
        assertTrue(add.isEnabled)
        add.performClick()
        // Payments are never accepted in this test, so the provider declines the debit.
        AppRun.providerAnswers(main)
        assertTrue(Screen.texts(screen).toString(), Screen.has(screen, main.getString(R.string.payment_profile_add_direct_debit_error_title)))
        // After the error, navigation is back on the type selection.
        assertEquals(R.id.paymentProfilePaymentMethodTypeSelection, nav.currentDestination?.id)
    }
}
