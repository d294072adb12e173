/*
 * Binds the card fragment's views from an inflated layout, reads its horizontal card margin, and
 * clears the view references again on unbind. The constructor writes straight into the fragment's
 * fields, so those fields must be at least package-visible. Unbind may run only once: it forgets
 * the fragment first, and a second call throws. The margin is read once as whole pixels and is
 * left as is by unbind.
 */
package app.cardview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.R;
import app.util.ui.GestureTracker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds CardFragment's bound views by id; each is required, so binding fails when the layout lacks
 * one.
 */
public class CardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CardFragment target;

  @UiThread
  public CardFragment_ViewBinding(CardFragment target, View source) {
    this.target = target;

    // Each description string goes into the exception Utils throws when the id is missing or the
    // view has another class. The message names the field at fault.
    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_root, "field 'root'", ViewGroup.class);
    // cardContainer, cardView and topMarginView are looked up as plain View, so the layout may use
    // any view class for them.
    target.cardContainer = Utils.findRequiredView(source, R.id.card_container, "field 'cardContainer'");
    target.cardView = Utils.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.topMarginView = Utils.findRequiredView(source, R.id.top_card_margin, "field 'topMarginView'");
    target.gestureTracker = Utils.findRequiredViewAsType(source, R.id.gesture_tracker, "field 'gestureTracker'", GestureTracker.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", ViewGroup.class);
    target.itemContainerFadeout = Utils.findRequiredViewAsType(source, R.id.item_container_fadeout, "field 'itemContainerFadeout'", ViewGroup.class);
    target.headerVehicle = Utils.findRequiredViewAsType(source, R.id.vehicle_header, "field 'headerVehicle'", CardViewHeaderCar.class);
    target.floatingButtonLeft = Utils.findRequiredViewAsType(source, R.id.header_floating_button_left, "field 'floatingButtonLeft'", FloatingActionButton.class);
    target.floatingButtonRight = Utils.findRequiredViewAsType(source, R.id.header_floating_button_right, "field 'floatingButtonRight'", FloatingActionButton.class);

    // The margin comes from the source view's resources, so it follows the current density.
    // getDimensionPixelSize rounds to whole pixels; for example, 16dp at density 2.0 gives 32.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.cardMargin = res.getDimensionPixelSize(R.dimen.card_horizontal_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment target = this.target;
    // Fails fast instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared. cardMargin is a plain int and keeps its value.
    target.root = null;
    target.cardContainer = null;
    target.cardView = null;
    target.topMarginView = null;
    target.gestureTracker = null;
    target.itemContainer = null;
    target.itemContainerFadeout = null;
    target.headerVehicle = null;
    target.floatingButtonLeft = null;
    target.floatingButtonRight = null;
  }
}
