/*
 * Holds typed references to the views of the benefit_bottom_sheet layout: a ConstraintLayout root
 * plus ten required children. These include warning, payment-profile and title texts, a drag
 * handle, an action tile and two FleetButtons. Callers either inflate the layout, which then hands
 * the new tree to bind, or pass an existing view to bind directly. bind looks up every child by id
 * and calls the private constructor only once all ten are found, so each public field is non-null
 * after construction.
 */
package com.sysarel.feature_benefit.databinding;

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

import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.customcomponents.panel.ActionTile;
import com.sysarel.feature_benefit.R;

public final class BenefitBottomSheetBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView benefitActiveWarningIcon;

  @NonNull
  public final TextView benefitActiveWarningInfo;

  @NonNull
  public final FleetButton benefitButtonCancel;

  @NonNull
  public final FleetButton benefitButtonConfirm;

  @NonNull
  public final TextView benefitCompletePaymentProfileInfoText;

  @NonNull
  public final TextView benefitCompletePaymentProfileTitleText;

  @NonNull
  public final View benefitDragHandle;

  @NonNull
  public final ActionTile benefitPaymentProfileDetail;

  @NonNull
  public final TextView benefitPaymentProfileTitle;

  @NonNull
  public final TextView benefitTitleText;

  private BenefitBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView benefitActiveWarningIcon, @NonNull TextView benefitActiveWarningInfo,
      @NonNull FleetButton benefitButtonCancel, @NonNull FleetButton benefitButtonConfirm,
      @NonNull TextView benefitCompletePaymentProfileInfoText,
      @NonNull TextView benefitCompletePaymentProfileTitleText, @NonNull View benefitDragHandle,
      @NonNull ActionTile benefitPaymentProfileDetail, @NonNull TextView benefitPaymentProfileTitle,
      @NonNull TextView benefitTitleText) {
    this.rootView = rootView;
    this.benefitActiveWarningIcon = benefitActiveWarningIcon;
    this.benefitActiveWarningInfo = benefitActiveWarningInfo;
    this.benefitButtonCancel = benefitButtonCancel;
    this.benefitButtonConfirm = benefitButtonConfirm;
    this.benefitCompletePaymentProfileInfoText = benefitCompletePaymentProfileInfoText;
    this.benefitCompletePaymentProfileTitleText = benefitCompletePaymentProfileTitleText;
    this.benefitDragHandle = benefitDragHandle;
    this.benefitPaymentProfileDetail = benefitPaymentProfileDetail;
    this.benefitPaymentProfileTitle = benefitPaymentProfileTitle;
    this.benefitTitleText = benefitTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is attached nowhere; the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static BenefitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the new root. The parent still supplies layout params, and the attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.benefit_bottom_sheet, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a null result breaks out of the labeled block with
    // id still set, so the message below names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only the first missing view is
      // reported even if several are absent.
      id = R.id.benefit_active_warning_icon;
      ImageView benefitActiveWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitActiveWarningIcon == null) {
        break missingId;
      }

      id = R.id.benefit_active_warning_info;
      TextView benefitActiveWarningInfo = ViewBindings.findChildViewById(rootView, id);
      if (benefitActiveWarningInfo == null) {
        break missingId;
      }

      id = R.id.benefit_button_cancel;
      FleetButton benefitButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (benefitButtonCancel == null) {
        break missingId;
      }

      id = R.id.benefit_button_confirm;
      FleetButton benefitButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (benefitButtonConfirm == null) {
        break missingId;
      }

      id = R.id.benefit_complete_payment_profile_info_text;
      TextView benefitCompletePaymentProfileInfoText = ViewBindings.findChildViewById(rootView, id);
      if (benefitCompletePaymentProfileInfoText == null) {
        break missingId;
      }

      id = R.id.benefit_complete_payment_profile_title_text;
      TextView benefitCompletePaymentProfileTitleText = ViewBindings.findChildViewById(rootView, id);
      if (benefitCompletePaymentProfileTitleText == null) {
        break missingId;
      }

      id = R.id.benefitDragHandle;
      View benefitDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (benefitDragHandle == null) {
        break missingId;
      }

      id = R.id.benefit_payment_profile_detail;
      ActionTile benefitPaymentProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (benefitPaymentProfileDetail == null) {
        break missingId;
      }

      id = R.id.benefit_payment_profile_title;
      TextView benefitPaymentProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitPaymentProfileTitle == null) {
        break missingId;
      }

      id = R.id.benefit_title_text;
      TextView benefitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new BenefitBottomSheetBinding((ConstraintLayout) rootView, benefitActiveWarningIcon,
          benefitActiveWarningInfo, benefitButtonCancel, benefitButtonConfirm,
          benefitCompletePaymentProfileInfoText, benefitCompletePaymentProfileTitleText,
          benefitDragHandle, benefitPaymentProfileDetail, benefitPaymentProfileTitle,
          benefitTitleText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // cancel button yields a message ending in its benefit_button_cancel entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
