/*
 * Binds the benefit-detail layout, holding its root ConstraintLayout, the toolbar, a back image, a
 * BenefitDetailView and the toolbar title text. inflate creates the tree and bind resolves the
 * four children in a fixed order: toolbar, back button, detail view, title. It throws on the first
 * one it cannot find. Callers then reach the children through the final fields for the life of the
 * holder.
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

import com.sysarel.feature_benefit.detail.BenefitDetailView;

/**
 * The private constructor means instances come only from bind, directly or through inflate, so
 * every field has passed a null check.
 */
public final class FragmentBenefitDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout overviewToolbar;

  @NonNull
  public final ImageView subscriptionDetailButtonBack;

  @NonNull
  public final BenefitDetailView subscriptionDetailView;

  @NonNull
  public final TextView subscriptionOverviewTextToolbar;

  private FragmentBenefitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overviewToolbar, @NonNull ImageView subscriptionDetailButtonBack,
      @NonNull BenefitDetailView subscriptionDetailView,
      @NonNull TextView subscriptionOverviewTextToolbar) {
    this.rootView = rootView;
    this.overviewToolbar = overviewToolbar;
    this.subscriptionDetailButtonBack = subscriptionDetailButtonBack;
    this.subscriptionDetailView = subscriptionDetailView;
    this.subscriptionOverviewTextToolbar = subscriptionOverviewTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload builds the tree without a parent, so no parent layout params are applied and
   * nothing is attached.
   */
  @NonNull
  public static FragmentBenefitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below. The parent, when given, only supplies layout
    // params at this point.
    View root = inflater.inflate(R.layout.fragment_benefit_detail, parent, false);
    // A true flag needs a non-null parent; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The current id is updated before every lookup, so if subscriptionDetailView is missing, id
      // still holds its ID when the break reaches the throw below.
      id = R.id.overviewToolbar;
      ConstraintLayout overviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (overviewToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionDetailButtonBack;
      ImageView subscriptionDetailButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailButtonBack == null) {
        break missingId;
      }

      id = R.id.subscriptionDetailView;
      BenefitDetailView subscriptionDetailView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailView == null) {
        break missingId;
      }

      id = R.id.subscriptionOverviewTextToolbar;
      TextView subscriptionOverviewTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOverviewTextToolbar == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBenefitDetailBinding((ConstraintLayout) rootView, overviewToolbar,
          subscriptionDetailButtonBack, subscriptionDetailView, subscriptionOverviewTextToolbar);
    }
    // The message uses the resource name from getResources rather than the raw int, so the failing
    // view can be read by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
