/*
 * Binds the fragment_web layout, a FrameLayout holding a WebView and a ProgressBar. inflate
 * produces the root and passes it to bind. bind resolves both children and builds the binding, or
 * throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by R.id.web_content; the field name is the camel-case form of that id.
   */
  @NonNull
  public final WebView webContent;

  @NonNull
  public final ProgressBar webProgressBar;

  private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull WebView webContent,
      @NonNull ProgressBar webProgressBar) {
    this.rootView = rootView;
    this.webContent = webContent;
    this.webProgressBar = webProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The WebView is checked first, so if both children are missing the message names web_content,
    // not web_progress_bar.
    missingId: {
      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, R.id.web_content);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, R.id.web_progress_bar);
      if (webProgressBar == null) {
        break missingId;
      }

      return new FragmentWebBinding((FrameLayout) rootView, webContent, webProgressBar);
    }
    // Resolves the id to its resource name, e.g. one ending in "id/web_progress_bar" when only the
    // progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
