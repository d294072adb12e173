/*
 * Adds no members; it only marks a Benefit as the available kind.
 */
package com.sysarel.fleetapi.model.benefit

interface AvailableBenefit : Benefit
