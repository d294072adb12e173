/*
 * Binds the views of the payment_profile_detail_view layout to typed fields. These cover the
 * payment method tile, save and delete buttons, profile name field, edit and lock icons,
 * default-profile switch, dividers, loading view and text labels. inflate creates the hierarchy
 * and hands its root to bind, which looks up each required child by id in declaration order and
 * builds an instance only when all are found, so every public field is non-null once construction
 * succeeds. The root is held twice: getRoot returns it, and the public root field refers to the
 * same ConstraintLayout. A missing child ends bind with a NullPointerException carrying that
 * child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.customcomponents.edittext.FleetEditText;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;
import com.sysarel.customcomponents.panel.ActionTile;
import com.sysarel.customcomponents.switchbutton.FleetSwitchButton;

public final class PaymentProfileDetailViewBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. It is the same instance as the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionTile actionTilePaymentMethodDetail;

  @NonNull
  public final FleetButton btnDeletePaymentMethod;

  @NonNull
  public final FleetButton btnSavePaymentMethod;

  /**
   * A nested ConstraintLayout found by id among the root's descendants, so it is a different
   * object from rootView and root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerOptions;

  @NonNull
  public final View dividerPaymentMethod;

  @NonNull
  public final FleetEditText edtProfileName;

  @NonNull
  public final ImageView imgAddressEditIcon;

  @NonNull
  public final ImageView imgPaymentMethodAddIcon;

  @NonNull
  public final ImageView imgPaymentMethodEditIcon;

  @NonNull
  public final ImageView imgPaymentProfileLockIcon;

  @NonNull
  public final FleetLoadingView loadingView;

  /**
   * Same object as rootView. bind fills it by casting the argument rather than by searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the default-profile switch. Like every other field here, it is final and set once in the
   * constructor, so rebinding means calling bind again.
   */
  @NonNull
  public final FleetSwitchButton swtDefaultProfile;

  @NonNull
  public final TextView txtAddressDetails;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtCompletePaymentMethodInfo;

  @NonNull
  public final TextView txtCompletePaymentMethodLabel;

  @NonNull
  public final TextView txtDefaultProfileInfo;

  @NonNull
  public final TextView txtDefaultProfileLabel;

  @NonNull
  public final TextView txtOptionsTitle;

  @NonNull
  public final TextView txtPaymentMethodAddLabel;

  @NonNull
  public final TextView txtPaymentMethodTitle;

  @NonNull
  public final TextView txtPaymentProfileSafeLabel;

  /**
   * Arguments are matched by position only, and nine TextViews and several ImageViews sit side by
   * side. Swapping two of them, such as txtAddressDetails and txtAddressTitle, still compiles but
   * wires the wrong views.
   */
  private PaymentProfileDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionTile actionTilePaymentMethodDetail,
      @NonNull FleetButton btnDeletePaymentMethod, @NonNull FleetButton btnSavePaymentMethod,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerOptions,
      @NonNull View dividerPaymentMethod, @NonNull FleetEditText edtProfileName,
      @NonNull ImageView imgAddressEditIcon, @NonNull ImageView imgPaymentMethodAddIcon,
      @NonNull ImageView imgPaymentMethodEditIcon, @NonNull ImageView imgPaymentProfileLockIcon,
      @NonNull FleetLoadingView loadingView, @NonNull ConstraintLayout root,
      @NonNull FleetSwitchButton swtDefaultProfile, @NonNull TextView txtAddressDetails,
      @NonNull TextView txtAddressTitle, @NonNull TextView txtCompletePaymentMethodInfo,
      @NonNull TextView txtCompletePaymentMethodLabel, @NonNull TextView txtDefaultProfileInfo,
      @NonNull TextView txtDefaultProfileLabel, @NonNull TextView txtOptionsTitle,
      @NonNull TextView txtPaymentMethodAddLabel, @NonNull TextView txtPaymentMethodTitle,
      @NonNull TextView txtPaymentProfileSafeLabel) {
    // Straight assignments. Nothing here checks for null, because bind has already done so.
    this.rootView = rootView;
    this.actionTilePaymentMethodDetail = actionTilePaymentMethodDetail;
    this.btnDeletePaymentMethod = btnDeletePaymentMethod;
    this.btnSavePaymentMethod = btnSavePaymentMethod;
    this.constraintLayout = constraintLayout;
    this.dividerOptions = dividerOptions;
    this.dividerPaymentMethod = dividerPaymentMethod;
    this.edtProfileName = edtProfileName;
    this.imgAddressEditIcon = imgAddressEditIcon;
    this.imgPaymentMethodAddIcon = imgPaymentMethodAddIcon;
    this.imgPaymentMethodEditIcon = imgPaymentMethodEditIcon;
    this.imgPaymentProfileLockIcon = imgPaymentProfileLockIcon;
    this.loadingView = loadingView;
    this.root = root;
    this.swtDefaultProfile = swtDefaultProfile;
    this.txtAddressDetails = txtAddressDetails;
    this.txtAddressTitle = txtAddressTitle;
    this.txtCompletePaymentMethodInfo = txtCompletePaymentMethodInfo;
    this.txtCompletePaymentMethodLabel = txtCompletePaymentMethodLabel;
    this.txtDefaultProfileInfo = txtDefaultProfileInfo;
    this.txtDefaultProfileLabel = txtDefaultProfileLabel;
    this.txtOptionsTitle = txtOptionsTitle;
    this.txtPaymentMethodAddLabel = txtPaymentMethodAddLabel;
    this.txtPaymentMethodTitle = txtPaymentMethodTitle;
    this.txtPaymentProfileSafeLabel = txtPaymentProfileSafeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The view is left detached and has no parent
   * layout params.
   */
  @NonNull
  public static PaymentProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params shape the root, while false keeps inflate returning
    // the new root itself, which bind must receive.
    View root = inflater.inflate(R.layout.payment_profile_detail_view, parent, false);
    // Attachment happens only here. With attachToParent true, parent must be non-null, as addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentProfileDetailViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path below can report exactly which view
    // was absent.
    int id;
    // Every null result breaks out of this labeled block, which skips the constructor and reaches
    // the throw. The first missing view stops all further lookups.
    missingId: {
      id = R.id.actionTilePaymentMethodDetail;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      ActionTile actionTilePaymentMethodDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionTilePaymentMethodDetail == null) {
        break missingId;
      }

      id = R.id.btnDeletePaymentMethod;
      FleetButton btnDeletePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnSavePaymentMethod;
      FleetButton btnSavePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePaymentMethod == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dividerOptions;
      View dividerOptions = ViewBindings.findChildViewById(rootView, id);
      if (dividerOptions == null) {
        break missingId;
      }

      id = R.id.dividerPaymentMethod;
      View dividerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMethod == null) {
        break missingId;
      }

      id = R.id.edtProfileName;
      FleetEditText edtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileName == null) {
        break missingId;
      }

      id = R.id.imgAddressEditIcon;
      ImageView imgAddressEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressEditIcon == null) {
        break missingId;
      }

      id = R.id.imgPaymentMethodAddIcon;
      ImageView imgPaymentMethodAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethodAddIcon == null) {
        break missingId;
      }

      id = R.id.imgPaymentMethodEditIcon;
      ImageView imgPaymentMethodEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentMethodEditIcon == null) {
        break missingId;
      }

      id = R.id.imgPaymentProfileLockIcon;
      ImageView imgPaymentProfileLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentProfileLockIcon == null) {
        break missingId;
      }

      // This id also exists in the payment method overview layout. Each binding resolves it only
      // within its own rootView, so the two never mix.
      id = R.id.loadingView;
      FleetLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is taken from the argument, not searched for. The cast runs at this point, so a
      // root that is not a ConstraintLayout throws ClassCastException before the remaining
      // lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. id is updated before each search so a break here
      // reports swtDefaultProfile.
      id = R.id.swtDefaultProfile;
      FleetSwitchButton swtDefaultProfile = ViewBindings.findChildViewById(rootView, id);
      if (swtDefaultProfile == null) {
        break missingId;
      }

      id = R.id.txtAddressDetails;
      TextView txtAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDetails == null) {
        break missingId;
      }

      id = R.id.txtAddressTitle;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txtCompletePaymentMethodInfo;
      TextView txtCompletePaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletePaymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.txtCompletePaymentMethodLabel;
      TextView txtCompletePaymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletePaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.txtDefaultProfileInfo;
      TextView txtDefaultProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultProfileInfo == null) {
        break missingId;
      }

      id = R.id.txtDefaultProfileLabel;
      TextView txtDefaultProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDefaultProfileLabel == null) {
        break missingId;
      }

      id = R.id.txtOptionsTitle;
      TextView txtOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionsTitle == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethodAddLabel;
      TextView txtPaymentMethodAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethodAddLabel == null) {
        break missingId;
      }

      id = R.id.txtPaymentMethodTitle;
      TextView txtPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.txtPaymentProfileSafeLabel;
      TextView txtPaymentProfileSafeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentProfileSafeLabel == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and root arrive as the same
      // instance under two parameters.
      return new PaymentProfileDetailViewBinding((ConstraintLayout) rootView,
          actionTilePaymentMethodDetail, btnDeletePaymentMethod, btnSavePaymentMethod,
          constraintLayout, dividerOptions, dividerPaymentMethod, edtProfileName,
          imgAddressEditIcon, imgPaymentMethodAddIcon, imgPaymentMethodEditIcon,
          imgPaymentProfileLockIcon, loadingView, root, swtDefaultProfile, txtAddressDetails,
          txtAddressTitle, txtCompletePaymentMethodInfo, txtCompletePaymentMethodLabel,
          txtDefaultProfileInfo, txtDefaultProfileLabel, txtOptionsTitle, txtPaymentMethodAddLabel,
          txtPaymentMethodTitle, txtPaymentProfileSafeLabel);
    }
    // Example: if the switch is missing, lookups through loadingView pass, the cast succeeds, id
    // becomes R.id.swtDefaultProfile and the break lands here. getResourceName then turns that id
    // into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
