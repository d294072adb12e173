/*
 * Binds the benefit-error layout: a root ConstraintLayout with a FleetEmptyErrorView, the toolbar,
 * a close image and the toolbar title. It follows the same pattern as the empty-state binding,
 * with the error view first in the lookup order. inflate creates the tree and bind returns the
 * holder only after every child is found. A single absent child ends binding with an exception.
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
 * Instances exist only after bind has checked all four children, so every public field can be used
 * directly.
 */
public final class FragmentBenefitErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetEmptyErrorView errorView;

  @NonNull
  public final ConstraintLayout overviewToolbar;

  @NonNull
  public final ImageView subscriptionErrorCloseButton;

  @NonNull
  public final TextView subscriptionOverviewTextToolbar;

  private FragmentBenefitErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetEmptyErrorView errorView, @NonNull ConstraintLayout overviewToolbar,
      @NonNull ImageView subscriptionErrorCloseButton,
      @NonNull TextView subscriptionOverviewTextToolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.overviewToolbar = overviewToolbar;
    this.subscriptionErrorCloseButton = subscriptionErrorCloseButton;
    this.subscriptionOverviewTextToolbar = subscriptionOverviewTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent here means no container layout params are applied and the root stays
   * detached.
   */
  @NonNull
  public static FragmentBenefitErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the separate addView call below does that when the
    // flag is set.
    View root = inflater.inflate(R.layout.fragment_benefit_error, parent, false);
    // attachToParent set with a null parent throws a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Since id is assigned ahead of each lookup, a failure on, say, subscriptionErrorCloseButton
      // leaves that ID in id. The exception then names it, while the earlier errorView and
      // overviewToolbar had already passed.
      id = R.id.errorView;
      FleetEmptyErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.overviewToolbar;
      ConstraintLayout overviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (overviewToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionErrorCloseButton;
      ImageView subscriptionErrorCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionErrorCloseButton == null) {
        break missingId;
      }

      id = R.id.subscriptionOverviewTextToolbar;
      TextView subscriptionOverviewTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOverviewTextToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentBenefitErrorBinding((ConstraintLayout) rootView, errorView,
          overviewToolbar, subscriptionErrorCloseButton, subscriptionOverviewTextToolbar);
    }
    // The ID is turned into its resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
