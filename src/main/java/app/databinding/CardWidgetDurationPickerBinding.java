/*
 * Binds the card_widget_duration_picker layout. inflate builds the tree without letting the
 * inflater attach it and passes it to bind. bind finds the single WheelView child by id and casts
 * the root to CardWidgetDurationPicker. If that child is absent, bind throws a
 * NullPointerException naming the id instead of returning.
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
import app.cardview.CardWidgetDurationPicker;

import com.wx.wheelview.widget.WheelView;

public final class CardWidgetDurationPickerBinding implements ViewBinding {
  @NonNull
  private final CardWidgetDurationPicker rootView;

  @NonNull
  public final WheelView reservationDurationPicker;

  private CardWidgetDurationPickerBinding(@NonNull CardWidgetDurationPicker rootView,
      @NonNull WheelView reservationDurationPicker) {
    this.rootView = rootView;
    this.reservationDurationPicker = reservationDurationPicker;
  }

  @Override
  @NonNull
  public CardWidgetDurationPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root rather than parent; attaching, when asked for, is
    // done by addView next, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.card_widget_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetDurationPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reservation_duration_picker;
      WheelView reservationDurationPicker = ViewBindings.findChildViewById(rootView, id);
      if (reservationDurationPicker == null) {
        break missingId;
      }

      // The root is cast last, so a missing picker is reported before a wrong root type would be.
      return new CardWidgetDurationPickerBinding((CardWidgetDurationPicker) rootView,
          reservationDurationPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
