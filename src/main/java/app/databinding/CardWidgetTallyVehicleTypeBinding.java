/*
 * Binds the card_widget_tally_vehicle_type layout, rooted in a CardWidgetTally, to one caption
 * text view and one caption image. inflate builds the tree and passes its root to bind, which
 * finds caption_addition and then caption_image and throws with the first missing id's name. When
 * both are found, bind returns a binding that holds the root and the two children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetTally;

/**
 * This class holds references to views from the card_widget_tally_vehicle_type.xml layout file, for
 * use by {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class CardWidgetTallyVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final CardWidgetTally rootView;

  @NonNull
  public final AppCompatTextView captionAddition;

  /**
   * An ImageView, so the layout needs a view of that type, or a subclass, under caption_image.
   */
  @NonNull
  public final ImageView captionImage;

  private CardWidgetTallyVehicleTypeBinding(@NonNull CardWidgetTally rootView,
      @NonNull AppCompatTextView captionAddition, @NonNull ImageView captionImage) {
    this.rootView = rootView;
    this.captionAddition = captionAddition;
    this.captionImage = captionImage;
  }

  @Override
  @NonNull
  public CardWidgetTally getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetTallyVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetTallyVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and does not attach, so root is the layout's
    // own root view, which is what bind expects.
    View root = inflater.inflate(R.layout.card_widget_tally_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetTallyVehicleTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.caption_addition;
      AppCompatTextView captionAddition = ViewBindings.findChildViewById(rootView, id);
      if (captionAddition == null) {
        break missingId;
      }

      id = R.id.caption_image;
      ImageView captionImage = ViewBindings.findChildViewById(rootView, id);
      if (captionImage == null) {
        break missingId;
      }

      return new CardWidgetTallyVehicleTypeBinding((CardWidgetTally) rootView, captionAddition,
          captionImage);
    }
    // Only reached by a break, so id holds the id whose lookup returned null, either
    // caption_addition or caption_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
