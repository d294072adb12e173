/*
 * Declares the hook that injects dependencies into an AfterRentalPictureFragment.
 */
package app.fragment;

public interface AfterRentalPictureFragment_GeneratedInjector {
    void injectAfterRentalPictureFragment(AfterRentalPictureFragment afterRentalPictureFragment);
}
