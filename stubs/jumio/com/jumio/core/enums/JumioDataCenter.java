/*
 * Stand-in for the Jumio SDK's data center choice (not served by any registry): the region whose
 * servers would receive the scan.
 */
package com.jumio.core.enums;

public enum JumioDataCenter {
    US,
    EU,
    SG
}
