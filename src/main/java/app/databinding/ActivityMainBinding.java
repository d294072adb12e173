/*
 * Gives typed access to the views of the activity_main layout. The inflate overloads inflate that
 * layout and hand its root to bind. bind looks up each required child by id, wraps the included
 * bottom sheet and top bar in their own bindings, and stores everything in final fields. If any
 * required view is absent, bind throws a NullPointerException naming the missing resource instead
 * of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentMap;

  @NonNull
  public final FragmentContainerView navHostFragmentPanel;

  /**
   * Nested binding for an included layout, built in bind from the view found under its id.
   */
  @NonNull
  public final FragmentBottomSheetBinding placeholderBottomSheet;

  @NonNull
  public final FrameLayout placeholderCard;

  @NonNull
  public final FrameLayout placeholderPanel;

  /**
   * Holds the same object as rootView; bind sets it from the cast root view rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TopbarViewBinding topbarMain;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView navHostFragmentMap,
      @NonNull FragmentContainerView navHostFragmentPanel,
      @NonNull FragmentBottomSheetBinding placeholderBottomSheet,
      @NonNull FrameLayout placeholderCard, @NonNull FrameLayout placeholderPanel,
      @NonNull CoordinatorLayout root, @NonNull TopbarViewBinding topbarMain) {
    this.rootView = rootView;
    this.navHostFragmentMap = navHostFragmentMap;
    this.navHostFragmentPanel = navHostFragmentPanel;
    this.placeholderBottomSheet = placeholderBottomSheet;
    this.placeholderCard = placeholderCard;
    this.placeholderPanel = placeholderPanel;
    this.root = root;
    this.topbarMain = topbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent, and false keeps the
    // view detached, because attachment happens on the next line. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_host_fragment_map;
      FragmentContainerView navHostFragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentMap == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_panel;
      FragmentContainerView navHostFragmentPanel = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentPanel == null) {
        break missingId;
      }

      id = R.id.placeholder_bottom_sheet;
      View placeholderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBottomSheet == null) {
        break missingId;
      }
      // The found view is wrapped in its nested binding at once, before the lookups that follow
      // run.
      FragmentBottomSheetBinding binding_placeholderBottomSheet = FragmentBottomSheetBinding.bind(placeholderBottomSheet);

      id = R.id.placeholder_card;
      FrameLayout placeholderCard = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCard == null) {
        break missingId;
      }

      id = R.id.placeholder_panel;
      FrameLayout placeholderPanel = ViewBindings.findChildViewById(rootView, id);
      if (placeholderPanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout. No
      // lookup is needed because the root is the view itself.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.topbar_main;
      View topbarMain = ViewBindings.findChildViewById(rootView, id);
      if (topbarMain == null) {
        break missingId;
      }
      TopbarViewBinding binding_topbarMain = TopbarViewBinding.bind(topbarMain);

      return new ActivityMainBinding((CoordinatorLayout) rootView, navHostFragmentMap,
          navHostFragmentPanel, binding_placeholderBottomSheet, placeholderCard, placeholderPanel,
          root, binding_topbarMain);
    }
    // id still holds the last id tried, the one whose lookup returned null. For example, if
    // placeholder_card is absent, the three views before it were found and the message names
    // placeholder_card's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
