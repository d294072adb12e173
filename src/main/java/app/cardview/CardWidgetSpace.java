/*
 * A spacer widget. createView inflates its layout, whose root is this class, and the card
 * callbacks do nothing because there is no content to update.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding.CardWidgetSpaceBinding;

/**
 * Empty space between two card widgets.
 */
public class CardWidgetSpace extends FrameLayout implements CardWidget {

    public CardWidgetSpace(Context context) {
        this(context, null);
    }

    public CardWidgetSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static CardWidgetSpace createView(Context context) {
        // The space's size comes only from the inflated layout; nothing here sets it.
        return CardWidgetSpaceBinding.inflate(LayoutInflater.from(context)).getRoot();
    }

    @Override
    public void onAttachedToCard() {
    }

    @Override
    public void onDetachedFromCard() {
    }
}
