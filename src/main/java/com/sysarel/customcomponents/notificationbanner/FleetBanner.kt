/*
 * Displays a styled notification banner at the top of an anchor ViewGroup, sliding it in with a
 * spring and out with a timed upward animation. show() removes any earlier tagged banner from the
 * anchor and adopts the status bar colour that banner saved. It then recolours the status bar to
 * the banner background and can schedule dismiss() on the main thread. dismiss() cancels that
 * timer, hides the banner, restores the saved status bar colour and light flag, removes the view
 * and calls onDismissed.
 */
package com.sysarel.customcomponents.notificationbanner

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.NotificationBannerLayoutBinding
import com.sysarel.customcomponents.extension.clearLightStatusBar
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.dpToPixel
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.isLifecycleRunning
import com.sysarel.customcomponents.extension.isLightStatusBar
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.tint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FleetBanner @JvmOverloads constructor(
    private val activity: Activity,
    private val currentWindow: Window? = activity.window,
    private val anchorView: ViewGroup,
    title: String,
    message: String,
    private val type: BannerType = BannerType.Success,
    private val listener: () -> Unit = {},
    private val duration: Long = DURATION_INDEFINITE
) {

    // Captured at construction, but show() replaces it with a value found in an earlier banner's
    // tag, so chained banners restore the colour from before the first banner rather than the
    // previous banner's colour.
    private var defaultStatusBarColor: Int? = currentWindow?.statusBarColor
    // Holds the auto-dismiss timer from show(); dismiss() disposes it so a pending timer cannot
    // fire after a manual dismissal.
    private val durationDisposable = CompositeDisposable()
    private var setLightStatusBarOnHide = false

    // Called after the banner view is removed, or straight away when show() cannot display it or
    // dismiss() finds it detached.
    var onDismissed: () -> Unit = {}

    // Inflated with attachToRoot false so it gets the anchor's layout params; show() adds it.
    private val view: View =
        activity.layoutInflater.inflate(R.layout.notification_banner_layout, anchorView, false)
    private val binding = NotificationBannerLayoutBinding.bind(view)

    init {
        setAttributesFromType()
        binding.bannerTitle.text = title
        binding.bannerMessage.text = message
    }

    private fun setAttributesFromType() {
        binding.root.setBackgroundResource(type.backgroundColorRes)
        binding.bannerIcon.setImageResource(type.iconRes)
        binding.bannerIcon.tint(type.iconTint)
        binding.bannerTitle.setTextColor(activity.colorRes(type.titleTextColorRes))
        binding.bannerMessage.setTextColor(activity.colorRes(type.messageTextColorRes))
        binding.bannerActionButton.hide()
        // A tap on the banner body dismisses first, then runs the constructor listener.
        binding.root.setOnClickListener {
            dismiss()
            listener()
        }
    }

    // Reveals the hidden action button; tapping it dismisses the banner and runs this listener,
    // which defaults to doing nothing.
    fun setAction(action: CharSequence, listener: () -> Unit = {}) {
        val textView = binding.bannerActionButton
        textView.show()
        textView.text = action
        textView.setOnClickListener {
            dismiss()
            listener()
        }
    }

    fun show() {
        // When the banner cannot be shown, onDismissed still fires so callers waiting on it
        // continue.
        if (!anchorView.isAttachedToWindow || (activity is AppCompatActivity && !activity.isLifecycleRunning())) {
            onDismissed()
            return
        }
        // A previous banner keeps the original status bar colour in its tag
        anchorView.children
            .firstOrNull { it.tag != null }
            ?.apply { (tag as? Int)?.let { defaultStatusBarColor = it } }

        // Any anchor child with a non-null tag is treated as a banner and removed, leaving one
        // banner at a time.
        anchorView.children
            .filter { it.tag != null }
            .toList()
            .forEach(anchorView::removeView)
        // Resolved colour of the background resource, compared against the saved colour to decide
        // whether the status bar changes.
        val bannerColor = activity.colorRes(type.backgroundColorRes)
        // The tag stores the original status bar colour, or Unit when there was none, so a later
        // banner can find it.
        view.tag = defaultStatusBarColor ?: Unit
        anchorView.addView(binding.root)
        if (currentWindow != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This is read before clearLightStatusBar, so restoreStatusBar can set the light
            // flag again.
            setLightStatusBarOnHide = currentWindow.isLightStatusBar()
            currentWindow.clearLightStatusBar()
            // Skipped when the status bar already has the banner colour; restoreStatusBar makes
            // the same comparison and then also leaves it unchanged.
            if (defaultStatusBarColor != bannerColor) {
                currentWindow.setCustomStatusBarColor(bannerColor)
            }
        }
        binding.root.clearAnimation()
        // Waits for the pre-draw pass so the banner is laid out before the spring moves its Y.
        OneShotPreDrawListener.add(binding.root) {
            createSpringAnimation().start()
        }
        // DURATION_INDEFINITE (-1) keeps the banner until dismissed; DURATION_SHORT (2500) calls
        // dismiss() after 2.5 seconds.
        if (duration != DURATION_INDEFINITE) {
            durationDisposable.add(Observable.timer(duration, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dismiss()
                })
        }
    }

    fun dismiss() {
        if (!durationDisposable.isDisposed) {
            durationDisposable.dispose()
        }
        // A banner that was never attached, or was already removed, skips the animation and is
        // restored at once.
        if (binding.root.isAttachedToWindow && binding.root.parent != null) {
            binding.root.clearAnimation()
            var statusBarRestored = false
            // GRAVITY_TOP times the height moves it fully upward, e.g. a 120 px banner ends at
            // translationY -120.
            binding.root.animate()
                .translationY(GRAVITY_TOP * binding.root.height)
                .setDuration(ANIMATION_DURATION_HIDE)
                .setInterpolator(FastOutSlowInInterpolator())
                .setUpdateListener {
                    // The status bar is restored once, after the animated fraction passes 0.7,
                    // while the banner is mostly off screen.
                    if (statusBarRestored.not() &&
                        it.animatedFraction > ANIMATION_FRACTION
                    ) {
                        restoreStatusBar()
                        statusBarRestored = true
                    }
                }
                .withEndAction {
                    anchorView.removeView(binding.root)
                    onDismissed()
                }
                .start()
        } else {
            restoreStatusBar()
            onDismissed()
        }
    }

    private fun restoreStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && currentWindow != null) {
            val bannerColor = activity.colorRes(type.backgroundColorRes)
            // Null means no window colour was captured; an equal colour means show() never changed
            // it.
            if (defaultStatusBarColor != null && defaultStatusBarColor != bannerColor) {
                currentWindow.setCustomStatusBarColor(defaultStatusBarColor!!)
            }
            // Puts back the light status bar flag that show() read before clearing it.
            if (setLightStatusBarOnHide) {
                currentWindow.decorView.systemUiVisibility =
                    currentWindow.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    // A damping ratio of 0.5 is below 1, so the banner overshoots its target and bounces before
    // settling.
    @VisibleForTesting
    internal fun createSpringAnimation() =
        SpringAnimation(binding.root, DynamicAnimation.Y).apply {
            spring = SpringForce(-dpToPixel(16)) // final position
            spring.stiffness = 200f
            spring.dampingRatio = 0.5F
        }

    // Each type bundles the background colour, title and message text colours, icon tint and icon
    // drawable used by setAttributesFromType.
    sealed class BannerType(
        var backgroundColorRes: Int,
        var titleTextColorRes: Int,
        var messageTextColorRes: Int,
        var iconTint: Int,
        var iconRes: Int
    ) {
        object Error : BannerType(
            R.color.notification_message_error,
            android.R.color.white,
            android.R.color.white,
            android.R.color.white,
            R.drawable.ic_warning
        )

        object Success : BannerType(
            R.color.notification_message_success,
            android.R.color.white,
            android.R.color.white,
            android.R.color.white,
            R.drawable.ic_done
        )

        object Neutral : BannerType(
            android.R.color.white,
            android.R.color.black,
            android.R.color.black,
            android.R.color.black,
            R.drawable.ic_notification
        )
    }

    companion object {
        const val DURATION_LONG = 5000L
        const val DURATION_SHORT = 2500L
        const val DURATION_INDEFINITE = -1L
        /**
         * Multiplies the banner height to give an upward hide offset.
         */
        private const val GRAVITY_TOP = -1f
        private const val ANIMATION_DURATION_HIDE = 300L
        private const val ANIMATION_FRACTION = 0.7
    }
}
