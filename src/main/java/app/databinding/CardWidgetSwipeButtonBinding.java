/*
 * Binds the card_widget_swipe_button layout, whose root is a CardWidgetSwipeButton, to five
 * required child views: two captions, the thumb, its icon and a toolbar background frame. inflate
 * builds the view tree and hands it to bind. bind looks up each child by id in a fixed order and
 * fails on the first one that is absent. A finished binding holds only final references to the
 * root and those children and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetSwipeButton;
import app.util.ui.CustomTextView;

/**
 * This class holds references to views from the card_widget_swipe_button.xml layout file, for use by
 * {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class CardWidgetSwipeButtonBinding implements ViewBinding {
  @NonNull
  private final CardWidgetSwipeButton rootView;

  @NonNull
  public final CustomTextView disabledCaption;

  @NonNull
  public final CustomTextView enabledCaption;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbIcon;

  @NonNull
  public final FrameLayout toolbarBackground;

  private CardWidgetSwipeButtonBinding(@NonNull CardWidgetSwipeButton rootView,
      @NonNull CustomTextView disabledCaption, @NonNull CustomTextView enabledCaption,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbIcon,
      @NonNull FrameLayout toolbarBackground) {
    this.rootView = rootView;
    this.disabledCaption = disabledCaption;
    this.enabledCaption = enabledCaption;
    this.thumb = thumb;
    this.thumbIcon = thumbIcon;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public CardWidgetSwipeButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetSwipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the layout root are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The addView below attaches it only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_widget_swipe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetSwipeButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the listed order and id always holds the id being tried, so the first
      // missing view decides the message. With both captions present but no thumb, the block exits
      // with id equal to R.id.thumb.
      id = R.id.disabled_caption;
      CustomTextView disabledCaption = ViewBindings.findChildViewById(rootView, id);
      if (disabledCaption == null) {
        break missingId;
      }

      id = R.id.enabled_caption;
      CustomTextView enabledCaption = ViewBindings.findChildViewById(rootView, id);
      if (enabledCaption == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_icon;
      ImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      FrameLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // Reached only once all five lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a CardWidgetSwipeButton.
      return new CardWidgetSwipeButtonBinding((CardWidgetSwipeButton) rootView, disabledCaption,
          enabledCaption, thumb, thumbIcon, toolbarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
