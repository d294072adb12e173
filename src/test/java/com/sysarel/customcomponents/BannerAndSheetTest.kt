/*
 * Checks, in a plain Application, three behaviours of the custom components. The error banner is
 * attached to the content view only while its activity is running, and otherwise it reports itself
 * dismissed. The full-screen bottom sheet opens expanded at full height. InfoDialog and
 * ActionDialog are removed, not restored, when their activity is recreated.
 */
package com.sysarel.customcomponents

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarel.customcomponents.bottomsheet.FullscreenBottomSheet
import com.sysarel.customcomponents.dialog.ActionDialog
import com.sysarel.customcomponents.infodialog.InfoDialog
import com.sysarel.customcomponents.notificationbanner.FleetBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerAndSheetTest {

    /**
     * Anchored to the activity's content frame, so the tests can tell from that frame's child
     * count whether the banner was attached.
     */
    private fun banner(activity: AppCompatActivity) = FleetBanner(
        activity = activity,
        anchorView = activity.findViewById<FrameLayout>(android.R.id.content),
        title = "Payment failed",
        message = "Try another card",
        type = FleetBanner.BannerType.Error
    )

    @Test
    fun bannerShowsOnlyWhileTheActivityRuns() {
        val running = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        banner(running).show()
        // The content frame holds no view of its own here, so one child means the banner was
        // attached.
        assertEquals(1, running.findViewById<ViewGroup>(android.R.id.content).childCount)

        // The activity is set up and then paused and stopped, so the banner is created for an
        // activity that is no longer running.
        val stopped = Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause().stop().get()
        var dismissed = false
        // The callback is registered before show(), so a banner that refuses to attach still
        // reports its dismissal.
        banner(stopped).apply { onDismissed = { dismissed = true } }.show()
        assertEquals(0, stopped.findViewById<ViewGroup>(android.R.id.content).childCount)
        assertTrue(dismissed)
    }

    /**
     * A minimal subclass whose only content is an empty View, so the assertions see just the
     * behaviour the base sheet sets up.
     */
    class Sheet : FullscreenBottomSheet() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?) =
            View(requireContext())
    }

    @Test
    fun fullscreenSheetOpensExpandedOverTheWholeWindow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = Sheet()
        sheet.show(activity.supportFragmentManager, null)
        // Running the main looper lets the fragment transaction commit and the dialog be created
        // before its behaviour is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = sheet.dialog as BottomSheetDialog
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)
        assertTrue(dialog.behavior.skipCollapsed)
        // Material's own container for the sheet content inside a BottomSheetDialog; its height
        // must be MATCH_PARENT for the sheet to cover the whole window.
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bottomSheet.layoutParams.height)
    }

    @Test
    fun aDialogShownWhileTheActivityIsRecreatedClosesRatherThanShowWithoutItsTextsAndActions() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Both dialogs take their texts and actions in code, which a fragment recreated by the
        // framework through its no-argument constructor would not get back.
        InfoDialog("Leave registration?", "Your entries are lost.").show(host.get().supportFragmentManager, InfoDialog.ActionButton("Leave"))
        ActionDialog("Support", "Close", Color.BLACK, Color.BLUE, listOf("Mail" to "Write to us")).show(host.get().supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, host.get().supportFragmentManager.fragments.size)

        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // After recreation the fragment manager is empty: both dialogs closed rather than
        // reappearing without their content.
        assertEquals(emptyList<Any>(), host.get().supportFragmentManager.fragments)
    }
}
