/*
 * Binds the hud_message_content_info layout, a CardView root holding a caption, an image and a
 * message text. bind treats the root itself as the background card and resolves the three children
 * by id. It fails with a NullPointerException that names the first missing child. inflate creates
 * the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.util.ui.CustomTextView;

public final class HudMessageContentInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind fills it by casting the root to CardView rather than by a
   * lookup.
   */
  @NonNull
  public final CardView hudBackground;

  @NonNull
  public final CustomTextView hudCaption;

  @NonNull
  public final ImageView hudImage;

  @NonNull
  public final CustomTextView hudMessage;

  private HudMessageContentInfoBinding(@NonNull CardView rootView,
      @NonNull CardView hudBackground, @NonNull CustomTextView hudCaption,
      @NonNull ImageView hudImage, @NonNull CustomTextView hudMessage) {
    this.rootView = rootView;
    this.hudBackground = hudBackground;
    this.hudCaption = hudCaption;
    this.hudImage = hudImage;
    this.hudMessage = hudMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HudMessageContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HudMessageContentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is done below when requested.
    View root = inflater.inflate(R.layout.hud_message_content_info, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HudMessageContentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id is checked for the background, so it can never cause the missing-view error. A root
      // that is not a CardView throws ClassCastException here, before any lookup.
      CardView hudBackground = (CardView) rootView;

      // The first id recorded is hud_caption, so it is the one reported if every child is missing.
      id = R.id.hud_caption;
      CustomTextView hudCaption = ViewBindings.findChildViewById(rootView, R.id.hud_caption);
      if (hudCaption == null) {
        break missingId;
      }

      id = R.id.hud_image;
      ImageView hudImage = ViewBindings.findChildViewById(rootView, R.id.hud_image);
      if (hudImage == null) {
        break missingId;
      }

      id = R.id.hud_message;
      CustomTextView hudMessage = ViewBindings.findChildViewById(rootView, R.id.hud_message);
      if (hudMessage == null) {
        break missingId;
      }

      return new HudMessageContentInfoBinding((CardView) rootView, hudBackground, hudCaption,
          hudImage, hudMessage);
    }
    // Maps the int id back to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
