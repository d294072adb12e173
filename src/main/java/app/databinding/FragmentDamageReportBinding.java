/*
 * Binds the fragment_damage_report layout, whose root is a FrameLayout, to nineteen typed public
 * fields, among them text, image and layout views, an EditText, a CardView, a ScrollView, a
 * FleetButton and one plain View. bind looks up eighteen of them by id under the root. The
 * nineteenth, layoutRoot, is the root view itself, so layoutRoot and getRoot return the same
 * object. Lookups run in a fixed order, and the first absent id ends binding with a
 * NullPointerException naming it. The private constructor runs only when every lookup succeeds, so
 * no field is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

public final class FragmentDamageReportBinding implements ViewBinding {
  /**
   * Held privately for getRoot; the same object is also exposed publicly as layoutRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FleetButton damageReportBtnSubmit;

  @NonNull
  public final ImageView damageReportButtonImage;

  @NonNull
  public final ConstraintLayout damageReportButtonNavigateReports;

  @NonNull
  public final LinearLayout damageReportClickLayer;

  @NonNull
  public final EditText damageReportComment;

  @NonNull
  public final CardView damageReportCommentBackground;

  @NonNull
  public final TextView damageReportDamageCount;

  @NonNull
  public final ImageView damageReportDamageCountNavigateImage;

  @NonNull
  public final TextView damageReportIssueCaption;

  @NonNull
  public final TextView damageReportIssueDescriptionCaption;

  @NonNull
  public final LinearLayout damageReportLayoutAddPhoto;

  @NonNull
  public final LinearLayout damageReportLayoutAttachmentList;

  @NonNull
  public final FrameLayout damageReportLoadingView;

  @NonNull
  public final ImageView damageReportVehicleImage;

  @NonNull
  public final TextView damageReportVehicleLicensePlace;

  @NonNull
  public final TextView damageReportVehicleType;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View damageReportViewLine;

  /**
   * Same object as rootView; it is never looked up by id, so it can never trigger the missing-view
   * error.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ScrollView scrollViewDamageReport;

  /**
   * Parameter order must match the argument order in bind; five TextView, three ImageView, three
   * LinearLayout and three FrameLayout parameters share types, so a swapped pair of same-typed
   * arguments would still compile.
   */
  private FragmentDamageReportBinding(@NonNull FrameLayout rootView,
      @NonNull FleetButton damageReportBtnSubmit, @NonNull ImageView damageReportButtonImage,
      @NonNull ConstraintLayout damageReportButtonNavigateReports,
      @NonNull LinearLayout damageReportClickLayer, @NonNull EditText damageReportComment,
      @NonNull CardView damageReportCommentBackground, @NonNull TextView damageReportDamageCount,
      @NonNull ImageView damageReportDamageCountNavigateImage,
      @NonNull TextView damageReportIssueCaption,
      @NonNull TextView damageReportIssueDescriptionCaption,
      @NonNull LinearLayout damageReportLayoutAddPhoto,
      @NonNull LinearLayout damageReportLayoutAttachmentList,
      @NonNull FrameLayout damageReportLoadingView, @NonNull ImageView damageReportVehicleImage,
      @NonNull TextView damageReportVehicleLicensePlace,
      @NonNull TextView damageReportVehicleType, @NonNull View damageReportViewLine,
      @NonNull FrameLayout layoutRoot, @NonNull ScrollView scrollViewDamageReport) {
    this.rootView = rootView;
    this.damageReportBtnSubmit = damageReportBtnSubmit;
    this.damageReportButtonImage = damageReportButtonImage;
    this.damageReportButtonNavigateReports = damageReportButtonNavigateReports;
    this.damageReportClickLayer = damageReportClickLayer;
    this.damageReportComment = damageReportComment;
    this.damageReportCommentBackground = damageReportCommentBackground;
    this.damageReportDamageCount = damageReportDamageCount;
    this.damageReportDamageCountNavigateImage = damageReportDamageCountNavigateImage;
    this.damageReportIssueCaption = damageReportIssueCaption;
    this.damageReportIssueDescriptionCaption = damageReportIssueDescriptionCaption;
    this.damageReportLayoutAddPhoto = damageReportLayoutAddPhoto;
    this.damageReportLayoutAttachmentList = damageReportLayoutAttachmentList;
    this.damageReportLoadingView = damageReportLoadingView;
    this.damageReportVehicleImage = damageReportVehicleImage;
    this.damageReportVehicleLicensePlace = damageReportVehicleLicensePlace;
    this.damageReportVehicleType = damageReportVehicleType;
    this.damageReportViewLine = damageReportViewLine;
    this.layoutRoot = layoutRoot;
    this.scrollViewDamageReport = scrollViewDamageReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_damage_report, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageReportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.damageReportBtnSubmit;
      // findChildViewById is generic, so a view that has this id but is not a FleetButton fails
      // here with ClassCastException.
      FleetButton damageReportBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (damageReportBtnSubmit == null) {
        break missingId;
      }

      id = R.id.damageReportButtonImage;
      ImageView damageReportButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (damageReportButtonImage == null) {
        break missingId;
      }

      id = R.id.damageReportButtonNavigateReports;
      // A ConstraintLayout nested inside the FrameLayout root, found by its own id.
      ConstraintLayout damageReportButtonNavigateReports = ViewBindings.findChildViewById(rootView, id);
      if (damageReportButtonNavigateReports == null) {
        break missingId;
      }

      id = R.id.damageReportClickLayer;
      LinearLayout damageReportClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (damageReportClickLayer == null) {
        break missingId;
      }

      id = R.id.damageReportComment;
      // Only the reference is taken; the binding sets no text, input type or listeners on the
      // field.
      EditText damageReportComment = ViewBindings.findChildViewById(rootView, id);
      if (damageReportComment == null) {
        break missingId;
      }

      id = R.id.damageReportCommentBackground;
      // CardView comes from the androidx cardview library, so the layout must use that class or a
      // subclass for this id.
      CardView damageReportCommentBackground = ViewBindings.findChildViewById(rootView, id);
      if (damageReportCommentBackground == null) {
        break missingId;
      }

      id = R.id.damageReportDamageCount;
      TextView damageReportDamageCount = ViewBindings.findChildViewById(rootView, id);
      if (damageReportDamageCount == null) {
        break missingId;
      }

      id = R.id.damageReportDamageCountNavigateImage;
      ImageView damageReportDamageCountNavigateImage = ViewBindings.findChildViewById(rootView, id);
      if (damageReportDamageCountNavigateImage == null) {
        break missingId;
      }

      id = R.id.damageReportIssueCaption;
      TextView damageReportIssueCaption = ViewBindings.findChildViewById(rootView, id);
      if (damageReportIssueCaption == null) {
        break missingId;
      }

      id = R.id.damageReportIssueDescriptionCaption;
      TextView damageReportIssueDescriptionCaption = ViewBindings.findChildViewById(rootView, id);
      if (damageReportIssueDescriptionCaption == null) {
        break missingId;
      }

      id = R.id.damageReportLayoutAddPhoto;
      LinearLayout damageReportLayoutAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (damageReportLayoutAddPhoto == null) {
        break missingId;
      }

      id = R.id.damageReportLayoutAttachmentList;
      LinearLayout damageReportLayoutAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (damageReportLayoutAttachmentList == null) {
        break missingId;
      }

      id = R.id.damageReportLoadingView;
      // A FrameLayout like the root, but a distinct descendant view found by its own id.
      FrameLayout damageReportLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (damageReportLoadingView == null) {
        break missingId;
      }

      id = R.id.damageReportVehicleImage;
      ImageView damageReportVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (damageReportVehicleImage == null) {
        break missingId;
      }

      id = R.id.damageReportVehicleLicensePlace;
      TextView damageReportVehicleLicensePlace = ViewBindings.findChildViewById(rootView, id);
      if (damageReportVehicleLicensePlace == null) {
        break missingId;
      }

      id = R.id.damageReportVehicleType;
      TextView damageReportVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (damageReportVehicleType == null) {
        break missingId;
      }

      id = R.id.damageReportViewLine;
      // Declared as View, so this lookup can fail only when the id is absent, never because of the
      // view's type.
      View damageReportViewLine = ViewBindings.findChildViewById(rootView, id);
      if (damageReportViewLine == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused and cast, so id keeps damageReportViewLine's
      // value, and a non-FrameLayout root fails with ClassCastException before the ScrollView is
      // checked.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      // The eighteenth and last lookup; reaching it means all seventeen earlier ids resolved.
      id = R.id.scrollViewDamageReport;
      ScrollView scrollViewDamageReport = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDamageReport == null) {
        break missingId;
      }

      // rootView and layoutRoot reach the constructor as the same FrameLayout instance, filling
      // both the private and the public field.
      return new FragmentDamageReportBinding((FrameLayout) rootView, damageReportBtnSubmit,
          damageReportButtonImage, damageReportButtonNavigateReports, damageReportClickLayer,
          damageReportComment, damageReportCommentBackground, damageReportDamageCount,
          damageReportDamageCountNavigateImage, damageReportIssueCaption,
          damageReportIssueDescriptionCaption, damageReportLayoutAddPhoto,
          damageReportLayoutAttachmentList, damageReportLoadingView, damageReportVehicleImage,
          damageReportVehicleLicensePlace, damageReportVehicleType, damageReportViewLine, layoutRoot,
          scrollViewDamageReport);
    }
    // For example, if damageReportComment is absent, id is R.id.damageReportComment, none of the
    // later ids are checked, and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
