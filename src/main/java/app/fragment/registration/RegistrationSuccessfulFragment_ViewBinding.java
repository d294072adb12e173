/*
 * Binds the close button and the success text of RegistrationSuccessfulFragment by id when
 * constructed, and nulls both on unbind(). A missing or mistyped view fails at construction, and a
 * second unbind() throws.
 */
package app.fragment.registration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds RegistrationSuccessfulFragment's bound views by id; each is required, so binding fails when
 * the layout lacks one.
 */
public class RegistrationSuccessfulFragment_ViewBinding implements Unbinder {
  /**
   * A null value means unbind() has already run.
   */
  private RegistrationSuccessfulFragment target;

  @UiThread
  public RegistrationSuccessfulFragment_ViewBinding(RegistrationSuccessfulFragment target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'buttonClose'", FleetButton.class);
    target.textRegistrationSuccessful = Utils.findRequiredViewAsType(source, R.id.text_registration_successful, "field 'textRegistrationSuccessful'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationSuccessfulFragment target = this.target;
    // Thrown on any unbind() after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textRegistrationSuccessful = null;
  }
}
