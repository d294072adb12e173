/*
 * Distinct from Resource.Status, which tracks request state rather than payment.
 */
package com.sysarel.fleetapi.model

/**
 * Payment state of an invoice; NEEDS_AUTHORIZATION waits for the customer to confirm the
 * payment (e.g. 3-D Secure).
 */
enum class Status {
    OPEN,
    PAID,
    NEEDS_AUTHORIZATION,
    FAILED
}
