/*
 * Declares the one method a component implements to field-inject BenefitDetailFragment.
 */
package app.fragment.benefit;

public interface BenefitDetailFragment_GeneratedInjector {
  void injectBenefitDetailFragment(BenefitDetailFragment benefitDetailFragment);
}
