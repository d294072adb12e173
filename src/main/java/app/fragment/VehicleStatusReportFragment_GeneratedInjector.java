package app.fragment;

/**
 * Generated entry point for the Dagger/Hilt fragment member injector of
 * {@link app.fragment.VehicleStatusReportFragment}.
 */
public interface VehicleStatusReportFragment_GeneratedInjector {
  void injectVehicleStatusReportFragment(VehicleStatusReportFragment vehicleStatusReportFragment);
}
