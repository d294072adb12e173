/*
 * Keeps process-wide API settings: Authorization headers per ApiVersion (null key is the default),
 * interceptors and an instance name. Setters overwrite header entries; getAuthenticationToken
 * reads a token back without its type prefix.
 */
package com.sysarel.fleetapi.configuration

import okhttp3.Interceptor

object ApiConfiguration {
    const val AUTHORIZATION = "Authorization"

    /*
    Api Version values
     */
    enum class ApiVersion(val pathUrlVersion: String) {
        VERSION_3("/api/prod/v3.02/")
    }

    var requestHeaders: Map<ApiVersion?, List<Pair<String, String>>> = mutableMapOf()
        private set
    var interceptorsList: List<Interceptor> = mutableListOf()
    var apiInstance: String = ""

    fun init(token: String? = null, apiInstance: String = "mobile") {
        setAuthentication(authType = Credential.AuthenticationType.BEARER, token = token ?: "")
        this.apiInstance = apiInstance
    }

    @JvmOverloads
    fun setAuthentication(
        apiVersion: ApiVersion? = null,
        authType: Credential.AuthenticationType = Credential.AuthenticationType.BEARER,
        token: String
    ) {
        // Adding the pair builds a new map whose entry for apiVersion replaces any earlier list,
        // so each key keeps one Authorization header.
        requestHeaders += apiVersion to mutableListOf(AUTHORIZATION to "${authType.type} ${token.trim()}")
    }

    fun clearAuthentication() {
        setAuthentication(token = "")
        setAuthentication(ApiVersion.VERSION_3, token = "")
    }

    @JvmOverloads
    fun getAuthenticationToken(
        apiVersion: ApiVersion? = null
    ): String? = requestHeaders[apiVersion]?.find { it.first == AUTHORIZATION }
        ?.second?.replace(Credential.AuthenticationType.BEARER.type, "")
        ?.replace(Credential.AuthenticationType.BASIC.type, "")
        ?.trim()
}
