/*
 * Binds the annotated fields of a CardWidgetScrollView to views found under a source view, and
 * undoes that binding in unbind. The constructor looks up each required view by id and stores it
 * on the target. It attaches debouncing click listeners to the top and bottom borders, which call
 * onClickScrollUp and onClickScrollDown, and it reads the border height dimension. unbind nulls
 * the target's view fields and detaches those two listeners, and it may run only once per binding.
 */
package app.cardview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardWidgetScrollView_ViewBinding implements Unbinder {
  private CardWidgetScrollView target;

  private View borderTopView;

  private View borderBottomView;

  @UiThread
  public CardWidgetScrollView_ViewBinding(CardWidgetScrollView target) {
    // Uses the view itself as the source, so ids are looked up within the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public CardWidgetScrollView_ViewBinding(final CardWidgetScrollView target, View source) {
    this.target = target;

    View view;
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The border view is also kept in a field of this binding, because unbind needs it to detach
    // the click listener after the target's field has been nulled.
    view = Utils.findRequiredView(source, R.id.border_top, "field 'borderTop' and method 'onClickScrollUp'");
    target.borderTop = view;
    borderTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScrollUp();
      }
    });
    target.borderTopIcon = Utils.findRequiredView(source, R.id.border_top_icon, "field 'borderTopIcon'");
    view = Utils.findRequiredView(source, R.id.border_bottom, "field 'borderBottom' and method 'onClickScrollDown'");
    target.borderBottom = view;
    borderBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScrollDown();
      }
    });
    target.borderBottomIcon = Utils.findRequiredView(source, R.id.border_bottom_icon, "field 'borderBottomIcon'");
    target.scrollBar = Utils.findRequiredView(source, R.id.scroll_bar, "field 'scrollBar'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is read from resources as a float in pixels; borderHeight is never cleared by
    // unbind.
    target.borderHeight = res.getDimension(R.dimen.card_scroll_border_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetScrollView target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.scrollView = null;
    target.borderTop = null;
    target.borderTopIcon = null;
    target.borderBottom = null;
    target.borderBottomIcon = null;
    target.scrollBar = null;

    borderTopView.setOnClickListener(null);
    borderTopView = null;
    borderBottomView.setOnClickListener(null);
    borderBottomView = null;
  }
}
