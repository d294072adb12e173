package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.R;

import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class CardWidgetSplitView extends Hilt_CardWidgetSplitView implements CardWidget {

	/**
	 * @inheritDoc
	 */
	public CardWidgetSplitView(Context context) {
		this(context, null);
	}

	/**
	 * @inheritDoc
	 */
	public CardWidgetSplitView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Creates a new view.
	 *
	 * @param context App/activity context
	 * @return New view
	 */
	public static CardWidgetSplitView createView(Context context) {
		// Inflated without a parent; the caller must attach the returned view.
		return (CardWidgetSplitView) LayoutInflater.from(context)
				.inflate(R.layout.card_widget_split_view, null);
	}

	@Inject protected WunderLogger log;

	@Override
	public void onAttachedToCard() {
	}

	@Override
	public void onDetachedFromCard() {
	}

	/**
	 * @return Number of widgets + hidden containers in this view
	 */
	int getItemCount() {
		// Hidden containers still count, so indexes stay stable while items are hidden.
		return getChildCount();
	}

	/**
	 * Adds an empty item container to this split view.
	 */
	void addItem() {
		// Item containers are FrameLayouts; their layout params are converted when added to this view
		var layout = new FrameLayout(getContext());

		// Define layout params (width = 0, use weight instead)
		var layoutParams = new FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.WRAP_CONTENT);

		// If this isn't the first container in this split view, add a margin
		if (getItemCount() > 0) {
			layoutParams.leftMargin
					= (int) getContext().getResources().getDimension(R.dimen.card_horizontal_margin);
		}
		layout.setLayoutParams(layoutParams);

		// Done -- add to view
		addView(layout);
		// Each new container resets every weight, discarding any custom weights set earlier.
		normalizeWeights();
	}

	public void addWidget(CardWidget widget) {
		if (!(widget instanceof View)) {
			log.error("Aborted adding widget: " + widget + "; must inherit from View!");
			return;
		}

		addItem();
		// The new container is the last child, so the widget goes into that slot.
		setItem((View) widget, getItemCount() - 1);

		// setItem already normalised the weights; this repeat call changes nothing.
		normalizeWeights();
	}

	/**
	 * Resets the weight of each item to 1 / item count. Think of this like a "reset" button to
	 * distribute items evenly.
	 */
	public void normalizeWeights() {
		float itemCount = getItemCount();
		// Each item gets 1 / count of a weight sum of 1, e.g. three items get about 0.333 each.
		for (int i = 0; i < itemCount; i += 1) {
			setWeight(1 / itemCount, i);
		}
		setWeightSum(1);
	}

	/**
	 * Sets the given item to a slot.
	 *
	 * @param view      View to set as new item
	 * @param itemIndex Index of the slot to put the view into
	 */
	public void setItem(View view, int itemIndex) {
		// Allocate container slots until we can insert this view there
		while (itemIndex >= getChildCount()) {
			addItem();
		}

		// Rebalance weights (needed, if slots have been added)
		normalizeWeights();

		// Remove anything previously in this slot
		var parent = getItemContainerView(itemIndex);
		// A slot holds only one widget; the previous one is detached.
		parent.removeAllViews();

		// Add item to this slot
		parent.addView(view);

		// And make it not-hidden
		parent.setVisibility(VISIBLE);
	}

	/**
	 * Hides or shows the container at the given index, keeping its inner widget alive within.
	 */
	public void setHidden(boolean hidden, int itemIndex) {
		getItemContainerView(itemIndex).setVisibility(hidden ? GONE : VISIBLE);
	}

	/**
	 * Sets a fixed width, read from the given dimension resource, on the container at index
	 * 1 - child (the other one of two containers).
	 */
	public void setItemWidth(int dimen, int child) {
		var width = (int) getContext().getResources().getDimension(dimen);

		// Works only with two containers: child 0 sets the width of index 1, and child 1 sets
		// index 0.
		var container = getItemContainerView(1 - child);
		// No requestLayout follows, so the new width takes effect at the next layout pass.
		container.getLayoutParams().width = width;
	}

	/**
	 * Sets the weight of the given container inside this split view layout.
	 *
	 * @param weight    New weight of the item view (higher means bigger width)
	 * @param itemIndex Index of the container to set weight to
	 */
	private void setWeight(float weight, int itemIndex) {
		var parent = getItemContainerView(itemIndex);
		// The cast holds because params converted on addView are LinearLayout params.
		var layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
		layoutParams.weight = weight;
		parent.setLayoutParams(layoutParams);
	}

	/**
	 * Sets the weight of each container in order, then the weight sum. Stops at the first index
	 * without a container, in which case the weight sum is left unchanged.
	 *
	 * @param weights Weights for each child view
	 */
	public void setWeights(float... weights) {
		float weightSum = 0;
		for (int itemIndex = 0; itemIndex < weights.length; itemIndex += 1) {
			// Abort, if child does not exist
			if (itemIndex >= getItemCount()) {
				// Extra weights are ignored, and so is the weight sum, which then keeps its
				// earlier value.
				return;
			}

			// Set weight to this item
			float weight = weights[itemIndex];
			weightSum += weight;
			((LinearLayout.LayoutParams) getItemContainerView(itemIndex).getLayoutParams()).weight
					= weight;
		}
		// The sum equals the weights given, so they need not add up to 1.
		setWeightSum(weightSum);
	}

	/**
	 * Retrieves a container view.
	 */
	public FrameLayout getItemContainerView(int itemIndex) {
		// Returns null for an out-of-range index, which callers then dereference.
		return (FrameLayout) getChildAt(itemIndex);
	}
}
