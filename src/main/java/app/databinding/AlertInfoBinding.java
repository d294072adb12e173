/*
 * Gives typed access to the eight child views of the alert_info layout, such as its two action
 * buttons and its title and message texts. inflate inflates the layout and optionally attaches it
 * to a parent. bind then resolves each child view by id in a fixed order and builds the binding.
 * If a view is missing, bind throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.util.ui.CustomTextView;
import app.view.WidgetButton;

public final class AlertInfoBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot. bind casts the passed view to LinearLayout, so
   * a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetButton alertInfoButtonPrimaryAction;

  @NonNull
  public final WidgetButton alertInfoButtonSecondaryAction;

  @NonNull
  public final ImageView alertInfoImage;

  @NonNull
  public final FrameLayout alertInfoImageWrapper;

  @NonNull
  public final CustomTextView alertInfoMessage;

  @NonNull
  public final CustomTextView alertInfoTitle;

  @NonNull
  public final LinearLayout alertQuestionnaire;

  @NonNull
  public final View toolbarBackground;

  private AlertInfoBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetButton alertInfoButtonPrimaryAction,
      @NonNull WidgetButton alertInfoButtonSecondaryAction, @NonNull ImageView alertInfoImage,
      @NonNull FrameLayout alertInfoImageWrapper, @NonNull CustomTextView alertInfoMessage,
      @NonNull CustomTextView alertInfoTitle, @NonNull LinearLayout alertQuestionnaire,
      @NonNull View toolbarBackground) {
    this.rootView = rootView;
    this.alertInfoButtonPrimaryAction = alertInfoButtonPrimaryAction;
    this.alertInfoButtonSecondaryAction = alertInfoButtonSecondaryAction;
    this.alertInfoImage = alertInfoImage;
    this.alertInfoImageWrapper = alertInfoImageWrapper;
    this.alertInfoMessage = alertInfoMessage;
    this.alertInfoTitle = alertInfoTitle;
    this.alertQuestionnaire = alertQuestionnaire;
    this.toolbarBackground = toolbarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the view is inflated without parent layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below. A true
    // flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.alert_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alert_info_button_primary_action;
      // findChildViewById returns the view typed to the declared local, so a view of another class
      // under this id fails here with ClassCastException rather than at the null check.
      WidgetButton alertInfoButtonPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoButtonPrimaryAction == null) {
        break missingId;
      }

      id = R.id.alert_info_button_secondary_action;
      WidgetButton alertInfoButtonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoButtonSecondaryAction == null) {
        break missingId;
      }

      id = R.id.alert_info_image;
      ImageView alertInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoImage == null) {
        break missingId;
      }

      id = R.id.alert_info_image_wrapper;
      FrameLayout alertInfoImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoImageWrapper == null) {
        break missingId;
      }

      id = R.id.alert_info_message;
      CustomTextView alertInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoMessage == null) {
        break missingId;
      }

      id = R.id.alert_info_title;
      CustomTextView alertInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoTitle == null) {
        break missingId;
      }

      id = R.id.alert_questionnaire;
      LinearLayout alertQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (alertQuestionnaire == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field is non-null, as its @NonNull
      // marker states.
      return new AlertInfoBinding((LinearLayout) rootView, alertInfoButtonPrimaryAction,
          alertInfoButtonSecondaryAction, alertInfoImage, alertInfoImageWrapper, alertInfoMessage,
          alertInfoTitle, alertQuestionnaire, toolbarBackground);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a missing toolbar_background, the last check, means the seven views before it were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
