/*
 * Holds typed references to the views of the promotion_detail_view layout so callers do not have
 * to look them up again. Either inflate overload creates the layout and passes its root to bind.
 * bind can also be called directly on a view inflated elsewhere. It resolves fourteen child IDs in
 * a fixed order and then builds the instance through the private constructor. All fields are final
 * and set once, and the root also serves as promotionMainView. If any child ID is absent, bind
 * stops at that ID and throws a NullPointerException naming it, so a partly filled binding is
 * never returned.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;

public final class PromotionDetailViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it holds the same object as
   * promotionMainView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper: a visibility set on it applies to the views it references
   * in the layout, so callers can show or hide those views together.
   */
  @NonNull
  public final Group bonusCreditsGroup;

  @NonNull
  public final TextView bonusCreditsInfo;

  @NonNull
  public final TextView bonusCreditsView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final Group customerDiscountGroup;

  @NonNull
  public final TextView customerDiscountInfo;

  @NonNull
  public final TextView customerDiscountView;

  @NonNull
  public final Group nonRecurringFeeGroup;

  @NonNull
  public final TextView nonRecurringFeeInfo;

  @NonNull
  public final TextView nonRecurringFeeView;

  @NonNull
  public final Group optionalGroup;

  @NonNull
  public final Group promotionCodeGroup;

  @NonNull
  public final TextView promotionCodeInfo;

  @NonNull
  public final TextView promotionCodeView;

  /**
   * Not found by ID: bind assigns it the root view cast to ConstraintLayout, so this field and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout promotionMainView;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private PromotionDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bonusCreditsGroup, @NonNull TextView bonusCreditsInfo,
      @NonNull TextView bonusCreditsView, @NonNull ImageView buttonClose,
      @NonNull Group customerDiscountGroup, @NonNull TextView customerDiscountInfo,
      @NonNull TextView customerDiscountView, @NonNull Group nonRecurringFeeGroup,
      @NonNull TextView nonRecurringFeeInfo, @NonNull TextView nonRecurringFeeView,
      @NonNull Group optionalGroup, @NonNull Group promotionCodeGroup,
      @NonNull TextView promotionCodeInfo, @NonNull TextView promotionCodeView,
      @NonNull ConstraintLayout promotionMainView) {
    this.rootView = rootView;
    this.bonusCreditsGroup = bonusCreditsGroup;
    this.bonusCreditsInfo = bonusCreditsInfo;
    this.bonusCreditsView = bonusCreditsView;
    this.buttonClose = buttonClose;
    this.customerDiscountGroup = customerDiscountGroup;
    this.customerDiscountInfo = customerDiscountInfo;
    this.customerDiscountView = customerDiscountView;
    this.nonRecurringFeeGroup = nonRecurringFeeGroup;
    this.nonRecurringFeeInfo = nonRecurringFeeInfo;
    this.nonRecurringFeeView = nonRecurringFeeView;
    this.optionalGroup = optionalGroup;
    this.promotionCodeGroup = promotionCodeGroup;
    this.promotionCodeInfo = promotionCodeInfo;
    this.promotionCodeView = promotionCodeView;
    this.promotionMainView = promotionMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached
   * nowhere; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static PromotionDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching, so parent only supplies the root's layout
    // params. The addView below does the attaching, and bind runs on the inflated root rather than
    // on parent. When attachToParent is true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.promotion_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains all the expected IDs, for example one inflated
   * elsewhere. rootView must itself be a ConstraintLayout, or the casts before construction throw
   * ClassCastException.
   */
  @NonNull
  public static PromotionDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so a break out of this labeled block
    // leaves id holding the ID that failed. Lookups run in declaration order, so if both
    // buttonClose and optionalGroup are absent, only buttonClose is reported.
    missingId:
    {
      id = R.id.bonusCreditsGroup;
      Group bonusCreditsGroup = ViewBindings.findChildViewById(rootView, id);
      if (bonusCreditsGroup == null) {
        break missingId;
      }

      id = R.id.bonusCreditsInfo;
      TextView bonusCreditsInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusCreditsInfo == null) {
        break missingId;
      }

      id = R.id.bonusCreditsView;
      TextView bonusCreditsView = ViewBindings.findChildViewById(rootView, id);
      if (bonusCreditsView == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.customerDiscountGroup;
      Group customerDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (customerDiscountGroup == null) {
        break missingId;
      }

      id = R.id.customerDiscountInfo;
      TextView customerDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerDiscountInfo == null) {
        break missingId;
      }

      id = R.id.customerDiscountView;
      TextView customerDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (customerDiscountView == null) {
        break missingId;
      }

      id = R.id.nonRecurringFeeGroup;
      Group nonRecurringFeeGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonRecurringFeeGroup == null) {
        break missingId;
      }

      id = R.id.nonRecurringFeeInfo;
      TextView nonRecurringFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (nonRecurringFeeInfo == null) {
        break missingId;
      }

      id = R.id.nonRecurringFeeView;
      TextView nonRecurringFeeView = ViewBindings.findChildViewById(rootView, id);
      if (nonRecurringFeeView == null) {
        break missingId;
      }

      id = R.id.optionalGroup;
      Group optionalGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionalGroup == null) {
        break missingId;
      }

      id = R.id.promotionCodeGroup;
      Group promotionCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeGroup == null) {
        break missingId;
      }

      id = R.id.promotionCodeInfo;
      TextView promotionCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeInfo == null) {
        break missingId;
      }

      id = R.id.promotionCodeView;
      TextView promotionCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeView == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      ConstraintLayout promotionMainView = (ConstraintLayout) rootView;

      return new PromotionDetailViewBinding((ConstraintLayout) rootView, bonusCreditsGroup, bonusCreditsInfo,
          bonusCreditsView, buttonClose, customerDiscountGroup, customerDiscountInfo,
          customerDiscountView, nonRecurringFeeGroup, nonRecurringFeeInfo, nonRecurringFeeView,
          optionalGroup, promotionCodeGroup, promotionCodeInfo, promotionCodeView,
          promotionMainView);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:id/entry name for the message, for example one ending in id/bonusCreditsInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
