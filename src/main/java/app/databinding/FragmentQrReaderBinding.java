/*
 * Binds the QR reader layout: a camera PreviewView, a CameraCutOut, torch and manual-entry
 * controls, a ProgressBar and an included input widget that gets its own
 * FragmentWidgetInputBinding. bind checks the plain views and the included widget in a fixed
 * order, builds the nested binding from the widget's root view, and throws on the first missing
 * id. The root ConstraintLayout is exposed twice, through getRoot and through the public field
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.customcomponents.util.CameraCutOut;

public final class FragmentQrReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qrReaderButtonInfo;

  @NonNull
  public final FleetButton qrReaderButtonManual;

  @NonNull
  public final ImageView qrReaderButtonTorch;

  @NonNull
  public final ImageView qrReaderButtonTorchBackground;

  @NonNull
  public final LinearLayout qrReaderButtonsContainer;

  @NonNull
  public final CameraCutOut qrReaderCutOut;

  @NonNull
  public final TextView qrReaderInfoManual;

  /**
   * Not a View but the binding of an included layout; the widget's own views are reached through
   * this object's fields.
   */
  @NonNull
  public final FragmentWidgetInputBinding qrReaderInputVehicle;

  @NonNull
  public final ProgressBar qrReaderLoading;

  @NonNull
  public final PreviewView qrReaderPreview;

  /**
   * Same object as rootView, because bind passes the cast root into both constructor slots.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentQrReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qrReaderButtonInfo, @NonNull FleetButton qrReaderButtonManual,
      @NonNull ImageView qrReaderButtonTorch, @NonNull ImageView qrReaderButtonTorchBackground,
      @NonNull LinearLayout qrReaderButtonsContainer, @NonNull CameraCutOut qrReaderCutOut,
      @NonNull TextView qrReaderInfoManual, @NonNull FragmentWidgetInputBinding qrReaderInputVehicle,
      @NonNull ProgressBar qrReaderLoading, @NonNull PreviewView qrReaderPreview,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.qrReaderButtonInfo = qrReaderButtonInfo;
    this.qrReaderButtonManual = qrReaderButtonManual;
    this.qrReaderButtonTorch = qrReaderButtonTorch;
    this.qrReaderButtonTorchBackground = qrReaderButtonTorchBackground;
    this.qrReaderButtonsContainer = qrReaderButtonsContainer;
    this.qrReaderCutOut = qrReaderCutOut;
    this.qrReaderInfoManual = qrReaderInfoManual;
    this.qrReaderInputVehicle = qrReaderInputVehicle;
    this.qrReaderLoading = qrReaderLoading;
    this.qrReaderPreview = qrReaderPreview;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, parent only lends LayoutParams here and must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qr_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; it is cast once for rootView and once more for root.
   */
  @NonNull
  public static FragmentQrReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qrReaderButtonInfo;
      TextView qrReaderButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderButtonInfo == null) {
        break missingId;
      }
      id = R.id.qrReaderButtonManual;
      FleetButton qrReaderButtonManual = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderButtonManual == null) {
        break missingId;
      }
      id = R.id.qrReaderButtonTorch;
      ImageView qrReaderButtonTorch = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderButtonTorch == null) {
        break missingId;
      }
      id = R.id.qrReaderButtonTorchBackground;
      ImageView qrReaderButtonTorchBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderButtonTorchBackground == null) {
        break missingId;
      }
      id = R.id.qrReaderButtonsContainer;
      LinearLayout qrReaderButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderButtonsContainer == null) {
        break missingId;
      }
      id = R.id.qrReaderCutOut;
      CameraCutOut qrReaderCutOut = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderCutOut == null) {
        break missingId;
      }
      id = R.id.qrReaderInfoManual;
      TextView qrReaderInfoManual = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderInfoManual == null) {
        break missingId;
      }
      id = R.id.qrReaderInputVehicle;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // built on the next line.
      View qrReaderInputVehicle = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderInputVehicle == null) {
        break missingId;
      }
      // Any exception thrown by FragmentWidgetInputBinding.bind propagates unchanged, and it
      // happens before qrReaderLoading and qrReaderPreview are checked, so it surfaces first even
      // when those ids are also missing.
      FragmentWidgetInputBinding binding_qrReaderInputVehicle = FragmentWidgetInputBinding.bind(qrReaderInputVehicle);
      id = R.id.qrReaderLoading;
      ProgressBar qrReaderLoading = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderLoading == null) {
        break missingId;
      }
      id = R.id.qrReaderPreview;
      PreviewView qrReaderPreview = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderPreview == null) {
        break missingId;
      }

      // A cast, not a lookup: root is rootView itself, so it can never be missing and is never
      // reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentQrReaderBinding((ConstraintLayout) rootView, qrReaderButtonInfo,
          qrReaderButtonManual, qrReaderButtonTorch, qrReaderButtonTorchBackground,
          qrReaderButtonsContainer, qrReaderCutOut, qrReaderInfoManual,
          binding_qrReaderInputVehicle, qrReaderLoading, qrReaderPreview, root);
    }
    // Example: with no preview view present, id ends as R.id.qrReaderPreview and the message names
    // that resource; the nested binding built earlier is simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
