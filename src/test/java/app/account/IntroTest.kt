/*
 * Drives the tutorial through MainActivity under Robolectric and reads the panel's destination
 * through AppRun.panelDestination after each step. It covers the automatic first showing, the page
 * indicator, leaving by paging on, reopening from the menu, registering from there, a second
 * launch that skips the tutorial, and Next for a signed-in user.
 */
package app.account

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.MainActivity
import app.R
import app.testing.AppRun
import app.view.PageIndicator
import app.testing.StandInApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tutorial pager, on the first start and from the menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class IntroTest {

    @Test
    fun theTutorialShowsOnTheFirstStartOnlyAndAgainFromTheMenu() {
        val main = AppRun.launch() as MainActivity
        assertEquals(R.id.introFragment, AppRun.panelDestination(main))
        // The first automatic showing already stores tutorial.auto.triggered as true, before any
        // page is turned.
        assertTrue(main.getSharedPreferences("com.zipp.android", Context.MODE_PRIVATE).getBoolean("tutorial.auto.triggered", false))
        val pages = main.findViewById<ViewPager>(R.id.container_pages)
        val dots = main.findViewById<PageIndicator>(R.id.indicator_page)
        // Three dots mean the pictures are pages 0 to 2, so index 2 is the last one.
        assertEquals(3, dots.count)
        // A guest sees the login box and no Next button; the signed-in test checks the reverse.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.container_login).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.button_next).visibility)

        pages.currentItem = 2
        AppRun.idle(2)
        assertEquals(2, dots.position)
        // swiping past the last picture closes the tutorial
        pages.currentItem = 3
        AppRun.idle(2)
        assertEquals(R.id.basePanelFragment, AppRun.panelDestination(main))

        AppRun.openMenuItem(main, main.getString(R.string.main_menu_button_intro))
        assertEquals(R.id.introFragment, AppRun.panelDestination(main))
        main.findViewById<View>(R.id.button_register).performClick()
        AppRun.idle(2)
        // Register from the reopened tutorial leads to registrationPersonalDataFragment.
        assertEquals(R.id.registrationPersonalDataFragment, AppRun.panelDestination(main))

        // a second start shows no tutorial
        val again = AppRun.launch() as MainActivity
        assertNotEquals(R.id.introFragment, AppRun.panelDestination(again))
    }

    @Test
    fun aSignedInUserPagesThroughWithNext() {
        val main = AppRun.launch() as MainActivity
        AppRun.signIn(main)
        AppRun.openMenuItem(main, main.getString(R.string.main_menu_button_intro))
        assertEquals(R.id.introFragment, AppRun.panelDestination(main))
        assertEquals(View.GONE, main.findViewById<View>(R.id.container_login).visibility)
        val next = main.findViewById<View>(R.id.button_next)
        val pages = main.findViewById<ViewPager>(R.id.container_pages)
        // Two clicks move from page 0 to page 2, the last picture; the third click then leaves the
        // tutorial for basePanelFragment.
        repeat(2) { next.performClick(); AppRun.idle(1) }
        assertEquals(2, pages.currentItem)
        next.performClick()
        AppRun.idle(2)
        assertEquals(R.id.basePanelFragment, AppRun.panelDestination(main))
    }
}
