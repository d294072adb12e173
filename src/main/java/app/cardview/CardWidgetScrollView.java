package app.cardview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.R;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class CardWidgetScrollView extends Hilt_CardWidgetScrollView implements CardWidget, NestedScrollView.OnScrollChangeListener {

	/**
	 * The scroll bar stays fully opaque for this long after the last scroll, then fades over the
	 * next constant.
	 */
	private static final float ANIMATION_VISIBLE_STAY_DURATION_MILLISECONDS = 1000;
	private static final float ANIMATION_VISIBLE_FADEOUT_DURATION_MILLISECONDS = 250;

	/**
	 * @inheritDoc
	 */
	public CardWidgetScrollView(Context context) {
		this(context, null);
	}

	/**
	 * @inheritDoc
	 */
	public CardWidgetScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Creates a new view.
	 *
	 * @param context App/activity context
	 * @return New view
	 */
	public static CardWidgetScrollView createView(Context context) {
		// Inflated without a parent, so the caller must add the returned view; a layout whose root
		// is not this class fails the cast.
		return (CardWidgetScrollView) LayoutInflater.from(context)
				.inflate(R.layout.card_widget_scroll_view, null);
	}

	@Inject protected WunderLogger log;

	@BindDimen(R.dimen.card_scroll_border_height) protected float borderHeight;

	@SuppressWarnings("PMD.AvoidUsingShortType")
	@BindView(R.id.content_container) protected LinearLayout contentContainer;

	@BindView(R.id.scroll_view) protected NestedScrollView scrollView;

	@BindView(R.id.border_top) protected View borderTop;

	@BindView(R.id.border_top_icon) protected View borderTopIcon;

	@BindView(R.id.border_bottom) protected View borderBottom;

	@BindView(R.id.border_bottom_icon) protected View borderBottomIcon;

	@BindView(R.id.scroll_bar) protected View scrollBar;

	private ValueAnimator animatorVisibility;
	private Unbinder unbinder;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Bindings exist only after inflation finishes, so every bound field is null before this
		// call.
		unbinder = ButterKnife.bind(this);
		// Every scroll recomputes the borders and re-shows the scroll bar through onScrollChange.
		scrollView.setOnScrollChangeListener(this);

		// Up+down arrows should only be visible if this view is a card
		borderBottomIcon.setVisibility(GONE);
		borderTopIcon.setVisibility(GONE);
	}

	@Override
	public void onAttachedToCard() {
		updateBorders();

		// This view is now a card. Show up + down arrows.
		borderBottomIcon.setVisibility(VISIBLE);
		borderTopIcon.setVisibility(VISIBLE);

		bumpVisibility();
	}

	@Override
	public void onDetachedFromCard() {
		// This view is no longer part of a card
		borderBottomIcon.setVisibility(GONE);
		borderTopIcon.setVisibility(GONE);

		// Cancelling stops the fade, so the scroll bar alpha stays wherever the animation left it.
		if (animatorVisibility != null) {
			animatorVisibility.cancel();
			animatorVisibility = null;
		}
	}

	@SuppressWarnings({"checkstyle:NoFinalizer", "deprecation", "checkstyle:RedundantModifier"})
	@Override
	protected void finalize() throws Throwable {
		// Clear up any potential remaining ButterKnife references
		if (unbinder != null) {
			// unbinder is only nulled after unbind(), which keeps a second unbind from throwing
			// "Bindings already cleared".
			unbinder.unbind();
			unbinder = null;
		}
		super.finalize();
	}

	/**
	 * Adds a new child to this view.
	 *
	 * @param widget Widget to add as a child. Must be an instance of View!
	 */
	public void addWidget(CardWidget widget) {
		// Non-View widgets are logged and dropped instead of failing the cast below.
		if (!(widget instanceof View)) {
			log.error("Aborted adding widget: " + widget + "; must inherit from View!");
			return;
		}

		contentContainer.addView((View) widget);
	}

	// ***** Scroll + border logic ***** //

	// Scroll listener
	@Override
	public void onScrollChange(
			NestedScrollView v,
			int scrollX, int scrollY,
			int oldScrollX, int oldScrollY
	) {
		updateBorders();
		bumpVisibility();
	}

	// Layout callback
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Update bottom scroll area height, if container size changed
		if (changed) {
			// Only a changed layout moves content bounds, so unchanged layouts skip the
			// recalculation.
			updateBorders();
		}
	}

	/**
	 * Update top/bottom scroll areas.
	 */
	private void updateBorders() {
		// Pixels of content below the visible area; zero at the end of the scroll range.
		float distanceBottom = contentContainer.getBottom()
				- (scrollView.getHeight() + scrollView.getScrollY());
		float distanceTop = scrollView.getScrollY();

		// Each border grows with the remaining scroll distance up to borderHeight, so it shrinks
		// to zero at the matching end.
		borderTop.getLayoutParams().height
				= (int) Math.min(borderHeight, distanceTop);
		borderTop.requestLayout();

		borderBottom.getLayoutParams().height
				= (int) Math.min(borderHeight, distanceBottom);
		borderBottom.requestLayout();

		// Only show top/bottom arrow if there is content to scroll to
		borderTopIcon.setAlpha(Math.min(distanceTop / borderHeight, 1));
		borderBottomIcon.setAlpha(Math.min(distanceBottom / borderHeight, 1));

		// Scale scroll distances to scroll bar size and offset within the visible height
		float contentHeight = distanceBottom + distanceTop + scrollView.getHeight();
		// Bar length is viewport height scaled by the visible fraction: a 400 px view over 1600 px
		// of content gives a 100 px bar.
		float relativeScrollBarSize = scrollView.getHeight() / contentHeight * scrollView.getHeight();
		float relativeScrollBarOffset = scrollView.getScrollY() / contentHeight * scrollView.getHeight();

		// If the entire content is visible, scroll bar is invisible
		if (contentHeight == relativeScrollBarSize) {
			relativeScrollBarSize = 0;
		}

		var scrollBarParams = (ViewGroup.MarginLayoutParams) scrollBar.getLayoutParams();
		scrollBarParams.height = (int) relativeScrollBarSize;
		scrollBarParams.topMargin = (int) relativeScrollBarOffset;
		scrollBar.setLayoutParams(scrollBarParams);
	}

	/**
	 * Handle an up-press.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.border_top)
	void onClickScrollUp() {
		// Stop any ongoing fling animation
		scrollView.fling(0);

		// Scroll up
		int scrollDelta = scrollView.getMeasuredHeight() / 3;
		// Near the top the step is lengthened by borderHeight so the scroll reaches the top
		// instead of stopping under the border.
		if (scrollView.getScrollY() - scrollDelta < borderHeight) {
			scrollDelta += borderHeight;
		}
		// The negative delta scrolls upward; a step larger than the offset is clamped by the
		// scroll view.
		scrollView.smoothScrollBy(0, -scrollDelta);
	}

	/**
	 * Handle an down-press.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.border_bottom)
	void onClickScrollDown() {
		// Stop any ongoing fling animation
		scrollView.fling(0);

		// Scroll down
		int scrollDelta = scrollView.getMeasuredHeight() / 3;
		// Same rule as scrolling up, measured against the distance left below the viewport.
		if (contentContainer.getBottom()
				- (scrollView.getHeight() + scrollView.getScrollY())
				- scrollDelta
				< borderHeight) {
			scrollDelta += borderHeight;
		}
		scrollView.smoothScrollBy(0, scrollDelta);
	}

	/**
	 * Bump scroll bar visibility, canceling any running animation, and then animate it.
	 */
	private void bumpVisibility() {
		// Cancel previous animation
		if (animatorVisibility != null) {
			// Restarting from the start value keeps the bar fully visible while scrolling
			// continues.
			animatorVisibility.cancel();
		}

		// Animate
		animatorVisibility =
				ValueAnimator.ofFloat(
						(ANIMATION_VISIBLE_STAY_DURATION_MILLISECONDS
						+ ANIMATION_VISIBLE_FADEOUT_DURATION_MILLISECONDS)
						/ ANIMATION_VISIBLE_FADEOUT_DURATION_MILLISECONDS,
						0
				);
		animatorVisibility.setDuration(
				(long)
				(ANIMATION_VISIBLE_STAY_DURATION_MILLISECONDS
				+ ANIMATION_VISIBLE_FADEOUT_DURATION_MILLISECONDS)
		);
		animatorVisibility.addUpdateListener(animator -> {
			// The animator may still tick after finalize() has cleared bindings, when scrollBar
			// would be null.
			if (unbinder == null) {
				// Bindings were already cleared
				return;
			}

			float animationTime = (float) animator.getAnimatedValue();
			scrollBar.setAlpha(Math.min(1, animationTime));
		});
		animatorVisibility.start();
	}
}
