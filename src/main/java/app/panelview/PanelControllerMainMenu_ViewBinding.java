/*
 * Binds nine views of PanelControllerMainMenu from a given root: the header and footer, the
 * greeting and credit texts, the button list, the version and powered-by labels, the powered-by
 * logo and the share button. unbind clears them all, and only once.
 */
package app.panelview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds PanelControllerMainMenu's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class PanelControllerMainMenu_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private PanelControllerMainMenu target;

  /**
   * Only the form with an explicit root exists, so the caller passes the view that holds these
   * ids.
   */
  @UiThread
  public PanelControllerMainMenu_ViewBinding(PanelControllerMainMenu target, View source) {
    this.target = target;

    // Kept as a plain View, so a view of any type with this id is accepted.
    target.menuHeader = Utils.findRequiredView(source, R.id.menu_header, "field 'menuHeader'");
    // The typed lookup also fails, naming the field, when the view with this id is not a TextView.
    target.greeting = Utils.findRequiredViewAsType(source, R.id.greeting, "field 'greeting'", TextView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    target.buttonList = Utils.findRequiredViewAsType(source, R.id.button_list, "field 'buttonList'", RecyclerView.class);
    target.menuFooter = Utils.findRequiredView(source, R.id.menu_footer, "field 'menuFooter'");
    target.labelAppVersion = Utils.findRequiredViewAsType(source, R.id.label_app_version, "field 'labelAppVersion'", TextView.class);
    target.labelPoweredBy = Utils.findRequiredViewAsType(source, R.id.label_powered_by, "field 'labelPoweredBy'", TextView.class);
    target.logoPoweredBy = Utils.findRequiredViewAsType(source, R.id.logo_powered_by, "field 'logoPoweredBy'", ImageView.class);
    target.buttonShare = Utils.findRequiredView(source, R.id.button_share, "field 'buttonShare'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PanelControllerMainMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the menu's hold on the views after unbind.
    target.menuHeader = null;
    target.greeting = null;
    target.credit = null;
    target.buttonList = null;
    target.menuFooter = null;
    target.labelAppVersion = null;
    target.labelPoweredBy = null;
    target.logoPoweredBy = null;
    target.buttonShare = null;
  }
}
