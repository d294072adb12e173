/*
 * Holds only the V3 prefix that the v3 service methods put in front of their paths.
 */
package com.sysarel.fleetapi.service

/**
 * Common parent of the fleet back-end service interfaces. Paths without a leading slash resolve
 * against the v4 base URL (https://<instance>/api/v4/); paths starting with /api/prod/v3.02/ are
 * legacy v3 calls on the same host, which the OkHttp client signs with the v3 token.
 */
interface BaseService {

    companion object {
        /**
         * Absolute path prefix of the legacy v3 calls.
         */
        const val V3 = "/api/prod/v3.02/"
    }
}
