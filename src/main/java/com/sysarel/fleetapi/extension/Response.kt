/*
 * OkHttp helpers that count the earlier responses behind a response and rebuild a request with a
 * fresh bearer token.
 */
package com.sysarel.fleetapi.extension

import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.configuration.Credential
import okhttp3.Request
import okhttp3.Response

/**
 * How often the request behind this response has been sent again already: the number of earlier
 * responses in its chain (0 for a first answer).
 */
fun Response.getRetryCount(): Int {
    var count = 0
    var prior = priorResponse
    // Walks priorResponse back to the first answer; for example, a response with two earlier
    // responses in its chain returns 2.
    while (prior != null) {
        count++
        prior = prior.priorResponse
    }
    return count
}

/**
 * The same request with its Authorization header replaced by the bearer token.
 */
fun Request.signWithToken(token: String): Request =
    newBuilder()
        .header(ApiConfiguration.AUTHORIZATION, "${Credential.AuthenticationType.BEARER.type} $token")
        .build()
