/*
 * Binds the card_widget_info_text layout, whose root must be a CardWidgetInfoText holding a
 * CustomTextView with id text. Both inflate overloads end in bind, which either returns a binding
 * with text set or throws a NullPointerException naming the missing id.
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
import app.cardview.CardWidgetInfoText;
import app.util.ui.CustomTextView;

public final class CardWidgetInfoTextBinding implements ViewBinding {
  @NonNull
  private final CardWidgetInfoText rootView;

  @NonNull
  public final CustomTextView text;

  private CardWidgetInfoTextBinding(@NonNull CardWidgetInfoText rootView,
      @NonNull CustomTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CardWidgetInfoText getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are dropped and
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_widget_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetInfoTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text;
      CustomTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CardWidgetInfoTextBinding((CardWidgetInfoText) rootView, text);
    }
    // Reached only through break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable name of the form package:id/text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
