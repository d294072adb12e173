/*
 * Binds the card_widget_safety_instructions layout, whose CardWidgetSafetyInstructions root must
 * contain an ImageView with id imageView. inflate builds and optionally attaches the tree before
 * calling bind. bind returns the binding only if that child exists and otherwise throws a
 * NullPointerException naming the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetSafetyInstructions;

public final class CardWidgetSafetyInstructionsBinding implements ViewBinding {
  @NonNull
  private final CardWidgetSafetyInstructions rootView;

  @NonNull
  public final ImageView imageView;

  private CardWidgetSafetyInstructionsBinding(@NonNull CardWidgetSafetyInstructions rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardWidgetSafetyInstructions getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetSafetyInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetSafetyInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the root; when attachToParent is true, the addView call below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_widget_safety_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetSafetyInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast to CardWidgetSafetyInstructions happens after the lookup, so a wrong root class
      // only shows once the child is found.
      return new CardWidgetSafetyInstructionsBinding((CardWidgetSafetyInstructions) rootView,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
