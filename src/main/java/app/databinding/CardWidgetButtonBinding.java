/*
 * Binds the card_widget_button layout to typed references. inflate builds the view tree from that
 * layout and passes it to bind; bind can also be called directly on a tree that is already
 * inflated. bind looks up five child views by id, casts the root to CardWidgetButton and stores
 * everything in final fields. If any child is absent, bind throws a NullPointerException naming
 * the first id it could not find, so an instance never exists with a field unset.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetButton;

public final class CardWidgetButtonBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type is narrowed to CardWidgetButton, so callers
   * get the root without a cast.
   */
  @NonNull
  private final CardWidgetButton rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iconCenteringInsetLeft;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final LinearLayout toolbarBackground;

  private CardWidgetButtonBinding(@NonNull CardWidgetButton rootView, @NonNull TextView caption,
      @NonNull ImageView icon, @NonNull View iconCenteringInsetLeft,
      @NonNull FrameLayout iconContainer, @NonNull LinearLayout toolbarBackground) {
    this.rootView = rootView;
    this.caption = caption;
    this.icon = icon;
    this.iconCenteringInsetLeft = iconCenteringInsetLeft;
    this.iconContainer = iconContainer;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public CardWidgetButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against
    // and drops them, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new root rather than the parent; a given
    // parent only supplies layout params, and attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_widget_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so if both caption and icon are absent, the error
      // names caption.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_centering_inset_left;
      View iconCenteringInsetLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconCenteringInsetLeft == null) {
        break missingId;
      }

      id = R.id.icon_container;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      LinearLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root of another class throws
      // ClassCastException here instead of the NullPointerException.
      return new CardWidgetButtonBinding((CardWidgetButton) rootView, caption, icon,
          iconCenteringInsetLeft, iconContainer, toolbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
