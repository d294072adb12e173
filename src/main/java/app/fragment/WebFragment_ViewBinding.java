/*
 * Binds WebFragment's web view and its loading progress bar. The constructor finds both under the
 * root view and stores them in the fragment, and unbind clears both fields.
 */
package app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds WebFragment's bound views by id; each is required, so binding fails when the layout lacks
 * one.
 */
public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web'", WebView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'loadingIndicator'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.loadingIndicator = null;
  }
}
