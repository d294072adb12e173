/*
 * Reads and drives ordinary Android views from a test. Every lookup walks only the visible subtree
 * and keeps layout order, and matches text views by exact text or by substring. Dialogs and toasts
 * come from Robolectric's shadows instead of the view tree.
 */
package app.testing

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What a user reads and touches on the view screens: the texts shown, a tap on a text, typing into a field. */
object Screen {

    private fun shown(view: View): List<View> = when {
        // An invisible group hides its whole subtree, and isShown also checks the ancestors.
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** Every text shown (text views, fields), in layout order. */
    fun texts(root: View): List<String> =
        shown(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /**
     * Substring match over all shown texts: has(root, "Log") is true when "Log in" is shown.
     */
    fun has(root: View, text: String): Boolean = texts(root).any { it.contains(text) }

    /** A tap on the shown text (the nearest clickable view holding it). */
    fun tap(root: View, text: String) {
        // An exact match is tried first, then a substring match. Otherwise "Log" could tap "Log
        // out" while "Log" itself is shown further down.
        val label = shown(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: shown(root).filterIsInstance<TextView>().firstOrNull { it.text.toString().contains(text) }
            ?: throw AssertionError("\"$text\" not shown; shown: ${texts(root)}")
        var v: View = label
        // Climbs to the first clickable ancestor. If none is clickable, the click goes to the
        // topmost View parent.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Types into the field with this id (the field itself, or the edit text inside it). */
    fun type(root: View, id: Int, text: String) {
        val field = root.findViewById<View>(id) ?: throw AssertionError("no field ${root.resources.getResourceEntryName(id)}")
        // A wrapper field must contain a shown EditText; otherwise first() throws.
        val edit = if (field is EditText) field else shown(field).filterIsInstance<EditText>().first()
        // Focus is taken first, the way a user's tap on the field would take it.
        edit.requestFocus()
        edit.setText(text)
    }

    /** The dialog shown last (an alert), for texts and taps. */
    fun dialog(): View = checkNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) { "no dialog shown" }.window!!.decorView

    /** The last toast shown, if any. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
