/*
 * Binds the demographics_survey layout, whose root is a ConstraintLayout, to an error text view, a
 * skip text view and a FleetWebView. inflate builds the tree and hands its root to bind, which
 * resolves emptyErrorMessage, skipButton and webClient in that order and throws, naming the first
 * one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.webview.FleetWebView;

/**
 * This class holds references to views from the demographics_survey.xml layout file, for use by
 * {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class DemographicsSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyErrorMessage;

  /**
   * Typed as TextView, so the layout's skipButton must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final FleetWebView webClient;

  private DemographicsSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyErrorMessage, @NonNull TextView skipButton,
      @NonNull FleetWebView webClient) {
    this.rootView = rootView;
    this.emptyErrorMessage = emptyErrorMessage;
    this.skipButton = skipButton;
    this.webClient = webClient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemographicsSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemographicsSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's ConstraintLayout rather than
    // parent. Attaching is done afterwards only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.demographics_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemographicsSurveyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.emptyErrorMessage;
      TextView emptyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessage == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.webClient;
      // Found last, so a layout missing only webClient still fails after both text views were
      // resolved, with id set to R.id.webClient.
      FleetWebView webClient = ViewBindings.findChildViewById(rootView, id);
      if (webClient == null) {
        break missingId;
      }

      return new DemographicsSurveyBinding((ConstraintLayout) rootView, emptyErrorMessage,
          skipButton, webClient);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
