package com.sysarel.uikit.component

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.sysarel.common.extension.getJsonString
import com.sysarel.uikit.R
import com.sysarel.uikit.UiKit
import com.sysarel.uikit.UiKitViewModel
import com.sysarel.uikit.component.control.WunderRadioButton
import com.sysarel.uikit.component.list.RadioButtonItemListData
import com.sysarel.uikit.component.list.WunderListRadioButton
import com.sysarel.uikit.component.listitem.WunderListItemToggle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The controls' states, read from the semantics tree of the composed components. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ControlsTest {

    private lateinit var root: ViewRootForTest

    private fun show(content: @Composable () -> Unit) {
        val context = RuntimeEnvironment.getApplication()
        fun raw(id: Int) = context.resources.openRawResource(id).getJsonString()
        val uiKit = UiKit(context).apply {
            init(raw(R.raw.wf_dynamic_colors), raw(R.raw.wf_static_colors), raw(R.raw.wf_ui_config), null)
        }
        // the components take the UiKit from viewModel<UiKitViewModel>(), as Hilt's factory serves it
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = UiKitViewModel(uiKit) as T
            }
        }
        // frames only as the clock is moved on: the shimmer's endless animation would never let idle() end
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val frames = Dispatchers.Main + clock
        val recomposer = Recomposer(frames)
        CoroutineScope(frames).launch { recomposer.runRecomposeAndApplyChanges() }
        val view = ComposeView(activity).apply {
            setParentCompositionContext(recomposer)
            setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content() } }
        }
        activity.setContentView(view)
        settle()
        root = view.getChildAt(0) as ViewRootForTest
    }

    // the composition runs on a recomposer of its own with a frame clock the test moves on: the
    // process-wide ui dispatcher keeps the main thread's choreographer of the first test only
    private val clock = BroadcastFrameClock()
    private var frameTime = 0L

    private fun settle() = repeat(60) {
        Snapshot.sendApplyNotifications()
        frameTime += 16_000_000L
        clock.sendFrame(frameTime)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun nodes(): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    private fun withRole(role: Role) = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == role }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private val SemanticsNode.enabled get() = SemanticsProperties.Disabled !in config

    @Test
    fun toggleListItemFlipsFromRowAndSwitchAndIsLockedWhileLoadingOrDisabled() {
        val reported = mutableListOf<Boolean>()
        var loading by mutableStateOf(false)
        var enabled by mutableStateOf(true)
        show {
            WunderListItemToggle(onClick = { reported += it }, initToggleState = false, label = "Newsletter",
                isEnabled = enabled, isLoading = loading)
        }
        fun switch() = withRole(Role.Switch).single()
        fun row() = nodes().single { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config }

        row().click()
        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        switch().click()
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        assertEquals(listOf(true, false), reported)

        loading = true
        settle()
        assertTrue(withRole(Role.Switch).isEmpty())
        assertFalse(row().enabled)

        loading = false
        enabled = false
        settle()
        assertFalse(row().enabled)
        assertFalse(switch().enabled)
    }

    @Test
    fun disabledRadioButtonIsNeverShownSelectedAndAClickAsksForTheOppositeOfWhatIsShown() {
        val requests = mutableListOf<Boolean>()
        var enabled by mutableStateOf(false)
        show { WunderRadioButton(isSelected = true, onClick = { requests += it }, isEnabled = enabled) }
        fun radio() = withRole(Role.RadioButton).single()

        assertFalse(radio().config[SemanticsProperties.Selected])
        enabled = true
        settle()
        assertTrue(radio().config[SemanticsProperties.Selected])
        radio().click()
        assertEquals(listOf(false), requests)
    }

    @Test
    fun radioListKeepsAtMostOneRowSelectedAndARowCanBeDeselected() {
        val picked = mutableListOf<Long>()
        val data = listOf(
            RadioButtonItemListData(id = 11, subline = "Card"),
            RadioButtonItemListData(id = 12, subline = "SEPA", radioButtonSelected = true),
            RadioButtonItemListData(id = 13, subline = "PayPal"),
        )
        show { WunderListRadioButton(data = data, onRadioItemSelected = { picked += it }, scrollableList = false) }
        fun selected() = withRole(Role.RadioButton).map { it.config[SemanticsProperties.Selected] }

        assertEquals(listOf(false, true, false), selected())
        withRole(Role.RadioButton)[0].click()
        assertEquals(listOf(true, false, false), selected())
        withRole(Role.RadioButton)[0].click()
        assertEquals(listOf(false, false, false), selected())
        assertEquals(listOf(11L, 11L), picked)
    }
}
