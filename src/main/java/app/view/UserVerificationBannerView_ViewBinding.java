/*
 * Binds UserVerificationBannerView: the constructor looks up three required child views by id and
 * reads nine strings from resources into the view's fields, while unbind clears only the view
 * references.
 */
package app.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserVerificationBannerView_ViewBinding implements Unbinder {
  private UserVerificationBannerView target;

  public UserVerificationBannerView_ViewBinding(UserVerificationBannerView target) {
    // Uses the target itself as the root view that is searched for the ids.
    this(target, target);
  }

  public UserVerificationBannerView_ViewBinding(UserVerificationBannerView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing under source, and the string names the field
    // in that error.
    target.background = Utils.findRequiredView(source, R.id.toolbar_background, "field 'background'");
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.verification_banner_image, "field 'image'", ImageView.class);

    // The strings come from the source view's context and are resolved once here, so a later
    // resource change does not update them.
    Resources res = source.getContext().getResources();

    target.verifiedText = res.getString(R.string.user_verification_banner_state_verified);
    target.unverifiedText = res.getString(R.string.user_verification_banner_state_not_enrolled);
    target.pendingText = res.getString(R.string.user_verification_banner_state_pending);
    target.rejectedText = res.getString(R.string.user_verification_banner_state_rejected);
    target.notSupportedText = res.getString(R.string.user_verification_banner_device_not_supported);
    target.incompleteText = res.getString(R.string.user_verification_banner_registration_incomplete);
    target.declinedPaymentMethodText = res.getString(R.string.user_verification_banner_payment_method_declined);
    target.paymentAuthorizationText = res.getString(R.string.user_verification_banner_state_payment_authorization_pending);
    target.emailUnverifiedText = res.getString(R.string.user_verification_banner_state_email_unverified);
  }

  @Override
  public void unbind() {
    UserVerificationBannerView target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nine strings stay assigned; only the view fields are cleared.
    target.background = null;
    target.description = null;
    target.image = null;
  }
}
