/*
 * Wraps MainActivity so that tests act as a user would. It finds views by content description or
 * text, reads and taps Compose screens through their semantics tree, moves the device with a
 * simulated GPS fix, taps vehicle markers and drags slider thumbs. Every action ends with
 * AppRun.idle, so the main looper runs what the action queued before the next lookup. The
 * companion starts a signed-in session by the vehicles and, after a test, clears
 * PushNotificationWrapper's static user, segments and services. The extensions checkCard and
 * rideToItsEnd chain these steps in the order the rental screens require.
 */
package app.rental

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.MainActivity
import app.R
import app.cardview.CardFragment
import app.controller.vehicle.VehicleController
import app.map.MapFragment
import app.testing.AppRun
import app.testing.OnMap
import org.robolectric.Shadows.shadowOf

/** What a user of the rental screens sees and does: the vehicle's card, buttons by their description, the swipe sliders. */
class RentalScreens(val main: MainActivity) {
    /**
     * The window's decor view, so lookups reach the card, the sheets and the panels rather than a
     * single fragment's views.
     */
    val root: View get() = main.window.decorView

    /** The panel as the user closes it with back (the intro stays open after signing in). */
    fun closePanels() {
        val panel = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_panel) as androidx.navigation.fragment.NavHostFragment
        // Makes at most five back presses, each only while the panel is not at basePanelFragment;
        // an already closed panel takes none, and a stack deeper than five stays open.
        repeat(5) {
            if (panel.navController.currentDestination?.id != R.id.basePanelFragment) {
                main.onBackPressedDispatcher.onBackPressed()
                AppRun.idle(2)
            }
        }
    }

    /**
     * Null while the panel's NavController has no current destination.
     */
    fun panelDestination(): Int? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_panel) as androidx.navigation.fragment.NavHostFragment).navController.currentDestination?.id

    /** A view described so in an open dialog (sheets shown as dialog fragments). */
    fun describedInDialog(textId: Int): View {
        val found = ArrayList<View>()
        // Dialog fragments show in their own windows, outside the activity's decor view, so each
        // dialog fragment's view is searched in turn.
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach {
            it.view?.findViewsWithText(found, main.getString(textId), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }
        // Only a shown view counts; when nothing shown matches, this throws with the looked-up
        // text in the message.
        return found.firstOrNull { it.isShown } ?: error("no dialog shows '${main.getString(textId)}'")
    }

    /** The compose screen shown in the panel, as its semantics tree (what accessibility sees). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun composeNodes(): List<androidx.compose.ui.semantics.SemanticsNode> {
        // A depth-first search for the first view that is a Compose root; when the panel holds
        // none, composeNodes returns an empty list.
        fun find(v: View): androidx.compose.ui.platform.ViewRootForTest? =
            v as? androidx.compose.ui.platform.ViewRootForTest
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val owner = find(root.findViewById(R.id.nav_host_fragment_panel)) ?: return emptyList()
        // Flattens the tree in preorder: each node, followed by its children's subtrees.
        fun androidx.compose.ui.semantics.SemanticsNode.all(): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The unmerged tree keeps each text on its own node, so composeTexts and composeTap see
        // texts that a merged parent would combine.
        return owner.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    /**
     * A node without a Text property adds nothing, and one node may add several texts.
     */
    fun composeTexts(): List<String> = composeNodes().flatMap { n ->
        n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { it.text }
    }

    /** Taps the compose element showing the text (or the nearest clickable around it). */
    fun composeTap(text: String) {
        val nodes = composeNodes()
        // first throws when no node shows exactly this text.
        var node: androidx.compose.ui.semantics.SemanticsNode? = nodes.first { n ->
            n.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.any { it.text == text }
        }
        // Climbs from the text's node to the nearest ancestor with an OnClick action; reaching the
        // root without one leaves null, which checkNotNull reports.
        while (node != null && !node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) node = node.parent
        checkNotNull(node) { "'$text' is not clickable" }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        AppRun.idle()
    }

    /** Types into the compose text field. */
    fun composeType(text: String) {
        // Types into the first node that accepts SetText, so with several fields only the first is
        // filled.
        composeNodes().first { it.config.contains(androidx.compose.ui.semantics.SemanticsActions.SetText) }
            .config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        AppRun.idle()
    }

    /** The device stands at the position; the map follows the user. */
    fun standAt(lat: Double, lon: Double) {
        val lm = main.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Both time and elapsedRealtimeNanos are set, since the platform treats a location
            // missing either as incomplete.
            latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        AppRun.idle()
    }

    /** Opens the card of the vehicle by tapping its marker (found at the vehicle's position as the map's own vehicle request returns it). */
    fun tapVehicle(carId: Long) {
        val map = OnMap.map(main)
        val vehicles = mapFragment().let { f ->
            MapFragment::class.java.getDeclaredField("vehicleController").apply { isAccessible = true }.get(f) as VehicleController
        }
        var at: com.google.android.gms.maps.model.LatLng? = null
        // The request covers the map's visible region; first throws if carId is not among the
        // results, and an error from the request is rethrown in the subscriber.
        vehicles.getVehicles(map.projection.visibleRegion.latLngBounds, null).subscribe({ list ->
            at = list.first { it.vehicleId == carId }.position
        }, { throw it })
        // Waits both for the request to deliver a position and for a marker to appear at that
        // position.
        AppRun.idleUntil { at != null && OnMap.markerAt(map, at!!.latitude, at!!.longitude) != null }
        map.clickMarker(OnMap.markerAt(map, at!!.latitude, at!!.longitude)!!)
        AppRun.idle()
    }

    /**
     * The first child of the map's NavHostFragment, the MapFragment whose field tapVehicle reads.
     */
    private fun mapFragment() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_map)!!.childFragmentManager.fragments.first()

    fun described(textId: Int): View = described(main.getString(textId))

    fun described(text: String): View {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // Only shown views count, and when several share the description the first one found wins.
        return found.firstOrNull { it.isShown } ?: error("nothing shown is described '$text'")
    }

    fun isShown(textId: Int): Boolean {
        val found = ArrayList<View>()
        root.findViewsWithText(found, main.getString(textId), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.any { it.isShown }
    }

    fun tap(textId: Int) {
        described(textId).performClick()
        AppRun.idle()
    }

    /** Drags the slider's thumb to its end and lets go. */
    fun swipe(textId: Int) {
        // The thumb is looked up inside the described slider.
        val thumb = described(textId).findViewById<View>(R.id.thumb)
        val t = SystemClock.uptimeMillis()
        // The touch positions are relative to the thumb; the move to x 5000 is meant to carry it
        // to the end before ACTION_UP, and the event times step by 50 ms to form one gesture.
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5000f, 0f, 0))
        thumb.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5000f, 0f, 0))
        AppRun.idle()
    }

    /** The texts shown under the view, in order. */
    fun texts(view: View? = root): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // A hidden view is skipped together with its whole subtree.
            if (!v.isShown) return
            (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { out += it.toString() }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // A null view, such as a missing placeholder from findViewById, gives an empty list.
        view?.let(::walk)
        return out
    }

    fun cardTexts() = texts(root.findViewById(R.id.placeholder_card))
    fun sheetTexts() = texts(root.findViewById(R.id.placeholder_bottom_sheet))

    companion object {
        /** The app launched, the seeded user signed in with the camera allowed, the panels closed, standing by the vehicles. */
        fun signedInAtTheVehicles(): RentalScreens {
            val main = AppRun.launch() as MainActivity
            AppRun.signIn(main)
            // The camera permission is granted up front so that the after-rental photo screen can
            // open its camera without asking.
            shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
            return RentalScreens(main).apply { closePanels(); standAt(52.5207, 13.4093) }
        }

        /**
         * What the process leaves behind for the next test (Robolectric keeps static state): the
         * push services' user, segments and registrations taken back through the wrapper.
         */
        fun endProcess() {
            val w = app.pushnotification.PushNotificationWrapper
            @Suppress("UNCHECKED_CAST")
            val segments = w.javaClass.getDeclaredField("segments").apply { isAccessible = true }.get(w) as Map<String, String>
            segments.keys.toList().forEach(w::removeSegment)
            w.setUserId(null)
            // Every PushConfig value is removed, whether or not it was added.
            app.pushnotification.PushNotificationWrapper.PushConfig.values().forEach(w::removePushNotification)
        }
    }

    /** The checkpoint survey: the stars given and sent. */
    fun stars(stars: String) {
        // Taps the star text, then the submit button; composeTap idles after each tap.
        composeTap(stars)
        composeTap(main.getString(R.string.in_app_checkpoints_button_submit))
    }

    /** Waits until the camera of the screen or dialog that holds one is ready: its CameraX has set up its photo use case. */
    fun awaitCamera(holder: Any) {
        // Reads a private field by name from the object's own class, and a null object gives null,
        // so the wait goes on until both cameraX and its imageCapture exist.
        fun field(o: Any?, name: String) = o?.let { o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o) }
        AppRun.idleUntil(30_000) { field(field(holder, "cameraX"), "imageCapture") != null }
    }

    /** Answers the add-on offer shown before the vehicle opens: book it or not. */
    fun answerAddOn(book: Boolean) {
        // Waits for any dialog to show, then checks by its title that it is the add-on offer and
        // fails otherwise.
        AppRun.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        val offer = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        check(texts(offer.window!!.decorView).contains(main.getString(R.string.card_open_vehicle_alert_upselling_title)))
        // The primary button books the add-on and the secondary one declines it.
        offer.findViewById<View>(if (book) R.id.alert_info_button_primary_action else R.id.alert_info_button_secondary_action).performClick()
        AppRun.idle()
    }
}

/** The rental of the vehicle started from its card, the terms accepted: the pre-rental check card shows. */
fun RentalScreens.checkCard(carId: Long) {
    tapVehicle(carId)
    tap(R.string.vehicleRentCardButtonRent)
    // The terms checkbox is ticked before accept is pressed.
    root.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked = true
    root.findViewById<View>(R.id.button_accept).performClick()
    AppRun.idle()
}

/** The vehicle rented (no add-on), opened with the SMS code, two helmets on board, the rental ended by the slider. */
fun RentalScreens.rideToItsEnd(carId: Long, phone: String = "+4915112345678") {
    checkCard(carId)
    (described(main.getString(R.string.vehicleCardQuestionnaire) + "_1") as android.widget.CompoundButton).isChecked = true
    AppRun.idle()
    swipe(R.string.vehicleOpenCheckCardSlideButton)
    answerAddOn(book = false)
    // Exactly one SMS dialog must be open; its digit fields are filled from the last code
    // FleetBackend sent to phone.
    val dialog = main.supportFragmentManager.fragments.filterIsInstance<com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthSmsDialog>().single()
    stubs.fleetbackend.FleetBackend.lastCode(phone)!!.forEachIndexed { i, d ->
        dialog.requireView().findViewWithTag<android.widget.EditText>("editText$i").setText(d.toString())
    }
    AppRun.idle()
    tap(R.string.vehicleCheckButtonTwoHelmets)
    // The end slider closes the rental; waiting for the screens that follow is left to the caller.
    swipe(R.string.vehicleOpenCardButtonEnd)
}
