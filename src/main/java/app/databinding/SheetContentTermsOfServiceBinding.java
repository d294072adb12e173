/*
 * Binds the sheet_content_terms_of_service layout to six typed fields: a LinearLayout root with an
 * accept button, a terms row, a checkbox with its label, and a location caption and icon. inflate
 * builds the view tree and delegates to bind. bind resolves the children in field order and
 * returns an instance only if all six exist. The binding wires no listeners and reads no checkbox
 * state, so any link between checkbox and buttonAccept is left to its users.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

public final class SheetContentTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FleetButton buttonAccept;

  /**
   * This is a LinearLayout row under a button id, so it is typed as LinearLayout rather than as
   * any button class.
   */
  @NonNull
  public final LinearLayout buttonTermsOfService;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final TextView locationCaption;

  @NonNull
  public final ImageView locationIcon;

  private SheetContentTermsOfServiceBinding(@NonNull LinearLayout rootView,
      @NonNull FleetButton buttonAccept, @NonNull LinearLayout buttonTermsOfService,
      @NonNull CheckBox checkbox, @NonNull TextView checkboxText,
      @NonNull TextView locationCaption, @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonTermsOfService = buttonTermsOfService;
    this.checkbox = checkbox;
    this.checkboxText = checkboxText;
    this.locationCaption = locationCaption;
    this.locationIcon = locationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached sheet with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContentTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_content_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetContentTermsOfServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Example: if checkbox_text is missing, the first three lookups succeed, the break leaves id
    // at R.id.checkbox_text, and the two location views are not checked.
    missingId: {
      id = R.id.button_accept;
      FleetButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_terms_of_service;
      LinearLayout buttonTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (buttonTermsOfService == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // A view under this id that is not a CheckBox or a subclass of it fails the cast at this
      // assignment.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.location_caption;
      TextView locationCaption = ViewBindings.findChildViewById(rootView, id);
      if (locationCaption == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element.
      return new SheetContentTermsOfServiceBinding((LinearLayout) rootView, buttonAccept,
          buttonTermsOfService, checkbox, checkboxText, locationCaption, locationIcon);
    }
    // If the id is not in these resources, getResourceName throws Resources.NotFoundException in
    // place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
