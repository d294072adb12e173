/*
 * Gives typed access to the card_fragment layout: a FrameLayout root with card and item
 * containers, header controls and a nested vehicle header. inflate inflates the layout and passes
 * its root to bind. bind looks up the required children by id in a fixed order and wraps the
 * header view in CardHeaderCarBinding. It then either returns a fully populated binding or throws
 * a NullPointerException naming the first id it could not resolve. All fields are final, so the
 * binding keeps the views found at bind time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.util.ui.GestureTracker;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CardFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final FrameLayout cardView;

  /**
   * Not looked up: bind sets it to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final GestureTracker gestureTracker;

  @NonNull
  public final FloatingActionButton headerFloatingButtonLeft;

  @NonNull
  public final FloatingActionButton headerFloatingButtonRight;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout itemContainerFadeout;

  @NonNull
  public final View topCardMargin;

  /**
   * Nested binding whose own bind requires the header view to be a CardViewHeaderCar holding its
   * progress bar and vehicle image.
   */
  @NonNull
  public final CardHeaderCarBinding vehicleHeader;

  private CardFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardContainer,
      @NonNull FrameLayout cardView, @NonNull FrameLayout fragmentRoot,
      @NonNull GestureTracker gestureTracker,
      @NonNull FloatingActionButton headerFloatingButtonLeft,
      @NonNull FloatingActionButton headerFloatingButtonRight, @NonNull LinearLayout itemContainer,
      @NonNull LinearLayout itemContainerFadeout, @NonNull View topCardMargin,
      @NonNull CardHeaderCarBinding vehicleHeader) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardView = cardView;
    this.fragmentRoot = fragmentRoot;
    this.gestureTracker = gestureTracker;
    this.headerFloatingButtonLeft = headerFloatingButtonLeft;
    this.headerFloatingButtonRight = headerFloatingButtonRight;
    this.itemContainer = itemContainer;
    this.itemContainerFadeout = itemContainerFadeout;
    this.topCardMargin = topCardMargin;
    this.vehicleHeader = vehicleHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when asked. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_container;
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout, and it does so
      // before any later lookup runs.
      FrameLayout fragmentRoot = (FrameLayout) rootView;

      id = R.id.gesture_tracker;
      GestureTracker gestureTracker = ViewBindings.findChildViewById(rootView, id);
      if (gestureTracker == null) {
        break missingId;
      }

      id = R.id.header_floating_button_left;
      // The inferred generic return type casts the found view to FloatingActionButton. A view of
      // another class under this id fails with ClassCastException rather than at the null check.
      FloatingActionButton headerFloatingButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerFloatingButtonLeft == null) {
        break missingId;
      }

      id = R.id.header_floating_button_right;
      FloatingActionButton headerFloatingButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (headerFloatingButtonRight == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_container_fadeout;
      LinearLayout itemContainerFadeout = ViewBindings.findChildViewById(rootView, id);
      if (itemContainerFadeout == null) {
        break missingId;
      }

      id = R.id.top_card_margin;
      View topCardMargin = ViewBindings.findChildViewById(rootView, id);
      if (topCardMargin == null) {
        break missingId;
      }

      id = R.id.vehicle_header;
      View vehicleHeader = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeader == null) {
        break missingId;
      }
      // CardHeaderCarBinding.bind casts the view to CardViewHeaderCar and checks
      // activity_indicator and vehicle_image. Its own NullPointerException can therefore come from
      // here, naming an id inside the header.
      CardHeaderCarBinding binding_vehicleHeader = CardHeaderCarBinding.bind(vehicleHeader);

      // Reached only after all nine lookups succeeded. fragmentRoot and the first argument are the
      // same root view.
      return new CardFragmentBinding((FrameLayout) rootView, cardContainer, cardView, fragmentRoot,
          gestureTracker, headerFloatingButtonLeft, headerFloatingButtonRight, itemContainer,
          itemContainerFadeout, topCardMargin, binding_vehicleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
