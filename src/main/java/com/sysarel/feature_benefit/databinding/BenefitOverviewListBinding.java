/*
 * Finds the overview list's title, description and RecyclerView under a root and keeps them. Each
 * id is checked in order, and bind throws with the name of the first missing id. inflate adds the
 * layout to the given parent and binds against that parent.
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

/**
 * Binds the overview list of available plans and passes. The layout is a merge inflated into its
 * parent, so the root here is that parent.
 */
public final class BenefitOverviewListBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView benefitDescriptionText;

  /**
   * Bound as a RecyclerView, so the view under this id must be a RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView benefitOverviewRecyclerList;

  @NonNull
  public final TextView benefitOverviewTitleText;

  private BenefitOverviewListBinding(@NonNull View rootView,
      @NonNull TextView benefitDescriptionText, @NonNull RecyclerView benefitOverviewRecyclerList,
      @NonNull TextView benefitOverviewTitleText) {
    this.rootView = rootView;
    this.benefitDescriptionText = benefitDescriptionText;
    this.benefitOverviewRecyclerList = benefitOverviewRecyclerList;
    this.benefitOverviewTitleText = benefitOverviewTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitOverviewListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent before inflating, since the views must be added to an existing
    // group.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.benefit_overview_list, parent);
    return bind(parent);
  }

  @NonNull
  public static BenefitOverviewListBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked last, so a layout missing both the description and the title reports
    // benefit_description_text.
    missingId: {
      id = R.id.benefit_description_text;
      TextView benefitDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescriptionText == null) {
        break missingId;
      }

      id = R.id.benefit_overview_recycler_list;
      RecyclerView benefitOverviewRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (benefitOverviewRecyclerList == null) {
        break missingId;
      }

      id = R.id.benefit_overview_title_text;
      TextView benefitOverviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (benefitOverviewTitleText == null) {
        break missingId;
      }

      return new BenefitOverviewListBinding(rootView, benefitDescriptionText,
          benefitOverviewRecyclerList, benefitOverviewTitleText);
    }
    // id still holds the id whose lookup returned null when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
