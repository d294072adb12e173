/*
 * Declares the one method Hilt uses to fill the banner view's injected fields.
 */
package app.view;

public interface UserVerificationBannerView_GeneratedInjector {
  void injectUserVerificationBannerView(UserVerificationBannerView userVerificationBannerView);
}
