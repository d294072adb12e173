/*
 * Binds the card_widget_tally layout, whose root is a CardWidgetTally, to seven required children:
 * five AppCompatTextView captions, a bottom FrameLayout and an icon. Both inflate overloads end in
 * bind, which resolves each child by id in declaration order and throws, naming the first id it
 * cannot find. The smaller tally layouts share the same CardWidgetTally root type and several of
 * these caption ids, but each binding resolves ids only within its own inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetTally;

/**
 * This class holds references to views from the card_widget_tally.xml layout file, for use by
 * {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class CardWidgetTallyBinding implements ViewBinding {
  @NonNull
  private final CardWidgetTally rootView;

  @NonNull
  public final AppCompatTextView captionAddition;

  @NonNull
  public final AppCompatTextView captionAdditionSmall;

  @NonNull
  public final AppCompatTextView captionBottom;

  @NonNull
  public final AppCompatTextView captionExtra;

  @NonNull
  public final AppCompatTextView captionMain;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final ImageView icon;

  private CardWidgetTallyBinding(@NonNull CardWidgetTally rootView,
      @NonNull AppCompatTextView captionAddition,
      @NonNull AppCompatTextView captionAdditionSmall, @NonNull AppCompatTextView captionBottom,
      @NonNull AppCompatTextView captionExtra, @NonNull AppCompatTextView captionMain,
      @NonNull FrameLayout frameBottom, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.captionAddition = captionAddition;
    this.captionAdditionSmall = captionAdditionSmall;
    this.captionBottom = captionBottom;
    this.captionExtra = captionExtra;
    this.captionMain = captionMain;
    this.frameBottom = frameBottom;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardWidgetTally getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetTallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps bind working on the layout
    // root itself. Had the inflater attached it, it would return the parent instead of the new
    // root.
    View root = inflater.inflate(R.layout.card_widget_tally, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetTallyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.caption_addition;
      // The returned type is inferred from the variable, so a view with this id that is not an
      // AppCompatTextView fails with ClassCastException here rather than with the missing-view
      // error.
      AppCompatTextView captionAddition = ViewBindings.findChildViewById(rootView, id);
      if (captionAddition == null) {
        break missingId;
      }

      id = R.id.caption_addition_small;
      AppCompatTextView captionAdditionSmall = ViewBindings.findChildViewById(rootView, id);
      if (captionAdditionSmall == null) {
        break missingId;
      }

      id = R.id.caption_bottom;
      AppCompatTextView captionBottom = ViewBindings.findChildViewById(rootView, id);
      if (captionBottom == null) {
        break missingId;
      }

      id = R.id.caption_extra;
      AppCompatTextView captionExtra = ViewBindings.findChildViewById(rootView, id);
      if (captionExtra == null) {
        break missingId;
      }

      id = R.id.caption_main;
      AppCompatTextView captionMain = ViewBindings.findChildViewById(rootView, id);
      if (captionMain == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      // This is the last lookup. If only the icon is absent, id still holds R.id.icon when the
      // block is left, so the message names that id.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new CardWidgetTallyBinding((CardWidgetTally) rootView, captionAddition,
          captionAdditionSmall, captionBottom, captionExtra, captionMain, frameBottom, icon);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // exception text, and throws Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
