/*
 * Binds the views of the map_widget_search_navigation layout to typed fields, giving callers one
 * card and three frame children without repeated lookups. An instance comes either from inflate,
 * which builds the layout and then runs bind, or from bind alone on a view tree that already
 * exists. The constructor is private, so every instance has passed the null checks in bind. The
 * root must itself be a MapWidgetSearchNavigation, and each field is fixed once the binding is
 * built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.map.MapWidgetSearchNavigation;

public final class MapWidgetSearchNavigationBinding implements ViewBinding {
  @NonNull
  private final MapWidgetSearchNavigation rootView;

  @NonNull
  public final CardView navButtonBackground;

  @NonNull
  public final FrameLayout navButtonLocate;

  @NonNull
  public final FrameLayout navButtonNearby;

  @NonNull
  public final FrameLayout navButtonReader;

  private MapWidgetSearchNavigationBinding(@NonNull MapWidgetSearchNavigation rootView,
      @NonNull CardView navButtonBackground, @NonNull FrameLayout navButtonLocate,
      @NonNull FrameLayout navButtonNearby, @NonNull FrameLayout navButtonReader) {
    this.rootView = rootView;
    this.navButtonBackground = navButtonBackground;
    this.navButtonLocate = navButtonLocate;
    this.navButtonNearby = navButtonNearby;
    this.navButtonReader = navButtonReader;
  }

  @Override
  @NonNull
  public MapWidgetSearchNavigation getRoot() {
    return rootView;
  }

  @NonNull
  public static MapWidgetSearchNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so a caller that
    // adds it to a view group later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapWidgetSearchNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attaching; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.map_widget_search_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapWidgetSearchNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out with id still naming that view and skips the
    // return. Example: if nav_button_nearby is absent, background and locate are found, id holds
    // R.id.nav_button_nearby at the break, and the message ends with id/nav_button_nearby.
    missingId: {
      id = R.id.nav_button_background;
      CardView navButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (navButtonBackground == null) {
        break missingId;
      }

      id = R.id.nav_button_locate;
      FrameLayout navButtonLocate = ViewBindings.findChildViewById(rootView, id);
      if (navButtonLocate == null) {
        break missingId;
      }

      id = R.id.nav_button_nearby;
      FrameLayout navButtonNearby = ViewBindings.findChildViewById(rootView, id);
      if (navButtonNearby == null) {
        break missingId;
      }

      id = R.id.nav_button_reader;
      FrameLayout navButtonReader = ViewBindings.findChildViewById(rootView, id);
      if (navButtonReader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // MapWidgetSearchNavigation.
      return new MapWidgetSearchNavigationBinding((MapWidgetSearchNavigation) rootView,
          navButtonBackground, navButtonLocate, navButtonNearby, navButtonReader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
