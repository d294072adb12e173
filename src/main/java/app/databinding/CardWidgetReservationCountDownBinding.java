/*
 * Binds the card_widget_reservation_count_down layout to two CustomTextView children, info_text
 * and reservation_timer, under a CardWidgetReservationCountDown root. inflate creates the tree,
 * optionally attaches it, and passes it to bind. bind looks up both children and either returns a
 * binding holding them or throws a NullPointerException naming the first absent id.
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
import app.cardview.CardWidgetReservationCountDown;
import app.util.ui.CustomTextView;

public final class CardWidgetReservationCountDownBinding implements ViewBinding {
  @NonNull
  private final CardWidgetReservationCountDown rootView;

  @NonNull
  public final CustomTextView infoText;

  @NonNull
  public final CustomTextView reservationTimer;

  private CardWidgetReservationCountDownBinding(@NonNull CardWidgetReservationCountDown rootView,
      @NonNull CustomTextView infoText, @NonNull CustomTextView reservationTimer) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.reservationTimer = reservationTimer;
  }

  @Override
  @NonNull
  public CardWidgetReservationCountDown getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetReservationCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and its layout_ attributes have nothing to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetReservationCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_widget_reservation_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetReservationCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info_text;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so a
      // match anywhere below the root is found, but rootView itself is never matched.
      CustomTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.reservation_timer;
      CustomTextView reservationTimer = ViewBindings.findChildViewById(rootView, id);
      if (reservationTimer == null) {
        break missingId;
      }

      return new CardWidgetReservationCountDownBinding((CardWidgetReservationCountDown) rootView,
          infoText, reservationTimer);
    }
    // id still holds the failed lookup; getResourceName turns it into a name such as
    // package:id/reservation_timer for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
