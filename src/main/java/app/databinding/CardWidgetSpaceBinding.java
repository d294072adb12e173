/*
 * Wraps the card_widget_space layout, whose CardWidgetSpace root is the only view the binding
 * keeps, so bind just checks the root for null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;
import app.cardview.CardWidgetSpace;

public final class CardWidgetSpaceBinding implements ViewBinding {
  @NonNull
  private final CardWidgetSpace rootView;

  private CardWidgetSpaceBinding(@NonNull CardWidgetSpace rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardWidgetSpace getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_widget_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetSpaceBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check in bind and it reports a null root by name; a
    // non-null root of another class still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardWidgetSpaceBinding((CardWidgetSpace) rootView);
  }
}
