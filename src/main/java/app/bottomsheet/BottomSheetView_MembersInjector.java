/*
 * Gives a BottomSheetView its BottomSheetManager. injectMembers takes one from the Provider when
 * called, and injectBottomSheetManager writes any given manager into the field. Whether all views
 * share one manager depends on how the Provider is bound.
 */
package app.bottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the bottom sheet manager of a BottomSheetView from its Provider.
 */
public final class BottomSheetView_MembersInjector implements MembersInjector<BottomSheetView> {
  private final Provider<BottomSheetManager> bottomSheetManagerProvider;

  public BottomSheetView_MembersInjector(Provider<BottomSheetManager> bottomSheetManagerProvider) {
    this.bottomSheetManagerProvider = bottomSheetManagerProvider;
  }

  public static MembersInjector<BottomSheetView> create(Provider<BottomSheetManager> bottomSheetManagerProvider) {
    return new BottomSheetView_MembersInjector(bottomSheetManagerProvider);
  }

  @Override
  public void injectMembers(BottomSheetView instance) {
    injectBottomSheetManager(instance, bottomSheetManagerProvider.get());
  }

  public static void injectBottomSheetManager(BottomSheetView instance, BottomSheetManager bottomSheetManager) {
    instance.bottomSheetManager = bottomSheetManager;
  }
}
