package com.sysarel.businesscomponents.payment.paymentproviders

/**
 * An iDEAL payment method to set up; the bank is chosen on the provider's page.
 */
class IdealFleet
