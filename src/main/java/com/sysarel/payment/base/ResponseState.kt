package com.sysarel.payment.base

/**
 * What a successful payment method hands back; each provider has its own kind.
 */
interface ResponseState
