/*
 * Binds the card_widget_tally_vehicle_name layout, rooted in a CardWidgetTally, to its two
 * required captions. Both inflate overloads finish in bind, which looks up caption_addition and
 * then caption_main and throws, naming the first one absent. If both are missing, only
 * caption_addition is reported.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetTally;

/**
 * This class holds references to views from the card_widget_tally_vehicle_name.xml layout file, for
 * use by {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class CardWidgetTallyVehicleNameBinding implements ViewBinding {
  @NonNull
  private final CardWidgetTally rootView;

  @NonNull
  public final AppCompatTextView captionAddition;

  @NonNull
  public final AppCompatTextView captionMain;

  private CardWidgetTallyVehicleNameBinding(@NonNull CardWidgetTally rootView,
      @NonNull AppCompatTextView captionAddition,
      @NonNull AppCompatTextView captionMain) {
    this.rootView = rootView;
    this.captionAddition = captionAddition;
    this.captionMain = captionMain;
  }

  @Override
  @NonNull
  public CardWidgetTally getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetTallyVehicleNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetTallyVehicleNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not parent. Attaching happens
    // afterwards only if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.card_widget_tally_vehicle_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetTallyVehicleNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.caption_addition;
      AppCompatTextView captionAddition = ViewBindings.findChildViewById(rootView, id);
      if (captionAddition == null) {
        break missingId;
      }

      // Reached only after caption_addition was found, so any failure from here on leaves id set
      // to R.id.caption_main.
      id = R.id.caption_main;
      AppCompatTextView captionMain = ViewBindings.findChildViewById(rootView, id);
      if (captionMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CardWidgetTally.
      return new CardWidgetTallyVehicleNameBinding((CardWidgetTally) rootView, captionAddition,
          captionMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
