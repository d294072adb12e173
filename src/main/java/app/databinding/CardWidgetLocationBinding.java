/*
 * Binds the card_widget_location layout to its two CustomTextView labels. inflate creates the tree
 * and, when asked, adds it to the parent before bind runs, so a failure in bind happens after the
 * view is already attached. bind looks up label_address and then label_distance, and only when
 * both exist casts the root to CardWidgetLocation.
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
import app.cardview.CardWidgetLocation;
import app.util.ui.CustomTextView;

public final class CardWidgetLocationBinding implements ViewBinding {
  @NonNull
  private final CardWidgetLocation rootView;

  @NonNull
  public final CustomTextView labelAddress;

  @NonNull
  public final CustomTextView labelDistance;

  private CardWidgetLocationBinding(@NonNull CardWidgetLocation rootView,
      @NonNull CustomTextView labelAddress, @NonNull CustomTextView labelDistance) {
    this.rootView = rootView;
    this.labelAddress = labelAddress;
    this.labelDistance = labelDistance;
  }

  @Override
  @NonNull
  public CardWidgetLocation getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_widget_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.label_address;
      CustomTextView labelAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      // Reached only when label_address was found; if both labels are missing, the message names
      // label_address.
      id = R.id.label_distance;
      CustomTextView labelDistance = ViewBindings.findChildViewById(rootView, id);
      if (labelDistance == null) {
        break missingId;
      }

      return new CardWidgetLocationBinding((CardWidgetLocation) rootView, labelAddress,
          labelDistance);
    }
    // id holds whichever lookup failed, because each step overwrites it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
