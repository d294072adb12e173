package com.sysarel.fleetapi.repository.reservation

/**
 * Body of the lock calls: true locks, false unlocks.
 */
data class Lock(val lock: Boolean)
