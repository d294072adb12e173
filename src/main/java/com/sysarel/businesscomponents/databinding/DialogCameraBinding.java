/*
 * Holds typed references to the views of the dialog_camera layout so callers can reach them
 * without doing their own id lookups. Instances come only from bind, which both inflate methods
 * call after inflating the layout. bind looks up fifteen required child views in a fixed order and
 * stops at the first one it cannot find, throwing with that view's resource name. The root is cast
 * to ConstraintLayout, and every public field is final, so the references are fixed once the
 * object exists.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;

public final class DialogCameraBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cameraCover;

  @NonNull
  public final ImageView cameraViewButtonClose;

  @NonNull
  public final ImageView cameraViewButtonTake;

  @NonNull
  public final ConstraintLayout cameraViewCardFirst;

  @NonNull
  public final ImageView cameraViewCardImageCheckFirst;

  @NonNull
  public final ImageView cameraViewCardImageCheckSecond;

  @NonNull
  public final ConstraintLayout cameraViewCardSecond;

  @NonNull
  public final TextView cameraViewCardTextFirst;

  @NonNull
  public final TextView cameraViewCardTextSecond;

  @NonNull
  public final ProgressBar cameraViewProgressBar;

  @NonNull
  public final TextSwitcher cameraViewSubtitle;

  @NonNull
  public final TextSwitcher cameraViewTitle;

  @NonNull
  public final ViewSwitcher hintViewSwitcher;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked that none of the arguments
   * is null.
   */
  private DialogCameraBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cameraCover,
      @NonNull ImageView cameraViewButtonClose, @NonNull ImageView cameraViewButtonTake,
      @NonNull ConstraintLayout cameraViewCardFirst,
      @NonNull ImageView cameraViewCardImageCheckFirst,
      @NonNull ImageView cameraViewCardImageCheckSecond,
      @NonNull ConstraintLayout cameraViewCardSecond, @NonNull TextView cameraViewCardTextFirst,
      @NonNull TextView cameraViewCardTextSecond, @NonNull ProgressBar cameraViewProgressBar,
      @NonNull TextSwitcher cameraViewSubtitle, @NonNull TextSwitcher cameraViewTitle,
      @NonNull ViewSwitcher hintViewSwitcher, @NonNull PreviewView previewView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cameraCover = cameraCover;
    this.cameraViewButtonClose = cameraViewButtonClose;
    this.cameraViewButtonTake = cameraViewButtonTake;
    this.cameraViewCardFirst = cameraViewCardFirst;
    this.cameraViewCardImageCheckFirst = cameraViewCardImageCheckFirst;
    this.cameraViewCardImageCheckSecond = cameraViewCardImageCheckSecond;
    this.cameraViewCardSecond = cameraViewCardSecond;
    this.cameraViewCardTextFirst = cameraViewCardTextFirst;
    this.cameraViewCardTextSecond = cameraViewCardTextSecond;
    this.cameraViewProgressBar = cameraViewProgressBar;
    this.cameraViewSubtitle = cameraViewSubtitle;
    this.cameraViewTitle = cameraViewTitle;
    this.hintViewSwitcher = hintViewSwitcher;
    this.previewView = previewView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root takes no layout parameters from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given. The parent still supplies layout
    // parameters, and inflate returns the layout's own root instead of the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.dialog_camera, parent, false);
    // parent must be non-null when attachToParent is true; the root is added only after inflation,
    // so the binding still wraps the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id and builds the binding only if all fifteen are found;
   * otherwise it throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static DialogCameraBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still identifies the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the constructor call and falls
    // through to the error at the end. For example, if the first eleven views exist but
    // cameraViewTitle does not, id equals R.id.cameraViewTitle when the break happens, and the
    // message names that id.
    missingId: {
      id = R.id.cameraCover;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id; the result is assigned to the declared type without a type check.
      LinearLayout cameraCover = ViewBindings.findChildViewById(rootView, id);
      if (cameraCover == null) {
        break missingId;
      }

      id = R.id.cameraViewButtonClose;
      ImageView cameraViewButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewButtonClose == null) {
        break missingId;
      }

      id = R.id.cameraViewButtonTake;
      ImageView cameraViewButtonTake = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewButtonTake == null) {
        break missingId;
      }

      id = R.id.cameraViewCardFirst;
      ConstraintLayout cameraViewCardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCardFirst == null) {
        break missingId;
      }

      id = R.id.cameraViewCardImageCheckFirst;
      ImageView cameraViewCardImageCheckFirst = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCardImageCheckFirst == null) {
        break missingId;
      }

      id = R.id.cameraViewCardImageCheckSecond;
      ImageView cameraViewCardImageCheckSecond = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCardImageCheckSecond == null) {
        break missingId;
      }

      id = R.id.cameraViewCardSecond;
      ConstraintLayout cameraViewCardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCardSecond == null) {
        break missingId;
      }

      id = R.id.cameraViewCardTextFirst;
      TextView cameraViewCardTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCardTextFirst == null) {
        break missingId;
      }

      id = R.id.cameraViewCardTextSecond;
      TextView cameraViewCardTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCardTextSecond == null) {
        break missingId;
      }

      id = R.id.cameraViewProgressBar;
      ProgressBar cameraViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewProgressBar == null) {
        break missingId;
      }

      id = R.id.cameraViewSubtitle;
      TextSwitcher cameraViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewSubtitle == null) {
        break missingId;
      }

      id = R.id.cameraViewTitle;
      TextSwitcher cameraViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewTitle == null) {
        break missingId;
      }

      id = R.id.hintViewSwitcher;
      ViewSwitcher hintViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (hintViewSwitcher == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new DialogCameraBinding((ConstraintLayout) rootView, cameraCover, cameraViewButtonClose,
          cameraViewButtonTake, cameraViewCardFirst, cameraViewCardImageCheckFirst,
          cameraViewCardImageCheckSecond, cameraViewCardSecond, cameraViewCardTextFirst,
          cameraViewCardTextSecond, cameraViewProgressBar, cameraViewSubtitle, cameraViewTitle,
          hintViewSwitcher, previewView, toolbar);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
