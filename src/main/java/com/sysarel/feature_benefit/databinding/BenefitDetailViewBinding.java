/*
 * Looks up the twenty-one views of the benefit detail layout by id under a given root and holds
 * them as final fields. inflate adds the layout's views to the parent, then binds against that
 * parent; bind alone works on any view tree that already holds the ids. bind checks the ids one by
 * one in a fixed order and stops at the first one that is absent, throwing with its resource name.
 * A binding is therefore built only when every view is present.
 */
package com.sysarel.feature_benefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.feature_benefit.R;

import java.util.Objects;

/**
 * Binds the detail of a plan or pass. The layout is a merge inflated into its parent (the detail
 * view itself), so the root here is that parent.
 */
public final class BenefitDetailViewBinding implements ViewBinding {
  /**
   * This is the view that bind was called with. After inflate it is the parent the caller passed
   * in, not a view created from the layout, so its class is whatever the caller supplied.
   */
  @NonNull
  private final View rootView;

  /**
   * Assigned only after bind has found a view with the id buttonCancelSubscription. Like every
   * public field here, it is never null and never reassigned.
   */
  @NonNull
  public final FleetButton buttonCancelSubscription;

  @NonNull
  public final FleetButton buttonSubscribe;

  /**
   * The only ImageView in the binding. It is looked up by the id check_icon, which uses
   * underscores while the button ids use camelCase, so renaming an id in the layout means updating
   * the matching R.id line in bind.
   */
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView subscriptionDescriptionPlanDiscount;

  @NonNull
  public final TextView subscriptionDescriptionPlanUnlocks;

  @NonNull
  public final TextView subscriptionDetailsConditionActivationDate;

  @NonNull
  public final TextView subscriptionDetailsConditionExpiration;

  @NonNull
  public final TextView subscriptionDetailsConditionRenewal;

  @NonNull
  public final TextView subscriptionDetailsConditionRenewalDate;

  @NonNull
  public final TextView subscriptionDetailsConditionUnlocks;

  @NonNull
  public final TextView subscriptionDetailsDescription;

  /**
   * The only ConstraintLayout field. findChildViewById searches the root's children and all their
   * descendants but not the root itself, so nesting under this panel or beside it makes no
   * difference to the lookups.
   */
  @NonNull
  public final ConstraintLayout subscriptionDetailsInfoPanel;

  @NonNull
  public final TextView subscriptionDetailsPlanActivation;

  @NonNull
  public final TextView subscriptionDetailsPlanCredits;

  @NonNull
  public final TextView subscriptionDetailsPlanRenewal;

  @NonNull
  public final TextView subscriptionDetailsPlanTitle;

  @NonNull
  public final TextView subscriptionDetailsPricing;

  @NonNull
  public final TextView subscriptionDetailsTax;

  @NonNull
  public final TextView subscriptionDetailsTitle;

  @NonNull
  public final TextView subscriptionInfoTextDescription;

  @NonNull
  public final TextView subscriptionInfoTextTitle;

  /**
   * Private, so instances come only from bind after every view has been found. The argument order
   * must match the field list.
   */
  private BenefitDetailViewBinding(@NonNull View rootView,
      @NonNull FleetButton buttonCancelSubscription,
      @NonNull FleetButton buttonSubscribe,
      @NonNull ImageView checkIcon,
      @NonNull TextView subscriptionDescriptionPlanDiscount,
      @NonNull TextView subscriptionDescriptionPlanUnlocks,
      @NonNull TextView subscriptionDetailsConditionActivationDate,
      @NonNull TextView subscriptionDetailsConditionExpiration,
      @NonNull TextView subscriptionDetailsConditionRenewal,
      @NonNull TextView subscriptionDetailsConditionRenewalDate,
      @NonNull TextView subscriptionDetailsConditionUnlocks,
      @NonNull TextView subscriptionDetailsDescription,
      @NonNull ConstraintLayout subscriptionDetailsInfoPanel,
      @NonNull TextView subscriptionDetailsPlanActivation,
      @NonNull TextView subscriptionDetailsPlanCredits,
      @NonNull TextView subscriptionDetailsPlanRenewal,
      @NonNull TextView subscriptionDetailsPlanTitle,
      @NonNull TextView subscriptionDetailsPricing,
      @NonNull TextView subscriptionDetailsTax,
      @NonNull TextView subscriptionDetailsTitle,
      @NonNull TextView subscriptionInfoTextDescription,
      @NonNull TextView subscriptionInfoTextTitle) {
    this.rootView = rootView;
    this.buttonCancelSubscription = buttonCancelSubscription;
    this.buttonSubscribe = buttonSubscribe;
    this.checkIcon = checkIcon;
    this.subscriptionDescriptionPlanDiscount = subscriptionDescriptionPlanDiscount;
    this.subscriptionDescriptionPlanUnlocks = subscriptionDescriptionPlanUnlocks;
    this.subscriptionDetailsConditionActivationDate = subscriptionDetailsConditionActivationDate;
    this.subscriptionDetailsConditionExpiration = subscriptionDetailsConditionExpiration;
    this.subscriptionDetailsConditionRenewal = subscriptionDetailsConditionRenewal;
    this.subscriptionDetailsConditionRenewalDate = subscriptionDetailsConditionRenewalDate;
    this.subscriptionDetailsConditionUnlocks = subscriptionDetailsConditionUnlocks;
    this.subscriptionDetailsDescription = subscriptionDetailsDescription;
    this.subscriptionDetailsInfoPanel = subscriptionDetailsInfoPanel;
    this.subscriptionDetailsPlanActivation = subscriptionDetailsPlanActivation;
    this.subscriptionDetailsPlanCredits = subscriptionDetailsPlanCredits;
    this.subscriptionDetailsPlanRenewal = subscriptionDetailsPlanRenewal;
    this.subscriptionDetailsPlanTitle = subscriptionDetailsPlanTitle;
    this.subscriptionDetailsPricing = subscriptionDetailsPricing;
    this.subscriptionDetailsTax = subscriptionDetailsTax;
    this.subscriptionDetailsTitle = subscriptionDetailsTitle;
    this.subscriptionInfoTextDescription = subscriptionInfoTextDescription;
    this.subscriptionInfoTextTitle = subscriptionInfoTextTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the views can only be inflated into an existing group. A null
    // parent fails here with the message parent, not inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the layout's views to parent and
    // returns parent. The result is therefore not needed, and binding runs on parent.
    inflater.inflate(R.layout.benefit_detail_view, parent);
    // If parent already held views with the same ids, bind can pick up those earlier children
    // instead of the ones just inflated, because the search walks children in order.
    return bind(parent);
  }

  @NonNull
  public static BenefitDetailViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It keeps the failing id when a lookup breaks out of the
    // labeled block, so the code after the block knows which view was missing.
    int id;
    // A labeled block used as a single exit: any null lookup breaks to the throw below, and only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.buttonCancelSubscription;
      // findChildViewById returns null when no descendant of rootView has the id. A view of
      // another class under that id instead fails at this assignment with a ClassCastException,
      // which bind does not catch.
      FleetButton buttonCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelSubscription == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. For example, with
      // both buttonSubscribe and check_icon absent, the exception names buttonSubscribe only.
      id = R.id.buttonSubscribe;
      FleetButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.subscription_description_plan_discount;
      TextView subscriptionDescriptionPlanDiscount = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescriptionPlanDiscount == null) {
        break missingId;
      }

      id = R.id.subscription_description_plan_unlocks;
      TextView subscriptionDescriptionPlanUnlocks = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescriptionPlanUnlocks == null) {
        break missingId;
      }

      id = R.id.subscription_details_condition_activation_date;
      TextView subscriptionDetailsConditionActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsConditionActivationDate == null) {
        break missingId;
      }

      id = R.id.subscription_details_condition_expiration;
      TextView subscriptionDetailsConditionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsConditionExpiration == null) {
        break missingId;
      }

      id = R.id.subscription_details_condition_renewal;
      TextView subscriptionDetailsConditionRenewal = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsConditionRenewal == null) {
        break missingId;
      }

      id = R.id.subscription_details_condition_renewal_date;
      TextView subscriptionDetailsConditionRenewalDate = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsConditionRenewalDate == null) {
        break missingId;
      }

      id = R.id.subscription_details_condition_unlocks;
      TextView subscriptionDetailsConditionUnlocks = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsConditionUnlocks == null) {
        break missingId;
      }

      id = R.id.subscription_details_description;
      TextView subscriptionDetailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsDescription == null) {
        break missingId;
      }

      // Looked up like the TextViews, but the assignment casts to ConstraintLayout, so the layout
      // must use that class or a subclass under this id.
      id = R.id.subscription_details_info_panel;
      ConstraintLayout subscriptionDetailsInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsInfoPanel == null) {
        break missingId;
      }

      id = R.id.subscription_details_plan_activation;
      TextView subscriptionDetailsPlanActivation = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsPlanActivation == null) {
        break missingId;
      }

      id = R.id.subscription_details_plan_credits;
      TextView subscriptionDetailsPlanCredits = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsPlanCredits == null) {
        break missingId;
      }

      id = R.id.subscription_details_plan_renewal;
      TextView subscriptionDetailsPlanRenewal = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsPlanRenewal == null) {
        break missingId;
      }

      id = R.id.subscription_details_plan_title;
      TextView subscriptionDetailsPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsPlanTitle == null) {
        break missingId;
      }

      id = R.id.subscription_details_pricing;
      TextView subscriptionDetailsPricing = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsPricing == null) {
        break missingId;
      }

      id = R.id.subscription_details_tax;
      TextView subscriptionDetailsTax = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsTax == null) {
        break missingId;
      }

      id = R.id.subscription_details_title;
      TextView subscriptionDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsTitle == null) {
        break missingId;
      }

      id = R.id.subscription_info_text_description;
      TextView subscriptionInfoTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoTextDescription == null) {
        break missingId;
      }

      id = R.id.subscription_info_text_title;
      TextView subscriptionInfoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoTextTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have returned non-null views.
      return new BenefitDetailViewBinding(rootView, buttonCancelSubscription, buttonSubscribe,
          checkIcon, subscriptionDescriptionPlanDiscount, subscriptionDescriptionPlanUnlocks,
          subscriptionDetailsConditionActivationDate, subscriptionDetailsConditionExpiration,
          subscriptionDetailsConditionRenewal, subscriptionDetailsConditionRenewalDate,
          subscriptionDetailsConditionUnlocks, subscriptionDetailsDescription,
          subscriptionDetailsInfoPanel, subscriptionDetailsPlanActivation,
          subscriptionDetailsPlanCredits, subscriptionDetailsPlanRenewal,
          subscriptionDetailsPlanTitle, subscriptionDetailsPricing, subscriptionDetailsTax,
          subscriptionDetailsTitle, subscriptionInfoTextDescription,
          subscriptionInfoTextTitle);
    }
    // getResourceName returns the full name in the form package:type/entry, for example one ending
    // in id/check_icon when that view was the first one missing. An id that is not a resource
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only other exception types will not
    // intercept a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
