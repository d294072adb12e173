/*
 * Binds the benefit_customer_list_item layout to title, subtitle and info TextViews, a FleetTag
 * status tag and the root ConstraintLayout. inflate creates the tree and passes it to bind. bind
 * checks for the four children by id and throws for the first one missing. The root field is not
 * looked up but taken from the view passed to bind, so rootView and benefitCustomerItemRoot refer
 * to the same object.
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

import com.sysarel.customcomponents.FleetTag;
import com.sysarel.feature_benefit.R;

public final class BenefitCustomerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitCustomerInfo;

  /**
   * Same instance as rootView, exposed publicly alongside the children.
   */
  @NonNull
  public final ConstraintLayout benefitCustomerItemRoot;

  @NonNull
  public final TextView benefitCustomerSubtitle;

  @NonNull
  public final TextView benefitCustomerTitle;

  @NonNull
  public final FleetTag benefitStatusTag;

  private BenefitCustomerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitCustomerInfo, @NonNull ConstraintLayout benefitCustomerItemRoot,
      @NonNull TextView benefitCustomerSubtitle, @NonNull TextView benefitCustomerTitle,
      @NonNull FleetTag benefitStatusTag) {
    this.rootView = rootView;
    this.benefitCustomerInfo = benefitCustomerInfo;
    this.benefitCustomerItemRoot = benefitCustomerItemRoot;
    this.benefitCustomerSubtitle = benefitCustomerSubtitle;
    this.benefitCustomerTitle = benefitCustomerTitle;
    this.benefitStatusTag = benefitStatusTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitCustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.benefit_customer_list_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitCustomerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is info, subtitle, title, tag. The root field is filled between the first and
      // second lookup without any id check.
      id = R.id.benefit_customer_info;
      TextView benefitCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (benefitCustomerInfo == null) {
        break missingId;
      }

      // The item root is the binding's root view itself
      ConstraintLayout benefitCustomerItemRoot = (ConstraintLayout) rootView;

      // ViewBindings.findChildViewById searches only the root's descendants, which is why the root
      // field above is set by a cast instead of an id lookup. That cast throws ClassCastException
      // for a non-ConstraintLayout root before this lookup runs.
      id = R.id.benefit_customer_subtitle;
      TextView benefitCustomerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitCustomerSubtitle == null) {
        break missingId;
      }

      id = R.id.benefit_customer_title;
      TextView benefitCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitCustomerTitle == null) {
        break missingId;
      }

      id = R.id.benefit_status_tag;
      FleetTag benefitStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (benefitStatusTag == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same instance.
      return new BenefitCustomerListItemBinding((ConstraintLayout) rootView, benefitCustomerInfo,
          benefitCustomerItemRoot, benefitCustomerSubtitle, benefitCustomerTitle, benefitStatusTag);
    }
    // If benefit_status_tag is the missing view, id still holds that value from its assignment,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
