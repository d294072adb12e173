/*
 * Exercises view-level lifecycle helpers and the keyboard listener inside a Robolectric activity
 * created for each test instance. A lifecycle-owning layout is expected to run while attached to
 * the window and to reach DESTROYED once detached. Subscriptions registered with it are disposed
 * at that point, including ones added afterwards. The keyboard test changes the decor view's
 * height and fires global-layout callbacks by hand to simulate the keyboard.
 */
package com.sysarel.customcomponents

import android.app.Application
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.isLifecycleRunning
import com.sysarel.customcomponents.lifecycler.CompositeLifecycleDisposable
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerConstraintView
import com.sysarel.customcomponents.lifecycler.plusAssign
import com.sysarel.customcomponents.util.KeyboardEventListener
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleAndKeyboardTest {

    /**
     * JUnit builds a fresh test instance per method, so each test gets its own activity, already
     * set up through resume.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun viewLifecycleFollowsTheWindowAndDisposesItsSubscriptionsAtDestroy() {
        val view = LifecycleOwnerConstraintView(activity)
        val disposables = CompositeLifecycleDisposable(view)
        val first = Disposables.empty()
        disposables += first

        // Attaching to the window is what moves the view's lifecycle into a running state.
        activity.setContentView(view)
        assertTrue(view.isLifecycleRunning())
        assertFalse(first.isDisposed)
        assertSame(activity, view.getActivity())

        (view.parent as ViewGroup).removeView(view)
        assertEquals(Lifecycle.State.DESTROYED, view.lifecycle.currentState)
        assertTrue(first.isDisposed)
        val late = Disposables.empty()
        // A disposable added after destroy is expected to be disposed at once rather than kept.
        disposables += late
        assertTrue(late.isDisposed)
    }

    @Test
    fun keyboardListenerReportsOpeningAndClosingUntilTheActivityEnds() {
        val events = mutableListOf<Boolean>()
        KeyboardEventListener(activity) { events += it }
        val root = activity.window.decorView
        val observer = root.viewTreeObserver
        val visibleHeight = root.height
        // This is 300 dp in pixels: at density 2.0 it is 600, and toInt drops any fraction.
        val keyboard = (300 * activity.resources.displayMetrics.density).toInt()

        // Lays the root out at the given height and then fires the global-layout callback the
        // listener watches, as a real layout pass would.
        fun layoutRoot(height: Int) {
            root.layout(0, 0, root.width, height)
            observer.dispatchOnGlobalLayout()
        }
        layoutRoot(visibleHeight + keyboard)
        layoutRoot(visibleHeight + keyboard)
        layoutRoot(visibleHeight)
        // By the test's name, the layout after destroy must add no event, so four layouts yield
        // only the three expected values.
        controller.pause().stop().destroy()
        layoutRoot(visibleHeight + keyboard)

        assertEquals(listOf(false, true, false), events)
    }
}
