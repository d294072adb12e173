/*
 * Binds the card_widget_navigation_button layout: a CardWidgetNavigationButton root with a
 * CustomTextView caption and two ImageViews, icon_left and icon_right. inflate always builds the
 * tree detached, optionally adds it to the given parent, then hands it to bind. bind looks up the
 * three children in order and stops at the first missing one with a NullPointerException carrying
 * its resource name.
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
import app.cardview.CardWidgetNavigationButton;
import app.util.ui.CustomTextView;

public final class CardWidgetNavigationButtonBinding implements ViewBinding {
  /**
   * Read only through getRoot, whose return type is narrowed from View to
   * CardWidgetNavigationButton.
   */
  @NonNull
  private final CardWidgetNavigationButton rootView;

  @NonNull
  public final CustomTextView caption;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  private CardWidgetNavigationButtonBinding(@NonNull CardWidgetNavigationButton rootView,
      @NonNull CustomTextView caption, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight) {
    this.rootView = rootView;
    this.caption = caption;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }

  @Override
  @NonNull
  public CardWidgetNavigationButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params apply to the root; passing false keeps the returned
    // view the root itself, not the parent.
    View root = inflater.inflate(R.layout.card_widget_navigation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetNavigationButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.caption;
      CustomTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Checked only after caption is found; with caption and icon_left both missing, caption is
      // the one reported.
      id = R.id.icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // A root that is not a CardWidgetNavigationButton fails this cast with ClassCastException,
      // and only after all three lookups succeed.
      return new CardWidgetNavigationButtonBinding((CardWidgetNavigationButton) rootView, caption,
          iconLeft, iconRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
