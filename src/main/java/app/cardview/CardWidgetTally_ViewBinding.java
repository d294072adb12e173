/*
 * Binds the tally widget's views. caption_addition must be present; all other lookups leave their
 * field null when the id is absent, so code using the tally must null-check those fields. Unbind
 * clears all eight fields and throws if called twice.
 */
package app.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the tally's views by id. Only caption_addition is in all four tally layouts, so the
 * other views are optional and stay null where the inflated layout lacks them.
 */
public class CardWidgetTally_ViewBinding implements Unbinder {
  private CardWidgetTally target;

  @UiThread
  public CardWidgetTally_ViewBinding(CardWidgetTally target) {
    this(target, target);
  }

  @UiThread
  public CardWidgetTally_ViewBinding(CardWidgetTally target, View source) {
    this.target = target;

    // Plain findViewById returns null when the id is absent and accepts any view class, unlike the
    // typed lookups below.
    target.frameBottom = source.findViewById(R.id.frame_bottom);
    // An optional lookup yields null for a missing id, but still fails when the view exists with
    // another class.
    target.captionMain = Utils.findOptionalViewAsType(source, R.id.caption_main, "field 'captionMain'", TextView.class);
    // This is the only lookup that fails when its id is absent.
    target.captionAddition = Utils.findRequiredViewAsType(source, R.id.caption_addition, "field 'captionAddition'", TextView.class);
    target.captionAdditionSmall = Utils.findOptionalViewAsType(source, R.id.caption_addition_small, "field 'captionAdditionSmall'", TextView.class);
    target.captionBottom = Utils.findOptionalViewAsType(source, R.id.caption_bottom, "field 'captionBottom'", TextView.class);
    target.captionImage = Utils.findOptionalViewAsType(source, R.id.caption_image, "field 'captionImage'", ImageView.class);
    target.captionExtra = Utils.findOptionalViewAsType(source, R.id.caption_extra, "field 'captionExtra'", TextView.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetTally target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, optional or not, so after unbind the state does not depend on which
    // layout was bound.
    target.frameBottom = null;
    target.captionMain = null;
    target.captionAddition = null;
    target.captionAdditionSmall = null;
    target.captionBottom = null;
    target.captionImage = null;
    target.captionExtra = null;
    target.icon = null;
  }
}
