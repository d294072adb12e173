/*
 * Shows a row of three image buttons for a card, each tinted by its press state and reporting taps
 * by index to a single listener. After inflation the buttons are bound from the layout.
 * setupButtonStates then gives each one a pressed/enabled color list and a click handler, and
 * setImage repeats that setup after changing a drawable. Indexes 0 to 2 map to the bound buttons
 * through getButton; any other index gives null.
 */
package app.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class CardWidgetTileButtons extends LinearLayout implements CardWidget {

	public CardWidgetTileButtons(Context context) {
		this(context, null);
	}
	
	/**
	 * Inflates with no parent, so the root of card_widget_tile_buttons must be this class for the
	 * cast to succeed.
	 */
	public static CardWidgetTileButtons createView(Context context) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		return (CardWidgetTileButtons) inflater.inflate(R.layout.card_widget_tile_buttons, null);
	}

	public CardWidgetTileButtons(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setImage(int resourceId, int buttonIndex) {
		getButton(buttonIndex).setImageResource(resourceId);
		setupButtonStates();
	}
	
	/**
	 * An out-of-range index is ignored here, because getButton returns null for it.
	 */
	public void setContentDescription(final String description, final int buttonIndex) {
        final TileButton button = getButton(buttonIndex);
        if (button != null) {
            button.setContentDescription(description);
        }
    }
	
	public interface Listener {
		void onSelectButton(int buttonIndex);
	}
	private Listener listener;
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public static class TileButton extends AppCompatImageView {
		
		private ColorStateList tint;
		
		public TileButton(Context context) {
			this(context, null);
		}
		
		public TileButton(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
		
		
		/**
		 * This can run from the superclass constructor before tint is assigned, hence the null
		 * check; only a stateful list needs to be resolved again.
		 */
		@Override
		protected void drawableStateChanged() {
		    super.drawableStateChanged();
		    if (tint != null && tint.isStateful()) {
		        updateTintColor();
		    }
		}
		
		/**
		 * Keeps the list so later state changes can resolve it again, then applies the color for
		 * the current state, with 0 when no spec matches.
		 */
		public void setColorFilter(ColorStateList tint) {
		    this.tint = tint;
			super.setColorFilter(this.tint.getColorForState(getDrawableState(), 0));
		}
		
		
		private void updateTintColor() {
		    int color = tint.getColorForState(getDrawableState(), 0);
		    setColorFilter(color);
		}
		
	}
	
	@Override public void onAttachedToCard() {
	}

	@Override public void onDetachedFromCard() {
	}

	private Unbinder unbinder;
	@BindView(R.id.button_0) protected TileButton button0;
	@BindView(R.id.button_1) protected TileButton button1;
	@BindView(R.id.button_2) protected TileButton button2;
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Binding must come first, because setupButtonStates reads button0 to button2 through
		// getButton.
		unbinder = ButterKnife.bind(this);
		
		setupButtonStates();
	}
	
	private void setupButtonStates() {
		
		// Specs are matched in order: a pressed button gets primary, an enabled unpressed one gets
		// transparent, and a disabled unpressed one falls back to the default 0.
		final int[][] states = {
			new int[] {android.R.attr.state_pressed},
			new int[]{android.R.attr.state_enabled}
		};
		
		final int[] colors = {
			ContextCompat.getColor(getContext(), R.color.primary),
			ContextCompat.getColor(getContext(), R.color.transparent)
		};
		
		final ColorStateList stateList = new ColorStateList(states, colors);
		
		for (int i = 0; i < 3; i++) {
			getButton(i).setColorFilter(stateList);
			final int buttonIndex = i;
			// The listener is read at click time, so it may be set after this runs; taps before
			// that are dropped.
			getButton(i).setOnClickListener(view -> {
				if (listener != null) listener.onSelectButton(buttonIndex);
			});
		}
		
	}
	
	private TileButton getButton(int index) {
		switch (index) {
			case 0:
				return button0;
			case 1:
				return button1;
			case 2:
				return button2;
			default:
				return null;
		}
	}

}
