/*
 * Binds the popup's banner, two buttons and two labels. The one-argument constructor looks them up
 * in the popup's window decor view, so the layout must be set before binding. Each lookup also
 * checks the view's class and fails if the view with that id has another type. unbind clears all
 * five fields, which the popup must not use afterwards.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.sysarel.customcomponents.button.FleetButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds ServiceNotificationPopup's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class ServiceNotificationPopup_ViewBinding implements Unbinder {
  private ServiceNotificationPopup target;

  @UiThread
  public ServiceNotificationPopup_ViewBinding(ServiceNotificationPopup target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceNotificationPopup_ViewBinding(ServiceNotificationPopup target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner'", ImageView.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.alert_button_close, "field 'buttonClose'", FleetButton.class);
    target.buttonMore = Utils.findRequiredViewAsType(source, R.id.alert_button_read_more, "field 'buttonMore'", FleetButton.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.message_label, "field 'messageLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceNotificationPopup target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.buttonClose = null;
    target.buttonMore = null;
    target.messageLabel = null;
    target.titleLabel = null;
  }
}
