/*
 * Declares the hook through which the dependency graph injects a BottomSheetView.
 */
package app.bottomsheet;

public interface BottomSheetView_GeneratedInjector {
  void injectBottomSheetView(BottomSheetView bottomSheetView);
}
