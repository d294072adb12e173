/*
 * Binds the views of the territorries_bottom_sheet layout to typed final fields, so callers can
 * reach them without their own lookups. Both inflate methods end in bind, and a root inflated
 * elsewhere can also be passed to bind. bind looks up each required child by id and builds the
 * binding only when every one is found; otherwise it throws, naming the first id it could not
 * find.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.button.FleetButton;

public final class TerritorriesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final FleetButton buttonClose;

  @NonNull
  public final FleetButton buttonConfirm;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final AppCompatImageView dialogIconCircle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView feeValueText;

  private TerritorriesBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull FleetButton buttonClose,
      @NonNull FleetButton buttonConfirm, @NonNull TextView dialogDescription,
      @NonNull AppCompatImageView dialogIcon, @NonNull AppCompatImageView dialogIconCircle,
      @NonNull TextView dialogTitle, @NonNull TextView feeValueText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.dialogDescription = dialogDescription;
    this.dialogIcon = dialogIcon;
    this.dialogIconCircle = dialogIconCircle;
    this.dialogTitle = dialogTitle;
    this.feeValueText = feeValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerritorriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerritorriesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params fitted to parent but does not attach
    // it; addView below attaches it only when asked, and a null parent with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.territorries_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerritorriesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the given view, so the root is cast rather than
      // looked up; a root that is not a ConstraintLayout throws ClassCastException here, before
      // any lookup.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // id is written before each search, so after a break the shared tail knows which view was
      // missing; with several missing, the earliest check here, buttonClose, is reported.
      id = R.id.buttonClose;
      FleetButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      FleetButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.dialogDescription;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialogIconCircle;
      AppCompatImageView dialogIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconCircle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.feeValueText;
      TextView feeValueText = ViewBindings.findChildViewById(rootView, id);
      if (feeValueText == null) {
        break missingId;
      }

      return new TerritorriesBottomSheetBinding((ConstraintLayout) rootView, bottomSheet,
          buttonClose, buttonConfirm, dialogDescription, dialogIcon, dialogIconCircle, dialogTitle,
          feeValueText);
    }
    // Reached only by a break: getResourceName turns the int id into its package:type/entry name,
    // ending in id/feeValueText when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
