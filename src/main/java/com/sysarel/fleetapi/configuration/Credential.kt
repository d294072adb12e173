/*
 * Holds the authentication scheme names; each constant carries the word written before the token
 * in the Authorization header.
 */
package com.sysarel.fleetapi.configuration

/**
 * Credentials sent in the Authorization header.
 */
class Credential {

    /**
     * The scheme word that goes before the token, e.g. "Bearer abc".
     */
    enum class AuthenticationType(val type: String) {
        BASIC("Basic"),
        BEARER("Bearer")
    }
}
