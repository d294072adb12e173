/*
 * Wraps an inflated card_widget_split_view layout whose root is itself a CardWidgetSplitView, so
 * the binding exposes only that root and looks up no children. Callers either go through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated view straight to
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;
import app.cardview.CardWidgetSplitView;

/**
 * This class holds references to views from the card_widget_split_view.xml layout file, for use by
 * {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class CardWidgetSplitViewBinding implements ViewBinding {
  @NonNull
  private final CardWidgetSplitView rootView;

  private CardWidgetSplitViewBinding(@NonNull CardWidgetSplitView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardWidgetSplitView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetSplitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetSplitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params from it, while attaching
    // is left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.card_widget_split_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetSplitViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardWidgetSplitViewBinding((CardWidgetSplitView) rootView);
  }
}
