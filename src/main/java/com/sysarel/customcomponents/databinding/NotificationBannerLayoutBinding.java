/*
 * Binds notification_banner_layout, giving typed access to the banner's action text, icon, message
 * and title, and to its ConstraintLayout root under the extra name bannerRoot. The inflate
 * overloads produce the view tree and call bind. bind looks the children up in order, casting the
 * root partway through, and builds the binding only when all are present. Any missing child ends
 * binding with an exception that names its resource id.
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

import com.sysarel.customcomponents.R;

public final class NotificationBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so the view under this id must be a TextView or a subclass; any other
   * type fails the assignment with a ClassCastException.
   */
  @NonNull
  public final TextView bannerActionButton;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerMessage;

  /**
   * Refers to the root itself, the same object getRoot returns, not a nested child.
   */
  @NonNull
  public final ConstraintLayout bannerRoot;

  @NonNull
  public final TextView bannerTitle;

  private NotificationBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerActionButton, @NonNull ImageView bannerIcon,
      @NonNull TextView bannerMessage, @NonNull ConstraintLayout bannerRoot,
      @NonNull TextView bannerTitle) {
    this.rootView = rootView;
    this.bannerActionButton = bannerActionButton;
    this.bannerIcon = bannerIcon;
    this.bannerMessage = bannerMessage;
    this.bannerRoot = bannerRoot;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is attached by addView
    // after inflation.
    View root = inflater.inflate(R.layout.notification_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerActionButton;
      TextView bannerActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerActionButton == null) {
        break missingId;
      }

      id = R.id.bannerIcon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.bannerMessage;
      TextView bannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessage == null) {
        break missingId;
      }

      // The root is cast here, after three children are found and before the title lookup, so a
      // wrong root type fails ahead of a missing title.
      ConstraintLayout bannerRoot = (ConstraintLayout) rootView;

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      return new NotificationBannerLayoutBinding((ConstraintLayout) rootView, bannerActionButton,
          bannerIcon, bannerMessage, bannerRoot, bannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
