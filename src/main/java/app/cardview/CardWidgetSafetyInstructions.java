/*
 * A frame layout widget inflated from its own layout through view binding. After inflation it
 * binds its children and makes itself clickable and focusable, so a click listener set by the
 * caller gets taps and keyboard focus.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.CardWidgetSafetyInstructionsBinding;

/**
 * Card button that leads to the safety instructions; the controller sets what a tap does.
 */
public class CardWidgetSafetyInstructions extends FrameLayout implements CardWidget {

    /**
     * Set in onFinishInflate and not read anywhere else in this class.
     */
    private CardWidgetSafetyInstructionsBinding binding;

    public CardWidgetSafetyInstructions(Context context) {
        this(context, null);
    }

    public CardWidgetSafetyInstructions(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CardWidgetSafetyInstructions createView(Context context) {
        // getRoot has this class's type only because the layout's root element is this class.
        return CardWidgetSafetyInstructionsBinding.inflate(LayoutInflater.from(context)).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = CardWidgetSafetyInstructionsBinding.bind(this);
        // The whole frame becomes the tap and focus target, not any child inside it.
        setClickable(true);
        setFocusable(true);
    }

    /**
     * There are no updates to start or stop, so both card callbacks are empty.
     */
    @Override
    public void onAttachedToCard() {
    }

    @Override
    public void onDetachedFromCard() {
    }
}
