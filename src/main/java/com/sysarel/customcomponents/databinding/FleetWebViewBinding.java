/*
 * Binds the fleet_web_view layout, giving typed access to a FleetLoadingView and a WebView under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which finds the loading
 * view first and the WebView second. The first view not found is named in the thrown exception, so
 * a returned instance always has both.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;

public final class FleetWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetLoadingView loadingView;

  @NonNull
  public final WebView webViewWidget;

  private FleetWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetLoadingView loadingView, @NonNull WebView webViewWidget) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webViewWidget = webViewWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; with attachToParent true the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fleet_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      FleetLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webViewWidget;
      WebView webViewWidget = ViewBindings.findChildViewById(rootView, id);
      if (webViewWidget == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported ahead
      // of a root of the wrong type.
      return new FleetWebViewBinding((ConstraintLayout) rootView, loadingView, webViewWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
