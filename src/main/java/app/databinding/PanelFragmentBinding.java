/*
 * Binds the panel_fragment layout to typed fields: a FrameLayout root with a content container, an
 * exit area, a panel view and a top bar. bind checks each child in order, takes the root itself as
 * fragmentRoot, and wraps the top bar view in a nested TopbarViewBinding, so callers reach its
 * views through topbarPanel. inflate only builds the tree and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class PanelFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View exitArea;

  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final FrameLayout panelView;

  /**
   * This is a nested binding built from the child found under topbar_panel, not a view itself.
   */
  @NonNull
  public final TopbarViewBinding topbarPanel;

  private PanelFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull View exitArea,
      @NonNull FrameLayout fragmentRoot, @NonNull FrameLayout panelView,
      @NonNull TopbarViewBinding topbarPanel) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.exitArea = exitArea;
    this.fragmentRoot = fragmentRoot;
    this.panelView = panelView;
    this.topbarPanel = topbarPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root when asked, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.exit_area;
      View exitArea = ViewBindings.findChildViewById(rootView, id);
      if (exitArea == null) {
        break missingId;
      }

      // fragmentRoot is the root view itself, so it is taken by cast with no lookup and no null
      // check.
      FrameLayout fragmentRoot = (FrameLayout) rootView;

      id = R.id.panel_view;
      FrameLayout panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.topbar_panel;
      // Fetched as a plain View because only the nested binding needs it, and the null check runs
      // before TopbarViewBinding.bind receives it.
      View topbarPanel = ViewBindings.findChildViewById(rootView, id);
      if (topbarPanel == null) {
        break missingId;
      }
      TopbarViewBinding binding_topbarPanel = TopbarViewBinding.bind(topbarPanel);

      // rootView is passed twice, as root and as fragmentRoot, so getRoot() and fragmentRoot
      // return the same object.
      return new PanelFragmentBinding((FrameLayout) rootView, contentContainer, exitArea,
          fragmentRoot, panelView, binding_topbarPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
