/*
 * Wraps the benefit-cancel layout in a holder with direct references to its root ConstraintLayout
 * and four child views, so callers skip repeated ID lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child by ID and stops with an exception at the first
 * one that is absent. The fields are final, so the holder stays tied to the one tree it was built
 * from.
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

import com.sysarel.feature_benefit.BenefitCancelledView;

/**
 * Every public field is non-null once construction succeeds, because bind returns only after all
 * four lookups have found a view.
 */
public final class FragmentBenefitCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BenefitCancelledView cancelledSubscriptionView;

  @NonNull
  public final ConstraintLayout overviewToolbar;

  @NonNull
  public final ImageView subscriptionCancelButtonClose;

  @NonNull
  public final TextView subscriptionOverviewTextToolbar;

  private FragmentBenefitCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull BenefitCancelledView cancelledSubscriptionView,
      @NonNull ConstraintLayout overviewToolbar, @NonNull ImageView subscriptionCancelButtonClose,
      @NonNull TextView subscriptionOverviewTextToolbar) {
    this.rootView = rootView;
    this.cancelledSubscriptionView = cancelledSubscriptionView;
    this.overviewToolbar = overviewToolbar;
    this.subscriptionCancelButtonClose = subscriptionCancelButtonClose;
    this.subscriptionOverviewTextToolbar = subscriptionOverviewTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned detached.
   */
  @NonNull
  public static FragmentBenefitCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_benefit_cancel, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first view not found. For
      // example, if only overviewToolbar is absent, the message names overviewToolbar, and the two
      // lookups after it never run.
      id = R.id.cancelledSubscriptionView;
      BenefitCancelledView cancelledSubscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledSubscriptionView == null) {
        break missingId;
      }

      id = R.id.overviewToolbar;
      ConstraintLayout overviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (overviewToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionCancelButtonClose;
      ImageView subscriptionCancelButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCancelButtonClose == null) {
        break missingId;
      }

      id = R.id.subscriptionOverviewTextToolbar;
      TextView subscriptionOverviewTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOverviewTextToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentBenefitCancelBinding((ConstraintLayout) rootView, cancelledSubscriptionView,
          overviewToolbar, subscriptionCancelButtonClose, subscriptionOverviewTextToolbar);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
