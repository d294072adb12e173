/*
 * Inflates or binds one overview row whose root is itself a ConstraintLayout, then finds the four
 * text views under it by id in a fixed order, throwing with the name of the first missing id.
 * Unlike the list and detail bindings, inflation does not attach the row by default: it is built
 * with the parent's layout params and added to the parent only on request.
 */
package com.sysarel.feature_benefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.feature_benefit.R;

/**
 * Binds one row of the overview list; the row's root is exposed both as getRoot and as
 * benefitItemRoot.
 */
public final class BenefitOverviewListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitInfo;

  /**
   * The same object as rootView. It has no lookup of its own, so it can never be the reported
   * missing id.
   */
  @NonNull
  public final ConstraintLayout benefitItemRoot;

  @NonNull
  public final TextView benefitPricing;

  @NonNull
  public final TextView benefitSubtitle;

  @NonNull
  public final TextView benefitTitle;

  private BenefitOverviewListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitInfo, @NonNull ConstraintLayout benefitItemRoot,
      @NonNull TextView benefitPricing, @NonNull TextView benefitSubtitle,
      @NonNull TextView benefitTitle) {
    this.rootView = rootView;
    this.benefitInfo = benefitInfo;
    this.benefitItemRoot = benefitItemRoot;
    this.benefitPricing = benefitPricing;
    this.benefitSubtitle = benefitSubtitle;
    this.benefitTitle = benefitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitOverviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitOverviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the returned root as the row itself; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.benefit_overview_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitOverviewListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only benefit_info is checked before rootView is cast to ConstraintLayout. A root of
      // another class is therefore reported as a missing benefit_info when that id is absent, and
      // as a ClassCastException otherwise.
      id = R.id.benefit_info;
      TextView benefitInfo = ViewBindings.findChildViewById(rootView, id);
      if (benefitInfo == null) {
        break missingId;
      }

      // The item root is the binding's root view itself
      ConstraintLayout benefitItemRoot = (ConstraintLayout) rootView;

      id = R.id.benefit_pricing;
      TextView benefitPricing = ViewBindings.findChildViewById(rootView, id);
      if (benefitPricing == null) {
        break missingId;
      }

      id = R.id.benefit_subtitle;
      TextView benefitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitSubtitle == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      return new BenefitOverviewListItemBinding((ConstraintLayout) rootView, benefitInfo,
          benefitItemRoot, benefitPricing, benefitSubtitle, benefitTitle);
    }
    // id is the last id tried, so the message names the first absent view in the order
    // benefit_info, benefit_pricing, benefit_subtitle, benefit_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
