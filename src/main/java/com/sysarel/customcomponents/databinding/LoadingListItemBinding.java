/*
 * Binds loading_list_item, a row holding a divider, an icon, a title and two Lottie animations,
 * one for loading and one for success, under a ConstraintLayout root. The inflate overloads build
 * the tree and pass it to bind, which resolves the five children in field order and then builds
 * the binding through the private constructor. A missing child stops the process with an exception
 * naming it, so every field of a returned instance is non-null. The class sets no visibility or
 * playback; it only holds the references.
 */
package com.sysarel.customcomponents.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.sysarel.customcomponents.R;

public final class LoadingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class for the divider in the layout.
   */
  @NonNull
  public final View loadingListItemDivider;

  @NonNull
  public final ImageView loadingListItemIcon;

  @NonNull
  public final LottieAnimationView loadingListItemLoadingAnimation;

  @NonNull
  public final LottieAnimationView loadingListItemSuccessAnimation;

  @NonNull
  public final TextView loadingListItemTitle;

  private LoadingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingListItemDivider, @NonNull ImageView loadingListItemIcon,
      @NonNull LottieAnimationView loadingListItemLoadingAnimation,
      @NonNull LottieAnimationView loadingListItemSuccessAnimation,
      @NonNull TextView loadingListItemTitle) {
    this.rootView = rootView;
    this.loadingListItemDivider = loadingListItemDivider;
    this.loadingListItemIcon = loadingListItemIcon;
    this.loadingListItemLoadingAnimation = loadingListItemLoadingAnimation;
    this.loadingListItemSuccessAnimation = loadingListItemSuccessAnimation;
    this.loadingListItemTitle = loadingListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView; when a parent is given, the root
    // keeps layout parameters derived from it.
    View root = inflater.inflate(R.layout.loading_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingListItemDivider;
      View loadingListItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (loadingListItemDivider == null) {
        break missingId;
      }

      id = R.id.loadingListItemIcon;
      ImageView loadingListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingListItemIcon == null) {
        break missingId;
      }

      // Both animations are looked up separately by id, so a layout that has only the loading
      // animation fails on the success animation's id.
      id = R.id.loadingListItemLoadingAnimation;
      LottieAnimationView loadingListItemLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingListItemLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingListItemSuccessAnimation;
      LottieAnimationView loadingListItemSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingListItemSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.loadingListItemTitle;
      TextView loadingListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingListItemTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast of rootView is the last check and
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new LoadingListItemBinding((ConstraintLayout) rootView, loadingListItemDivider,
          loadingListItemIcon, loadingListItemLoadingAnimation, loadingListItemSuccessAnimation,
          loadingListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
