/*
 * Reservation uses this enum, while Vehicle stores its serviceType as a plain Int.
 */
package com.sysarel.fleetapi.model

/**
 * How a rental is served: vehicles parked anywhere in the business area, or at fixed stations.
 */
enum class ServiceType {
    FREE_FLOATING,
    STATION_BASED
}
