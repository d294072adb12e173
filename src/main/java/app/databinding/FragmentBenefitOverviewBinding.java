/*
 * Binds the benefit-overview layout, holding a root ConstraintLayout and six children: a customer
 * list, a membership list, the toolbar, a separator, a back image and the toolbar title. Callers
 * use inflate to create the tree or bind to wrap one that already exists. Either way, bind
 * resolves the children by ID in declaration order and builds the holder only when all six exist.
 * It throws on the first one that is absent, and the references are fixed for the holder's
 * lifetime.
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

import com.sysarel.feature_benefit.customeroverview.BenefitCustomerListView;
import com.sysarel.feature_benefit.overview.BenefitOverviewListView;

/**
 * Each public field points at a child inside the root's tree; none is null once bind returns.
 */
public final class FragmentBenefitOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BenefitCustomerListView customerOverviewList;

  @NonNull
  public final BenefitOverviewListView membershipOverviewList;

  @NonNull
  public final ConstraintLayout overviewToolbar;

  /**
   * The separator is typed as a plain View, so any view with that ID satisfies the lookup whatever
   * its class.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView subscriptionOverviewButtonBack;

  @NonNull
  public final TextView subscriptionOverviewTextToolbar;

  private FragmentBenefitOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BenefitCustomerListView customerOverviewList,
      @NonNull BenefitOverviewListView membershipOverviewList,
      @NonNull ConstraintLayout overviewToolbar, @NonNull View separator,
      @NonNull ImageView subscriptionOverviewButtonBack,
      @NonNull TextView subscriptionOverviewTextToolbar) {
    this.rootView = rootView;
    this.customerOverviewList = customerOverviewList;
    this.membershipOverviewList = membershipOverviewList;
    this.overviewToolbar = overviewToolbar;
    this.separator = separator;
    this.subscriptionOverviewButtonBack = subscriptionOverviewButtonBack;
    this.subscriptionOverviewTextToolbar = subscriptionOverviewTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root detached and without layout params from a container.
   */
  @NonNull
  public static FragmentBenefitOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done separately below, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_benefit_overview, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every one of the six lookups, so the exception names only the first
      // view not found. If both separator and subscriptionOverviewButtonBack are missing, the
      // break fires at separator, so the message names separator and the back button is never
      // checked.
      id = R.id.customerOverviewList;
      BenefitCustomerListView customerOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (customerOverviewList == null) {
        break missingId;
      }

      id = R.id.membershipOverviewList;
      BenefitOverviewListView membershipOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (membershipOverviewList == null) {
        break missingId;
      }

      id = R.id.overviewToolbar;
      ConstraintLayout overviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (overviewToolbar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subscriptionOverviewButtonBack;
      ImageView subscriptionOverviewButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOverviewButtonBack == null) {
        break missingId;
      }

      id = R.id.subscriptionOverviewTextToolbar;
      TextView subscriptionOverviewTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOverviewTextToolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // six children were found.
      return new FragmentBenefitOverviewBinding((ConstraintLayout) rootView, customerOverviewList,
          membershipOverviewList, overviewToolbar, separator, subscriptionOverviewButtonBack,
          subscriptionOverviewTextToolbar);
    }
    // getResourceName converts the stored ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
