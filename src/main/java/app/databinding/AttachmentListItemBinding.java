/*
 * Binds one attachment_list_item row: a close icon, an image and a text under a ConstraintLayout
 * root. inflate creates the row, adds it to the parent only if asked, and calls bind. bind finds
 * the three views by id in order and returns the binding, or throws a NullPointerException naming
 * the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class AttachmentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentIconClose;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final TextView attachmentText;

  private AttachmentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachmentIconClose, @NonNull ImageView attachmentImage,
      @NonNull TextView attachmentText) {
    this.rootView = rootView;
    this.attachmentIconClose = attachmentIconClose;
    this.attachmentImage = attachmentImage;
    this.attachmentText = attachmentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done below. So attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.attachment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attachment_icon_close;
      // Lookup order decides which id is reported. If both the close icon and the text are
      // missing, the exception names attachment_icon_close.
      ImageView attachmentIconClose = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIconClose == null) {
        break missingId;
      }

      id = R.id.attachment_image;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_text;
      TextView attachmentText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AttachmentListItemBinding((ConstraintLayout) rootView, attachmentIconClose,
          attachmentImage, attachmentText);
    }
    // id is left at the lookup that broke out of the block, so the message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
