/*
 * Two callbacks every card widget implements. Empty bodies suit widgets with nothing to start or
 * stop.
 */
package app.cardview;

/**
 * A view that a card controller shows in the card. The card's content composer tells every widget
 * (also widgets nested in containers) when the card content is attached and detached, so widgets
 * can start and stop their own updates.
 */
public interface CardWidget {
    void onAttachedToCard();

    void onDetachedFromCard();
}
