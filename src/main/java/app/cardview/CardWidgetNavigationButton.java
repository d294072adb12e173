/*
 * Renders a card status bar with one navigation action chosen by Mode. BACK puts the icon on the
 * left, CANCEL and CLOSE put it on the right, and HIDDEN makes the bar invisible. createView binds
 * the views before setMode because setMode changes the icons and caption. A tap anywhere on the
 * bar calls the listener method for the current mode.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Status bar with navigation button (back button, close button, etc)
 */
public class CardWidgetNavigationButton extends LinearLayout implements CardWidget {
	public CardWidgetNavigationButton(Context context) {
		this(context, null);
	}

	public CardWidgetNavigationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@BindView(R.id.icon_left) protected ImageView iconLeft;
	@BindView(R.id.icon_right) protected ImageView iconRight;
	@BindView(R.id.caption) protected TextView caption;

	private Unbinder unbinder;
	private Listener listener;
	private Mode mode;

	/**
	 * Binding happens here, not in onFinishInflate, so the icon and caption fields are only set
	 * for views built through this factory.
	 */
	public static CardWidgetNavigationButton createView(Context context, Listener listener, Mode mode) {
		CardWidgetNavigationButton view = (CardWidgetNavigationButton) LayoutInflater.from(context).inflate(R.layout.card_widget_navigation_button, null);
		view.unbinder = ButterKnife.bind(view);
		view.listener = listener;
		view.setMode(mode);
		return view;
	}

	/**
	 * mode must not be null, because switching on a null enum throws a NullPointerException.
	 */
	public void setMode(Mode mode) {
		this.mode = mode;

		// INVISIBLE keeps the bar's space in the layout. For HIDDEN no case below matches, so the
		// side and click listener from an earlier mode stay in place.
		setVisibility(mode == Mode.HIDDEN ? INVISIBLE : VISIBLE);

		switch (mode) {
			case BACK:
				setSide(Side.LEFT);
				// The listener is read at click time, so a null listener simply makes taps do
				// nothing.
				setOnClickListener(v -> {
					if (listener != null) listener.onRequestBack();
				});
				break;
			case CANCEL:
				setSide(Side.RIGHT);
				setOnClickListener(v -> {
					if (listener != null) listener.onRequestCancel();
				});
				break;
			case CLOSE:
				setSide(Side.RIGHT);
				setOnClickListener(v -> {
					if (listener != null) listener.onRequestClose();
				});
				break;
		}
	}

	@Override
	public void onAttachedToCard() {
	}

	@Override
	public void onDetachedFromCard() {
	}

	private void setSide(Side side) {
		switch (side) {
			case LEFT:
				iconLeft.setVisibility(VISIBLE);
				iconRight.setVisibility(GONE);
				caption.setGravity(Gravity.LEFT);
				break;
			case RIGHT:
				iconLeft.setVisibility(GONE);
				iconRight.setVisibility(VISIBLE);
				caption.setGravity(Gravity.RIGHT);
				break;
		}
	}

	private enum Side {
		LEFT,
		RIGHT
	}

	public enum Mode {
		HIDDEN,
		BACK,
		CANCEL,
		CLOSE
	}

	public interface Listener {
		void onRequestBack();
		void onRequestCancel();
		void onRequestClose();
	}
}
