/*
 * Binds the benefit_customer_list layout to a description text, a title text and a RecyclerView.
 * inflate adds the inflated layout into a caller-supplied parent and then binds that parent, so
 * the binding's root is the parent rather than a view of its own.
 */
package com.sysarel.feature_benefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.feature_benefit.R;

import java.util.Objects;

public final class BenefitCustomerListBinding implements ViewBinding {
  /**
   * A plain View because the root is whatever was passed to bind, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView benefitCustomerDescriptionText;

  @NonNull
  public final RecyclerView benefitCustomerRecyclerList;

  @NonNull
  public final TextView benefitCustomerTitleText;

  private BenefitCustomerListBinding(@NonNull View rootView,
      @NonNull TextView benefitCustomerDescriptionText,
      @NonNull RecyclerView benefitCustomerRecyclerList, @NonNull TextView benefitCustomerTitleText) {
    this.rootView = rootView;
    this.benefitCustomerDescriptionText = benefitCustomerDescriptionText;
    this.benefitCustomerRecyclerList = benefitCustomerRecyclerList;
    this.benefitCustomerTitleText = benefitCustomerTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Here a parent is mandatory: a null one fails with a NullPointerException carrying the
    // message parent, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the layout ends up inside it;
    // the return value is unused because bind searches the parent's descendants.
    inflater.inflate(R.layout.benefit_customer_list, parent);
    return bind(parent);
  }

  @NonNull
  public static BenefitCustomerListBinding bind(@NonNull View rootView) {
    // id is left at the failed lookup's value when a null breaks out of the block, and the message
    // below reports it.
    int id;
    missingId: {
      id = R.id.benefit_customer_description_text;
      TextView benefitCustomerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (benefitCustomerDescriptionText == null) {
        break missingId;
      }

      id = R.id.benefit_customer_recycler_list;
      RecyclerView benefitCustomerRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (benefitCustomerRecyclerList == null) {
        break missingId;
      }

      id = R.id.benefit_customer_title_text;
      TextView benefitCustomerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (benefitCustomerTitleText == null) {
        break missingId;
      }

      // Reached only after all three lookups return views, so none of the fields is null.
      return new BenefitCustomerListBinding(rootView, benefitCustomerDescriptionText,
          benefitCustomerRecyclerList, benefitCustomerTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
