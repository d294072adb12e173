package app.fragment.damagereport;

/**
 * Implemented by the component so it can inject a DamageReportFragment.
 */
public interface DamageReportFragment_GeneratedInjector {
  void injectDamageReportFragment(DamageReportFragment damageReportFragment);
}
