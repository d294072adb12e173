/*
 * Keeps the navigation data a sequence step was created with, and gives step controllers two
 * helpers. One puts a back navigation button on the card; the other asks the listener to move
 * forward. Subclasses call applySequenceControls while building their content and requestNext from
 * their confirm action.
 */
package app.cardview;

/**
 * Base of the cards that are one step of a sequence (e.g. the checks before opening a vehicle):
 * a step moves on with {@link #requestNext()}, and after the last step the sequence's own action
 * runs. {@link #applySequenceControls} adds the back button that leads to the previous step, or
 * from the first step to the card the sequence was started from.
 */
public abstract class CardViewControllerBaseSequenceable extends CardViewControllerBase {

    /**
     * Set once in the constructor, never replaced, and read only through getSequencingData.
     */
    private final CardFragment.NavigationStackItem sequencingData;

    public CardViewControllerBaseSequenceable(CardFragment fragment, CardViewModel model,
                                              CardFragment.NavigationStackItem sequencingData) {
        super(fragment, model);
        this.sequencingData = sequencingData;
    }

    protected final CardFragment.NavigationStackItem getSequencingData() {
        return sequencingData;
    }

    /**
     * Adds the sequence's navigation bar on top of the card.
     */
    protected void applySequenceControls(CardContentComposer composer) {
        // The button is added like any other widget, so its position depends on when this is
        // called. The duration step calls it before adding anything else.
        composer.addWidget(CardWidgetNavigationButton.createView(context, getFragment(),
                CardWidgetNavigationButton.Mode.BACK));
    }

    /**
     * Moves on to the next step, or finishes the sequence at its last step.
     */
    protected final void requestNext() {
        // With no listener registered, the request is dropped silently and the sequence does not
        // move.
        if (getListener() != null) {
            getListener().onRequestingNavigationNext();
        }
    }
}
