@file:JvmName("ViewKt")

package com.sysarel.customcomponents.extension

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import com.sysarel.customcomponents.R

/**
 * Uses the system display density, not a view's own resources, so a context-specific density
 * override is ignored. For example 16 dp at density 2.0 gives 32.0 px; the fractional result is
 * not rounded.
 */
fun dpToPixel(dp: Int): Float =
    dp * Resources.getSystem().displayMetrics.density

/**
 * Throws ClassCastException if layoutParams is not MarginLayoutParams, or is null, even when every
 * margin is passed. Omitted arguments keep the current margin on that side.
 */
fun ViewGroup.setMargins(
    marginLeft: Int = (layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
    marginTop: Int = (layoutParams as ViewGroup.MarginLayoutParams).topMargin,
    marginRight: Int = (layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
    marginBottom: Int = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
) {
    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
        marginLeft,
        marginTop,
        marginRight,
        marginBottom
    )
}

/**
 * Passes this as the root only so the child's layout params are resolved, while attachToRoot false
 * leaves adding the view to the caller.
 */
fun ViewGroup.inflate(@LayoutRes resId: Int): View =
    LayoutInflater.from(context).inflate(resId, this, false)

fun ImageView.tint(@ColorRes colorId: Int, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    this.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(this.context, colorId), mode))
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = (View.INVISIBLE)
}

/**
 * Both branches set a visibility, so the result never depends on the previous state. Returns the
 * receiver for chaining.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.showIf(condition: T.() -> Boolean): T {
    if (condition(this)) show()
    else hide()
    return this
}

/**
 * Hidden means GONE, not INVISIBLE, so the view frees its layout space.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.hideIf(condition: T.() -> Boolean): T {
    if (condition(this)) hide()
    else show()

    return this
}

/**
 * Unwraps ContextWrapper layers until a FragmentActivity appears. It throws if the chain ends
 * first, for example on a plain application context.
 */
val View.activity: FragmentActivity
    get() {
        var context: Context = context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                return context
            }
            context = context.baseContext
        }
        throw Exception("Parent Activity not found. Activity should extend FragmentActivity")
    }

fun View.getDimension(resource: Int) = resources.getDimension(resource)

/**
 * Shows an [AlertDialog] with the given [title] and [message] and optional positive and negative buttons.
 * The positive button is colored as destructive if [isDestructiveAction] is set.
 */
fun View.showAlert(
    title: String,
    message: String,
    positiveButton: Pair<String, (DialogInterface) -> Unit>? = null,
    negativeButton: Pair<String, (DialogInterface) -> Unit>? = null,
    isDestructiveAction: Boolean = false,
    onDismissListener: (DialogInterface) -> Unit = { }
) {
    // Buttons are only added when their pair is non-null, so an alert with no pairs has no
    // buttons.
    val builder = AlertDialog.Builder(context, R.style.FleetDialogLight)
    builder.setTitle(title)
    builder.setMessage(message)
    positiveButton?.let {
        // The callback runs before dismiss, so the dismiss listener fires after the button action.
        builder.setPositiveButton(it.first) { dialog, _ ->
            it.second(dialog)
            dialog.dismiss()
        }
    }
    negativeButton?.let {
        builder.setNegativeButton(it.first) { dialog, _ ->
            it.second(dialog)
            dialog.dismiss()
        }
    }
    val dialog = builder.setOnDismissListener(onDismissListener).show()
    // getButton runs after show because the buttons do not exist until the dialog is shown.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
        ContextCompat.getColor(dialog.context, R.color.info_dialog_text_color)
    )
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
        ContextCompat.getColor(
            dialog.context,
            if (isDestructiveAction) R.color.adversary else R.color.primary
        )
    )
}

/**
 * Shows a [Snackbar] with the given [message]. <br>
 *
 * @param[message] is the text to show. <br>
 * @param[actionText] is the text for the optional snackbar action
 * @param[action] is the action to perform when the user taps on the optional snackbar action
 */
fun View.showSnackBar(
    message: String,
    actionText: String? = null,
    action: () -> Unit = {}
){
    // With an action the snackbar stays until dismissed, so the user has time to tap it. Without
    // one it closes after the long duration.
    val length = when(actionText) {
        null -> Snackbar.LENGTH_LONG
        else -> Snackbar.LENGTH_INDEFINITE
    }
    val snackbar = Snackbar.make(this, message, length)

    actionText?.let {
        snackbar.setAction(actionText) {action.invoke()}
    }

    snackbar.view.setBackgroundColor(context.colorRes(R.color.snackbar_background_lightmode))

    snackbar.setTextColor(context.colorRes(R.color.snackbar_foreground_lightmode))

    // use the primary color for the action only if it is light
    val primaryColor = context.colorRes(R.color.primary)
    val isLightColor = primaryColor.isLightColor()
    val actionColor = if(isLightColor) primaryColor else context.colorRes(
        R.color.snackbar_foreground_lightmode
    )

    snackbar.setActionTextColor(actionColor)

    snackbar.show()
}

/**
 * Walks up the parent chain and prefers a CoordinatorLayout. It stops at the decor content
 * FrameLayout. Otherwise it keeps the outermost FrameLayout seen, since each later match
 * overwrites fallback, and returns null if there is none.
 */
fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                return view
            } else {
                // It's not the content view but we'll use it as our fallback
                fallback = view
            }
        }
        // A parent that is not a View, such as the root's ViewParent, ends the loop.
        view = view?.parent as? View
    } while (view != null)

    // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
    return fallback
}

fun View.showAlert(title: String, message: String) =
    showAlert(title, message, null, null, false, {})

fun View.showAlert(
    title: String,
    message: String,
    positiveButton: Pair<String, ((DialogInterface) -> Unit)>?
) = showAlert(title, message, positiveButton, null, false, {})

fun View.showAlert(
    title: String,
    message: String,
    positiveButton: Pair<String, ((DialogInterface) -> Unit)>?,
    negativeButton: Pair<String, ((DialogInterface) -> Unit)>?
) = showAlert(title, message, positiveButton, negativeButton, false, {})

fun View.showAlert(
    title: String,
    message: String,
    positiveButton: Pair<String, ((DialogInterface) -> Unit)>?,
    negativeButton: Pair<String, ((DialogInterface) -> Unit)>?,
    isDestructiveAction: Boolean
) = showAlert(title, message, positiveButton, negativeButton, isDestructiveAction, {})

fun View.showSnackBar(message: String) = showSnackBar(message, null, {})

fun View.showSnackBar(message: String, actionText: String?) =
    showSnackBar(message, actionText, {})
