/*
 * Binds the card_widget_settings_button layout to four children under a CardWidgetSettingsButton
 * root: CustomTextViews button_edit_caption, label_caption and label_preview, plus an ImageView
 * button_edit_icon. Both inflate overloads end in bind. bind looks the children up in alphabetical
 * order of id and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetSettingsButton;
import app.util.ui.CustomTextView;

public final class CardWidgetSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final CardWidgetSettingsButton rootView;

  @NonNull
  public final CustomTextView buttonEditCaption;

  @NonNull
  public final ImageView buttonEditIcon;

  @NonNull
  public final CustomTextView labelCaption;

  @NonNull
  public final CustomTextView labelPreview;

  private CardWidgetSettingsButtonBinding(@NonNull CardWidgetSettingsButton rootView,
      @NonNull CustomTextView buttonEditCaption, @NonNull ImageView buttonEditIcon,
      @NonNull CustomTextView labelCaption, @NonNull CustomTextView labelPreview) {
    this.rootView = rootView;
    this.buttonEditCaption = buttonEditCaption;
    this.buttonEditIcon = buttonEditIcon;
    this.labelCaption = labelCaption;
    this.labelPreview = labelPreview;
  }

  @Override
  @NonNull
  public CardWidgetSettingsButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the root rather than parent; attaching, when requested,
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.card_widget_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetSettingsButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_edit_caption;
      CustomTextView buttonEditCaption = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCaption == null) {
        break missingId;
      }

      id = R.id.button_edit_icon;
      ImageView buttonEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditIcon == null) {
        break missingId;
      }

      // Reached only when both button_edit views were found; with label_caption and label_preview
      // both missing, label_caption is the one named.
      id = R.id.label_caption;
      CustomTextView labelCaption = ViewBindings.findChildViewById(rootView, id);
      if (labelCaption == null) {
        break missingId;
      }

      id = R.id.label_preview;
      CustomTextView labelPreview = ViewBindings.findChildViewById(rootView, id);
      if (labelPreview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new CardWidgetSettingsButtonBinding((CardWidgetSettingsButton) rootView,
          buttonEditCaption, buttonEditIcon, labelCaption, labelPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
