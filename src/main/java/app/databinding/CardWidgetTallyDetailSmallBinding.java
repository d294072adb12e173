/*
 * Binds the card_widget_tally_detail_small layout, another layout rooted in a CardWidgetTally, to
 * four required children: three captions and an icon. inflate creates the tree and delegates to
 * bind, which checks the ids in order and reports the first missing one by its resource name.
 * Unlike CardWidgetTallyBinding, this binding types the small caption as a plain TextView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetTally;

/**
 * This class holds references to views from the card_widget_tally_detail_small.xml layout file, for
 * use by {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class CardWidgetTallyDetailSmallBinding implements ViewBinding {
  @NonNull
  private final CardWidgetTally rootView;

  @NonNull
  public final AppCompatTextView captionAddition;

  /**
   * Declared as TextView, so any TextView subclass placed in the layout under
   * caption_addition_small is accepted.
   */
  @NonNull
  public final TextView captionAdditionSmall;

  @NonNull
  public final AppCompatTextView captionBottom;

  @NonNull
  public final ImageView icon;

  private CardWidgetTallyDetailSmallBinding(@NonNull CardWidgetTally rootView,
      @NonNull AppCompatTextView captionAddition,
      @NonNull TextView captionAdditionSmall, @NonNull AppCompatTextView captionBottom,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.captionAddition = captionAddition;
    this.captionAdditionSmall = captionAdditionSmall;
    this.captionBottom = captionBottom;
    this.icon = icon;
  }

  @Override
  @NonNull
  public CardWidgetTally getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetTallyDetailSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetTallyDetailSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it in the next step when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.card_widget_tally_detail_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetTallyDetailSmallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.caption_addition;
      AppCompatTextView captionAddition = ViewBindings.findChildViewById(rootView, id);
      if (captionAddition == null) {
        break missingId;
      }

      id = R.id.caption_addition_small;
      // If the id exists but belongs to a view that is not a TextView, this assignment fails with
      // ClassCastException, not with the missing-view exception.
      TextView captionAdditionSmall = ViewBindings.findChildViewById(rootView, id);
      if (captionAdditionSmall == null) {
        break missingId;
      }

      id = R.id.caption_bottom;
      AppCompatTextView captionBottom = ViewBindings.findChildViewById(rootView, id);
      if (captionBottom == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardWidgetTally. By this point all four children
      // are known to be non-null.
      return new CardWidgetTallyDetailSmallBinding((CardWidgetTally) rootView, captionAddition,
          captionAdditionSmall, captionBottom, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
