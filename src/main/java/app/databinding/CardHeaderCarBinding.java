/*
 * Binds the card_header_car layout, whose root is a custom CardViewHeaderCar, to its progress
 * indicator and vehicle image. inflate inflates and optionally attaches the layout. bind then
 * finds both children by id and returns the binding, or throws a NullPointerException naming the
 * missing one. CardFragmentBinding also calls bind on a header view it has found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardViewHeaderCar;

public final class CardHeaderCarBinding implements ViewBinding {
  /**
   * Typed as CardViewHeaderCar, so getRoot gives callers the custom view without a cast.
   */
  @NonNull
  private final CardViewHeaderCar rootView;

  @NonNull
  public final ProgressBar activityIndicator;

  @NonNull
  public final ImageView vehicleImage;

  private CardHeaderCarBinding(@NonNull CardViewHeaderCar rootView,
      @NonNull ProgressBar activityIndicator, @NonNull ImageView vehicleImage) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.vehicleImage = vehicleImage;
  }

  @Override
  @NonNull
  public CardViewHeaderCar getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHeaderCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_header_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_indicator;
      ProgressBar activityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityIndicator == null) {
        break missingId;
      }

      id = R.id.vehicle_image;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a CardViewHeaderCar,
      // including a header found by CardFragmentBinding.
      return new CardHeaderCarBinding((CardViewHeaderCar) rootView, activityIndicator, vehicleImage);
    }
    // For example, with activity_indicator present and vehicle_image absent, id was set to
    // vehicle_image before the break, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
