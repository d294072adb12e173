/*
 * Binds the service_notification_popup layout, whose root is a CardView, to two FleetButton
 * controls, a banner image, and title and message labels. inflate builds the tree and passes it to
 * bind. bind finds each of the five children in turn and returns the binding only when none is
 * missing; otherwise it throws with the missing view's resource name. The fields are final, so a
 * given binding always refers to the same views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

public final class ServiceNotificationPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both buttons are typed as FleetButton, so each id must hold that type or a subclass of it.
   */
  @NonNull
  public final FleetButton alertButtonClose;

  @NonNull
  public final FleetButton alertButtonReadMore;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView titleLabel;

  private ServiceNotificationPopupBinding(@NonNull CardView rootView,
      @NonNull FleetButton alertButtonClose, @NonNull FleetButton alertButtonReadMore,
      @NonNull ImageView bannerImage, @NonNull TextView messageLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.alertButtonClose = alertButtonClose;
    this.alertButtonReadMore = alertButtonReadMore;
    this.bannerImage = bannerImage;
    this.messageLabel = messageLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceNotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the popup detached with no layout params from a parent, so the caller decides where
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceNotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView attaches afterwards; attachToParent
    // true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.service_notification_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceNotificationPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Example: if banner_image is absent, both buttons have already been found, id holds
    // R.id.banner_image at the break, and message_label and title_label are never looked up.
    missingId: {
      id = R.id.alert_button_close;
      FleetButton alertButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonClose == null) {
        break missingId;
      }

      id = R.id.alert_button_read_more;
      FleetButton alertButtonReadMore = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonReadMore == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.message_label;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a CardView.
      return new ServiceNotificationPopupBinding((CardView) rootView, alertButtonClose,
          alertButtonReadMore, bannerImage, messageLabel, titleLabel);
    }
    // The message is the fixed prefix joined to the resource name, ending in id/banner_image for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
