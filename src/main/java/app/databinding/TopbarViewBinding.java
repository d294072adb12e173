/*
 * Wraps an inflated top bar layout in an object whose final fields point straight at its eight
 * named child views, so callers skip repeated id lookups. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds each child by id in a fixed order, then
 * fills the private constructor. The first absent id stops the lookup and becomes a
 * NullPointerException naming that resource, so a returned instance has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.topbar.TopBarView;
import app.topbar.TopBarView.BarButton;

public final class TopbarViewBinding implements ViewBinding {
  @NonNull
  private final TopBarView rootView;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final ImageView toolbarBarButtonImageLeft;

  @NonNull
  public final ImageView toolbarBarButtonImageRight;

  @NonNull
  public final TextView toolbarBarButtonTextLeft;

  @NonNull
  public final TextView toolbarBarButtonTextRight;

  @NonNull
  public final ImageView toolbarBarLogoImage;

  /**
   * BarButton is the type nested in TopBarView; each side's button is looked up by its own id,
   * apart from the image and text views of that side.
   */
  @NonNull
  public final BarButton toolbarButtonLeft;

  @NonNull
  public final BarButton toolbarButtonRight;

  private TopbarViewBinding(@NonNull TopBarView rootView, @NonNull View toolbarBackground,
      @NonNull ImageView toolbarBarButtonImageLeft, @NonNull ImageView toolbarBarButtonImageRight,
      @NonNull TextView toolbarBarButtonTextLeft, @NonNull TextView toolbarBarButtonTextRight,
      @NonNull ImageView toolbarBarLogoImage, @NonNull BarButton toolbarButtonLeft,
      @NonNull BarButton toolbarButtonRight) {
    this.rootView = rootView;
    this.toolbarBackground = toolbarBackground;
    this.toolbarBarButtonImageLeft = toolbarBarButtonImageLeft;
    this.toolbarBarButtonImageRight = toolbarBarButtonImageRight;
    this.toolbarBarButtonTextLeft = toolbarBarButtonTextLeft;
    this.toolbarBarButtonTextRight = toolbarBarButtonTextRight;
    this.toolbarBarLogoImage = toolbarBarLogoImage;
    this.toolbarButtonLeft = toolbarButtonLeft;
    this.toolbarButtonRight = toolbarButtonRight;
  }

  @Override
  @NonNull
  public TopBarView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params during
    // inflation while the add happens separately; attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.topbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a layout lacking an id fails here after
    // any add to the parent has already happened.
    return bind(root);
  }

  @NonNull
  public static TopbarViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each break leaves this block with id still holding the id just tried, skipping the return;
    // checks run in field order, so with both the logo and the left button absent the error names
    // toolbar_bar_logo_image.
    missingId: {
      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_button_image_left;
      ImageView toolbarBarButtonImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarButtonImageLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_button_image_right;
      ImageView toolbarBarButtonImageRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarButtonImageRight == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_button_text_left;
      TextView toolbarBarButtonTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarButtonTextLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_button_text_right;
      TextView toolbarBarButtonTextRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarButtonTextRight == null) {
        break missingId;
      }

      id = R.id.toolbar_bar_logo_image;
      ImageView toolbarBarLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarLogoImage == null) {
        break missingId;
      }

      id = R.id.toolbar_button_left;
      BarButton toolbarButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonLeft == null) {
        break missingId;
      }

      id = R.id.toolbar_button_right;
      BarButton toolbarButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a TopBarView, even when every
      // child was found.
      return new TopbarViewBinding((TopBarView) rootView, toolbarBackground,
          toolbarBarButtonImageLeft, toolbarBarButtonImageRight, toolbarBarButtonTextLeft,
          toolbarBarButtonTextRight, toolbarBarLogoImage, toolbarButtonLeft, toolbarButtonRight);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message shows
    // exactly which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
