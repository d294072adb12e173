/*
 * Binds the intro screen layout. inflate builds the view tree and calls bind, which finds three
 * FleetButtons, a login LinearLayout, a ViewPager and a PageIndicator under the root and keeps
 * them in final fields beside the FrameLayout root. No instance is built unless all six views are
 * found, so callers can use each field without null checks. The first absent ID ends bind with a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.view.PageIndicator;

import com.sysarel.customcomponents.button.FleetButton;

public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FleetButton buttonLogin;

  @NonNull
  public final FleetButton buttonNext;

  @NonNull
  public final FleetButton buttonRegister;

  @NonNull
  public final LinearLayout containerLogin;

  @NonNull
  public final ViewPager containerPages;

  @NonNull
  public final PageIndicator indicatorPage;

  private FragmentIntroBinding(@NonNull FrameLayout rootView, @NonNull FleetButton buttonLogin,
      @NonNull FleetButton buttonNext, @NonNull FleetButton buttonRegister,
      @NonNull LinearLayout containerLogin, @NonNull ViewPager containerPages,
      @NonNull PageIndicator indicatorPage) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonNext = buttonNext;
    this.buttonRegister = buttonRegister;
    this.containerLogin = containerLogin;
    this.containerPages = containerPages;
    this.indicatorPage = indicatorPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attachment under this method's
    // control; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order is login, next, register, login container, pages, indicator. id tracks the
      // current one, so the error reports the first missing view in that order, e.g. button_next
      // when both it and indicator_page are absent.
      id = R.id.button_login;
      FleetButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_next;
      FleetButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_register;
      FleetButton buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.container_login;
      LinearLayout containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.container_pages;
      ViewPager containerPages = ViewBindings.findChildViewById(rootView, id);
      if (containerPages == null) {
        break missingId;
      }

      id = R.id.indicator_page;
      PageIndicator indicatorPage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPage == null) {
        break missingId;
      }

      return new FragmentIntroBinding((FrameLayout) rootView, buttonLogin, buttonNext,
          buttonRegister, containerLogin, containerPages, indicatorPage);
    }
    // Only reached via break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
