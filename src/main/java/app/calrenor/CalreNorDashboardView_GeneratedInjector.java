/*
 * Declares one method that injects fields into a dashboard view.
 */
package app.calrenor;

public interface CalreNorDashboardView_GeneratedInjector {
  void injectCalreNorDashboardView(CalreNorDashboardView unused);
}
