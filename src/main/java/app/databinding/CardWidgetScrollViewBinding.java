/*
 * Binds the card_widget_scroll_view layout to seven child views under a CardWidgetScrollView root:
 * FrameLayouts border_top and border_bottom, ImageViews border_top_icon and border_bottom_icon, a
 * LinearLayout content_container, a plain View scroll_bar and a NestedScrollView scroll_view.
 * inflate builds the tree detached, optionally adds it to the parent, and passes it to bind. bind
 * looks up every child by id in alphabetical order and returns a binding only when all seven
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetScrollView;

public final class CardWidgetScrollViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as CardWidgetScrollView so callers need
   * no cast.
   */
  @NonNull
  private final CardWidgetScrollView rootView;

  @NonNull
  public final FrameLayout borderBottom;

  @NonNull
  public final ImageView borderBottomIcon;

  @NonNull
  public final FrameLayout borderTop;

  @NonNull
  public final ImageView borderTopIcon;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Typed as plain View, so the layout may use any View subclass for scroll_bar without this
   * binding changing.
   */
  @NonNull
  public final View scrollBar;

  @NonNull
  public final NestedScrollView scrollView;

  private CardWidgetScrollViewBinding(@NonNull CardWidgetScrollView rootView,
      @NonNull FrameLayout borderBottom, @NonNull ImageView borderBottomIcon,
      @NonNull FrameLayout borderTop, @NonNull ImageView borderTopIcon,
      @NonNull LinearLayout contentContainer, @NonNull View scrollBar,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.borderBottom = borderBottom;
    this.borderBottomIcon = borderBottomIcon;
    this.borderTop = borderTop;
    this.borderTopIcon = borderTopIcon;
    this.contentContainer = contentContainer;
    this.scrollBar = scrollBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CardWidgetScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are dropped by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent; attaching is done by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_widget_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetScrollViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id, so if both border_bottom and scroll_view are
      // absent, the message names border_bottom.
      id = R.id.border_bottom;
      FrameLayout borderBottom = ViewBindings.findChildViewById(rootView, id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.border_bottom_icon;
      ImageView borderBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (borderBottomIcon == null) {
        break missingId;
      }

      id = R.id.border_top;
      FrameLayout borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.border_top_icon;
      ImageView borderTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (borderTopIcon == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_bar;
      View scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a CardWidgetScrollView
      // fails here with ClassCastException.
      return new CardWidgetScrollViewBinding((CardWidgetScrollView) rootView, borderBottom,
          borderBottomIcon, borderTop, borderTopIcon, contentContainer, scrollBar, scrollView);
    }
    // id still holds the lookup that failed, because each step overwrites it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
