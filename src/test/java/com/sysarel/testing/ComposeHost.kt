/*
 * Hosts Compose content for Robolectric tests and steps it frame by frame. show() builds an
 * activity and a ComposeView tied to a private Recomposer, plus a ViewModelStoreOwner whose
 * factory wraps the given UiKit, and then settles. frame() passes pending state writes on,
 * advances the shared clock by 16 ms and lays out the root. nodes() walks that root's semantics
 * tree. show() must come first: frame() before it skips layout, and nodes() throws on the null
 * root.
 */
package com.sysarel.testing

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.UiKitViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Composes a test's content in an activity under Robolectric. The composition runs on a recomposer
 * of its own with a frame clock the test moves on: the process-wide ui dispatcher keeps the main
 * thread's choreographer of the first test only, and with the choreographer paused endless
 * animations (shimmer, spinner) don't keep the looper busy. The ui kit's components take their
 * UiKit from viewModel<UiKitViewModel>(), as Hilt's factory serves it.
 */
@OptIn(ExperimentalComposeUiApi::class)
class ComposeHost {

    /**
     * Shared by the recomposer and frame(), so recomposition waits for sendFrame and nothing
     * recomposes between frame() calls.
     */
    private val clock = BroadcastFrameClock()
    /**
     * In nanoseconds, as sendFrame takes them; it grows by 16,000,000 per frame, so the 60 frames
     * of one settle() reach 960 ms.
     */
    private var frameTime = 0L
    /**
     * Assigned only after the first settle() inside show(), so those frames run without layout.
     */
    private var root: ViewRootForTest? = null

    fun show(uiKit: UiKit, content: @Composable () -> Unit) {
        // Every viewModel() lookup under this owner that has no factory of its own gets a new
        // UiKitViewModel(uiKit), whatever class it names.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = UiKitViewModel(uiKit) as T
            }
        }
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Recomposition runs on the main looper and waits for this clock's frames rather than the
        // choreographer's.
        val frames = Dispatchers.Main + clock
        val recomposer = Recomposer(frames)
        CoroutineScope(frames).launch { recomposer.runRecomposeAndApplyChanges() }
        val view = ComposeView(activity).apply {
            // Set before the view is attached, because the composition takes its parent context
            // when it is created.
            setParentCompositionContext(recomposer)
            setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content() } }
        }
        activity.setContentView(view)
        settle()
        // The first child of ComposeView is the view that holds the composition; the cast needs
        // the content to be attached by now.
        root = view.getChildAt(0) as ViewRootForTest
    }

    /** One frame of 16 ms; the paused choreographer runs no traversal, so the frame lays out too. */
    fun frame() {
        // Passes state written outside composition, such as a test's mutableStateOf, on to the
        // recomposer before this frame runs.
        Snapshot.sendApplyNotifications()
        frameTime += 16_000_000L
        clock.sendFrame(frameTime)
        // Runs the main-looper tasks the frame queued, recomposition among them, and moves the
        // looper's clock by the same 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        root?.measureAndLayoutForTest()
    }

    fun settle(frames: Int = 60) = repeat(frames) { frame() }

    /** Every node of the semantics tree, merged as accessibility sees it or not. */
    fun nodes(merged: Boolean = false): List<SemanticsNode> {
        // Pre-order, so a parent always comes before its children and list order follows tree
        // order.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val owner = root!!.semanticsOwner
        return (if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode).all()
    }
}
