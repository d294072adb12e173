/*
 * A Kotlin when over this type is exhaustive only with all four branches or an else.
 */
package com.sysarel.fleetapi.model

/**
 * Kind of a territory drawn on the map: the business area, or a zone with a rule inside it.
 */
enum class TerritoryType {
    DEFAULT,
    NOPARKING,
    LOWSPEED,
    INCENTIVE
}
