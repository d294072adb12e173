/*
 * Binds the three tile buttons of the tile button widget, button0 to button2, each of the nested
 * TileButton type, and clears them on unbind. A second unbind throws.
 */
package app.cardview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds CardWidgetTileButtons's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class CardWidgetTileButtons_ViewBinding implements Unbinder {
  private CardWidgetTileButtons target;

  @UiThread
  public CardWidgetTileButtons_ViewBinding(CardWidgetTileButtons target) {
    // The widget is its own source view.
    this(target, target);
  }

  @UiThread
  public CardWidgetTileButtons_ViewBinding(CardWidgetTileButtons target, View source) {
    this.target = target;

    // Each id must hold a CardWidgetTileButtons.TileButton; a view of another class fails binding,
    // and the lookups stop at the first failure.
    target.button0 = Utils.findRequiredViewAsType(source, R.id.button_0, "field 'button0'", CardWidgetTileButtons.TileButton.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button_1, "field 'button1'", CardWidgetTileButtons.TileButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button_2, "field 'button2'", CardWidgetTileButtons.TileButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetTileButtons target = this.target;
    // The forgotten target is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button0 = null;
    target.button1 = null;
    target.button2 = null;
  }
}
