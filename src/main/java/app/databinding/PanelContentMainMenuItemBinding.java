/*
 * Binds the panel_content_main_menu_item layout, whose root is a PanelControllerMainMenuItem, to
 * its caption text and icon image. inflate builds the tree and passes it to bind. bind checks
 * caption, then icon, and returns the binding only if both exist; otherwise it throws with the
 * name of the first missing view.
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
import app.panelview.PanelControllerMainMenuItem;

public final class PanelContentMainMenuItemBinding implements ViewBinding {
  @NonNull
  private final PanelControllerMainMenuItem rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  private PanelContentMainMenuItemBinding(@NonNull PanelControllerMainMenuItem rootView,
      @NonNull TextView caption, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.caption = caption;
    this.icon = icon;
  }

  @Override
  @NonNull
  public PanelControllerMainMenuItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelContentMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelContentMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the item root can take the parent's layout params, then adds
    // it only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_content_main_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelContentMainMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Example: a root lacking both caption and icon fails at the first check, so the message names
    // caption, not icon.
    missingId: {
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

      // bind must receive the PanelControllerMainMenuItem root itself, because any other view type
      // fails this cast.
      return new PanelContentMainMenuItemBinding((PanelControllerMainMenuItem) rootView, caption,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
