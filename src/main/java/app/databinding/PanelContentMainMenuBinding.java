/*
 * Binds the panel_content_main_menu layout to ten typed fields: a RelativeLayout root holding a
 * button list, a share row, header and footer rows, a greeting, a credit and version label, and
 * powered-by views. inflate creates the view tree and hands it to bind, while bind alone can wrap
 * a tree that was inflated elsewhere. bind looks up all ten children in a fixed order and builds
 * the instance only when every one is found, so no field is ever null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class PanelContentMainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only holds this RecyclerView; this class sets no adapter or layout manager, so the
   * caller must provide both.
   */
  @NonNull
  public final RecyclerView buttonList;

  @NonNull
  public final LinearLayout buttonShare;

  @NonNull
  public final ConstraintLayout containerPoweredBy;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final TextView labelAppVersion;

  @NonNull
  public final TextView labelPoweredBy;

  @NonNull
  public final ImageView logoPoweredBy;

  @NonNull
  public final LinearLayout menuFooter;

  @NonNull
  public final LinearLayout menuHeader;

  private PanelContentMainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView buttonList, @NonNull LinearLayout buttonShare,
      @NonNull ConstraintLayout containerPoweredBy, @NonNull TextView credit,
      @NonNull TextView greeting, @NonNull TextView labelAppVersion,
      @NonNull TextView labelPoweredBy, @NonNull ImageView logoPoweredBy,
      @NonNull LinearLayout menuFooter, @NonNull LinearLayout menuHeader) {
    this.rootView = rootView;
    this.buttonList = buttonList;
    this.buttonShare = buttonShare;
    this.containerPoweredBy = containerPoweredBy;
    this.credit = credit;
    this.greeting = greeting;
    this.labelAppVersion = labelAppVersion;
    this.labelPoweredBy = labelPoweredBy;
    this.logoPoweredBy = logoPoweredBy;
    this.menuFooter = menuFooter;
    this.menuHeader = menuHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelContentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach: the result is detached, and its root has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelContentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply; attaching happens separately below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_content_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelContentMainMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in field order, and the first missing view breaks out with id set to it, so only
    // that view is reported even if later ones are also absent. Example: with greeting and
    // menu_header both missing, the message names only greeting because it is checked first.
    missingId: {
      id = R.id.button_list;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException at this
      // assignment.
      RecyclerView buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.button_share;
      LinearLayout buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.container_powered_by;
      ConstraintLayout containerPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (containerPoweredBy == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.label_app_version;
      TextView labelAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelAppVersion == null) {
        break missingId;
      }

      id = R.id.label_powered_by;
      TextView labelPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (labelPoweredBy == null) {
        break missingId;
      }

      id = R.id.logo_powered_by;
      ImageView logoPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (logoPoweredBy == null) {
        break missingId;
      }

      id = R.id.menu_footer;
      LinearLayout menuFooter = ViewBindings.findChildViewById(rootView, id);
      if (menuFooter == null) {
        break missingId;
      }

      id = R.id.menu_header;
      LinearLayout menuHeader = ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a RelativeLayout.
      return new PanelContentMainMenuBinding((RelativeLayout) rootView, buttonList, buttonShare,
          containerPoweredBy, credit, greeting, labelAppVersion, labelPoweredBy, logoPoweredBy,
          menuFooter, menuHeader);
    }
    // getResourceName turns the int id into its full package:id/name form; if the id is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
