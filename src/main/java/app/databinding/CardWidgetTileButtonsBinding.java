/*
 * Binds the card_widget_tile_buttons layout, whose root is a CardWidgetTileButtons, to three
 * required children of its nested TileButton type under the ids button_0, button_1 and button_2.
 * The inflate overloads build the tree and pass its root to bind, which resolves the three ids in
 * that order and throws, naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetTileButtons;

/**
 * This class holds references to views from the card_widget_tile_buttons.xml layout file, for use by
 * {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class CardWidgetTileButtonsBinding implements ViewBinding {
  @NonNull
  private final CardWidgetTileButtons rootView;

  /**
   * Fields are numbered after their ids, button_0 to button_2, and are fixed once bound.
   */
  @NonNull
  public final CardWidgetTileButtons.TileButton button0;

  @NonNull
  public final CardWidgetTileButtons.TileButton button1;

  @NonNull
  public final CardWidgetTileButtons.TileButton button2;

  private CardWidgetTileButtonsBinding(@NonNull CardWidgetTileButtons rootView,
      @NonNull CardWidgetTileButtons.TileButton button0,
      @NonNull CardWidgetTileButtons.TileButton button1,
      @NonNull CardWidgetTileButtons.TileButton button2) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public CardWidgetTileButtons getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetTileButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetTileButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new CardWidgetTileButtons root rather than
    // parent. The root is attached afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_widget_tile_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetTileButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_0;
      // A view under button_0 of any other class fails with ClassCastException here instead of
      // with the missing-view exception.
      CardWidgetTileButtons.TileButton button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      CardWidgetTileButtons.TileButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      CardWidgetTileButtons.TileButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The root cast fails if the layout root is not a CardWidgetTileButtons.
      return new CardWidgetTileButtonsBinding((CardWidgetTileButtons) rootView, button0, button1,
          button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
