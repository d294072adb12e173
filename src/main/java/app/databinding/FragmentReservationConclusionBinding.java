/*
 * Binds the reservation-conclusion layout to eleven views: a close button, five TextViews named
 * label_*, three RelativeLayout containers and three further TextViews. Callers reach them through
 * final fields on the binding. Both inflate overloads hand the inflated tree to bind. bind checks
 * each ID in declaration order and either builds the binding or throws with the name of the first
 * missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

public final class FragmentReservationConclusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetButton buttonClose;

  @NonNull
  public final TextView labelCost;

  @NonNull
  public final TextView labelDistance;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView reservationConclusionDistance;

  /**
   * Typed as RelativeLayout, matching the view the layout declares under this ID. Callers can act
   * on the whole container as well as on the text views bound beside it.
   */
  @NonNull
  public final RelativeLayout reservationConclusionDistanceContainer;

  @NonNull
  public final RelativeLayout reservationConclusionDurationContainer;

  @NonNull
  public final TextView reservationConclusionPrice;

  @NonNull
  public final RelativeLayout reservationConclusionPriceContainer;

  @NonNull
  public final TextView reservationConclusionSubTitle;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private FragmentReservationConclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton buttonClose, @NonNull TextView labelCost,
      @NonNull TextView labelDistance, @NonNull TextView labelDuration,
      @NonNull TextView labelTitle, @NonNull TextView reservationConclusionDistance,
      @NonNull RelativeLayout reservationConclusionDistanceContainer,
      @NonNull RelativeLayout reservationConclusionDurationContainer,
      @NonNull TextView reservationConclusionPrice,
      @NonNull RelativeLayout reservationConclusionPriceContainer,
      @NonNull TextView reservationConclusionSubTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.labelCost = labelCost;
    this.labelDistance = labelDistance;
    this.labelDuration = labelDuration;
    this.labelTitle = labelTitle;
    this.reservationConclusionDistance = reservationConclusionDistance;
    this.reservationConclusionDistanceContainer = reservationConclusionDistanceContainer;
    this.reservationConclusionDurationContainer = reservationConclusionDurationContainer;
    this.reservationConclusionPrice = reservationConclusionPrice;
    this.reservationConclusionPriceContainer = reservationConclusionPriceContainer;
    this.reservationConclusionSubTitle = reservationConclusionSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so root layout params from the layout are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; root is added to parent only when attachToParent
   * is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentReservationConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservation_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for eleven IDs, stopping at the first one that is absent.
   */
  @NonNull
  public static FragmentReservationConclusionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Other layouts also use the ID button_close. Each lookup is limited to the rootView passed
      // in, so views in those other layouts are never matched here.
      id = R.id.button_close;
      FleetButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // label_cost, label_distance and label_duration also appear in the history item layout. As
      // with button_close, the search stays inside this rootView.
      id = R.id.label_cost;
      TextView labelCost = ViewBindings.findChildViewById(rootView, id);
      if (labelCost == null) {
        break missingId;
      }

      id = R.id.label_distance;
      TextView labelDistance = ViewBindings.findChildViewById(rootView, id);
      if (labelDistance == null) {
        break missingId;
      }

      id = R.id.label_duration;
      TextView labelDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.reservation_conclusion_distance;
      TextView reservationConclusionDistance = ViewBindings.findChildViewById(rootView, id);
      if (reservationConclusionDistance == null) {
        break missingId;
      }

      id = R.id.reservation_conclusion_distance_container;
      // The lookup is generic. If the view under this ID exists but is not a RelativeLayout, the
      // assignment fails with a ClassCastException instead of taking the null branch.
      RelativeLayout reservationConclusionDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (reservationConclusionDistanceContainer == null) {
        break missingId;
      }

      id = R.id.reservation_conclusion_duration_container;
      RelativeLayout reservationConclusionDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (reservationConclusionDurationContainer == null) {
        break missingId;
      }

      id = R.id.reservation_conclusion_price;
      TextView reservationConclusionPrice = ViewBindings.findChildViewById(rootView, id);
      if (reservationConclusionPrice == null) {
        break missingId;
      }

      id = R.id.reservation_conclusion_price_container;
      RelativeLayout reservationConclusionPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (reservationConclusionPriceContainer == null) {
        break missingId;
      }

      id = R.id.reservation_conclusion_sub_title;
      TextView reservationConclusionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationConclusionSubTitle == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root itself is cast to
      // ConstraintLayout.
      return new FragmentReservationConclusionBinding((ConstraintLayout) rootView, buttonClose,
          labelCost, labelDistance, labelDuration, labelTitle, reservationConclusionDistance,
          reservationConclusionDistanceContainer, reservationConclusionDurationContainer,
          reservationConclusionPrice, reservationConclusionPriceContainer,
          reservationConclusionSubTitle);
    }
    // Example: if label_title and the sub-title are both absent, id holds R.id.label_title,
    // because that lookup runs first. The message therefore names only label_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
