/*
 * Binds the benefit-empty layout: a root ConstraintLayout holding a FleetEmptyErrorView, a
 * toolbar, a close image and the toolbar title. inflate produces the view tree, and bind checks
 * the four children by ID in declaration order. bind builds the holder only when all four are
 * present, and otherwise throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.emptyerror.FleetEmptyErrorView;

/**
 * All four child references are final and non-null once bind succeeds, so they can be used without
 * checks while the tree exists.
 */
public final class FragmentBenefitEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetEmptyErrorView emptyView;

  @NonNull
  public final ConstraintLayout overviewToolbar;

  @NonNull
  public final ImageView subscriptionEmptyCloseButton;

  @NonNull
  public final TextView subscriptionOverviewTextToolbar;

  private FragmentBenefitEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetEmptyErrorView emptyView, @NonNull ConstraintLayout overviewToolbar,
      @NonNull ImageView subscriptionEmptyCloseButton,
      @NonNull TextView subscriptionOverviewTextToolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.overviewToolbar = overviewToolbar;
    this.subscriptionEmptyCloseButton = subscriptionEmptyCloseButton;
    this.subscriptionOverviewTextToolbar = subscriptionOverviewTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is inflated detached and without container layout params.
   */
  @NonNull
  public static FragmentBenefitEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the same code path serve
    // both the attached and detached cases.
    View root = inflater.inflate(R.layout.fragment_benefit_empty, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Writing id before each lookup is what lets the code after the block report the exact
      // missing view. For example, if emptyView is absent, the break happens with id equal to
      // R.id.emptyView, and no later lookup runs.
      id = R.id.emptyView;
      FleetEmptyErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.overviewToolbar;
      ConstraintLayout overviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (overviewToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionEmptyCloseButton;
      ImageView subscriptionEmptyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEmptyCloseButton == null) {
        break missingId;
      }

      id = R.id.subscriptionOverviewTextToolbar;
      TextView subscriptionOverviewTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOverviewTextToolbar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentBenefitEmptyBinding((ConstraintLayout) rootView, emptyView,
          overviewToolbar, subscriptionEmptyCloseButton, subscriptionOverviewTextToolbar);
    }
    // getResourceName turns the int ID into its readable package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
