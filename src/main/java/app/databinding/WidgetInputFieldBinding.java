/*
 * Binds the input field layout, rooted in a WidgetInputField, to typed references for its text
 * views, its edit field and its several container views. inflate builds the tree and passes its
 * root to bind; bind looks up each id in the alphabetical order of the fields and throws a
 * NullPointerException naming the first absent one. The card registration binding reuses this bind
 * for each of its three included fields, so a layout change here affects all of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.ux.utils.ViewTransitionContainer;
import app.ux.widgets.WidgetInputField;

public final class WidgetInputFieldBinding implements ViewBinding {
  @NonNull
  private final WidgetInputField rootView;

  /**
   * One of three ViewTransitionContainer fields whose ids differ only by the prefix background,
   * icon or shadow; swapping two of these ids would bind the wrong container with no error, since
   * the types match.
   */
  @NonNull
  public final ViewTransitionContainer backgroundFieldContainer;

  @NonNull
  public final TextView caption;

  /**
   * Typed EditText, so a view under edit_text that is not an EditText fails in bind with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ViewTransitionContainer iconContainer;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView optional;

  @NonNull
  public final ViewTransitionContainer shadowFieldContainer;

  @NonNull
  public final LinearLayout widgetInputFieldCaptionContainer;

  @NonNull
  public final FrameLayout widgetInputFieldInputContainer;

  private WidgetInputFieldBinding(@NonNull WidgetInputField rootView,
      @NonNull ViewTransitionContainer backgroundFieldContainer, @NonNull TextView caption,
      @NonNull EditText editText, @NonNull ViewTransitionContainer iconContainer,
      @NonNull TextView info, @NonNull TextView optional,
      @NonNull ViewTransitionContainer shadowFieldContainer,
      @NonNull LinearLayout widgetInputFieldCaptionContainer,
      @NonNull FrameLayout widgetInputFieldInputContainer) {
    this.rootView = rootView;
    this.backgroundFieldContainer = backgroundFieldContainer;
    this.caption = caption;
    this.editText = editText;
    this.iconContainer = iconContainer;
    this.info = info;
    this.optional = optional;
    this.shadowFieldContainer = shadowFieldContainer;
    this.widgetInputFieldCaptionContainer = widgetInputFieldCaptionContainer;
    this.widgetInputFieldInputContainer = widgetInputFieldInputContainer;
  }

  @Override
  @NonNull
  public WidgetInputField getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view gets no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.widget_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputFieldBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Nine checks run in field order and the block is left at the first miss; with both info and
    // optional absent, the message names info, since its lookup comes first.
    missingId: {
      id = R.id.background_field_container;
      ViewTransitionContainer backgroundFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFieldContainer == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icon_container;
      ViewTransitionContainer iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.optional;
      TextView optional = ViewBindings.findChildViewById(rootView, id);
      if (optional == null) {
        break missingId;
      }

      id = R.id.shadow_field_container;
      ViewTransitionContainer shadowFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowFieldContainer == null) {
        break missingId;
      }

      id = R.id.widget_input_field_caption_container;
      LinearLayout widgetInputFieldCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputFieldCaptionContainer == null) {
        break missingId;
      }

      id = R.id.widget_input_field_input_container;
      FrameLayout widgetInputFieldInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetInputFieldInputContainer == null) {
        break missingId;
      }

      // The cast means bind accepts only a WidgetInputField root; the card registration binding
      // passes it each included field's root, which must therefore be of that class too.
      return new WidgetInputFieldBinding((WidgetInputField) rootView, backgroundFieldContainer,
          caption, editText, iconContainer, info, optional, shadowFieldContainer,
          widgetInputFieldCaptionContainer, widgetInputFieldInputContainer);
    }
    // The message carries only the inner child's resource name, so when thrown through the card
    // registration binding it does not say which of the three fields lacked that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
