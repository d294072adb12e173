/*
 * Declares the one method a component implements to field-inject DamageListFragment.
 */
package app.fragment.damagereport;

public interface DamageListFragment_GeneratedInjector {
  void injectDamageListFragment(DamageListFragment damageListFragment);
}
