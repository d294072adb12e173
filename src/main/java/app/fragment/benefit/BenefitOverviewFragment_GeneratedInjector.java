/*
 * Declares the one method a component implements to field-inject BenefitOverviewFragment.
 */
package app.fragment.benefit;

public interface BenefitOverviewFragment_GeneratedInjector {
  void injectBenefitOverviewFragment(BenefitOverviewFragment benefitOverviewFragment);
}
