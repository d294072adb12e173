/*
 * Reads and drives the Compose content of a view tree through its semantics. The helpers find
 * every Compose root under a view, flatten each root's semantics tree into nodes paired with their
 * root, and reduce each node to one comparable string. The public calls look up a node by that
 * string and then act on it: tap dispatches real motion events to the root's view, click invokes
 * the node's OnClick action directly, and type invokes its SetText action. Each call walks the
 * tree again, so it always sees the current composition.
 */
package app.testing

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/**
 * What a user sees and touches on the Compose parts of a screen (the debug menu's screens are
 * Compose inside a view layout): the texts shown, a tap on a text, typing into a text field.
 */
object ComposeScreen {

    /**
     * Stops descending at the first ViewRootForTest on each branch, so Compose roots nested inside
     * another Compose root are not collected separately; plain leaf views yield nothing.
     */
    private fun roots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each node keeps its root, because tap needs the root's view to dispatch events in that
     * root's own coordinates.
     */
    private fun nodes(view: View): List<Pair<ViewRootForTest, SemanticsNode>> =
        roots(view).flatMap { root -> all(root.semanticsOwner.rootSemanticsNode).map { root to it } }

    /**
     * Pre-order: a parent comes before its children, and siblings keep their order.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Text entries and the editable text are joined with single spaces. A field labelled "Name"
     * holding "Tess" reads "Name Tess", and a node with neither reads "".
     */
    private fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).joinToString(" ") { it.text }

    /** Every text shown, top to bottom. */
    fun texts(view: View): List<String> = nodes(view).map { text(it.second) }.filter { it.isNotEmpty() }

    /**
     * The first node whose whole joined text equals the argument wins; on no match the error lists
     * every text shown.
     */
    private fun find(view: View, shown: String): Pair<ViewRootForTest, SemanticsNode> =
        nodes(view).firstOrNull { text(it.second) == shown }
            ?: throw AssertionError("\"$shown\" not shown; shown: ${texts(view)}")

    /**
     * Enabled here means the node carries no Disabled property at all.
     */
    fun isEnabled(view: View, shown: String): Boolean =
        find(view, shown).second.config.getOrNull(SemanticsProperties.Disabled) == null

    /** A finger's tap in the middle of the text. */
    fun tap(view: View, shown: String) {
        // boundsInRoot is relative to this root's view, which is why the events go to root.view
        // and not to the view passed in.
        val (root, node) = find(view, shown)
        val centre = node.boundsInRoot.center
        val at = SystemClock.uptimeMillis()
        // Both events share the down time `at`; the up follows 50 ms later, so the gesture reads
        // as a short tap and not a long press.
        listOf(MotionEvent.ACTION_DOWN to at, MotionEvent.ACTION_UP to at + 50).forEach { (action, time) ->
            val event = MotionEvent.obtain(at, time, action, centre.x, centre.y, 0)
            root.view.dispatchTouchEvent(event)
            // Each obtained event is returned to the pool once it has been dispatched.
            event.recycle()
        }
    }

    /** The element's click action (what a tap on it does), for elements a synthetic touch misses (tabs). */
    fun click(view: View, shown: String) {
        val node = find(view, shown).second
        // The action runs without any touch, so it needs no bounds. A node without OnClick fails
        // with the "can't be clicked" message.
        checkNotNull(node.config.getOrNull(SemanticsActions.OnClick)) { "\"$shown\" can't be clicked" }.action!!.invoke()
    }

    /** Replaces the text of the field labelled (or filled) with this text, as typing does. */
    fun type(view: View, field: String, text: String) {
        // Only nodes with a SetText action count, matched by substring, so either the field's
        // label or its current content finds it. The first such node in tree order is taken.
        val node = nodes(view).map { it.second }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && text(it).contains(field) }
            ?: throw AssertionError("no field \"$field\"; shown: ${texts(view)}")
        // SetText replaces the whole content; nothing from the old text is kept.
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
