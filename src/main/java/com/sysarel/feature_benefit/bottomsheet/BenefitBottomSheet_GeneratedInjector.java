/*
 * Declares the method through which the graph fills a BenefitBottomSheet's injected members.
 */
package com.sysarel.feature_benefit.bottomsheet;

public interface BenefitBottomSheet_GeneratedInjector {
  void injectBenefitBottomSheet(BenefitBottomSheet benefitBottomSheet);
}
